/*
 * "Me" tab. It shows the stored account with most of its phone number masked, plus a version
 * label. It sends taps on its rows to other screens. It shows or hides an unread badge when a
 * message-count event arrives. Logout first needs confirmation in a dialog, then calls the server.
 * On success and on failure alike, it deletes the stored user rows, clears the saved user info,
 * opens the login screen and finishes the host activity.
 */
package com.obravan.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravan.R;
import com.obravan.base.EasyBaseFragment;
import com.obravan.entity.BaseEntity;
import com.obravan.entity.EventAction;
import com.obravan.entity.UserBean;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.X5WebView;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.ui.main.activity.MeMessgaeActivity;
import com.obravan.ui.rn.MyNotice;
import com.obravan.ui.shell.activity.MeLoveActivity;
import com.obravan.ui.shell.activity.MeShellActivity;
import com.obravan.utils.UserInfoUtil;
import com.obravan.widget.CommonTipsDialog;
import com.socks.library.KLog;

import java.util.List;

/**
 *
 *@Description: 我的
 */

public class MeFragment extends EasyBaseFragment {

    TextView tv_account;

    TextView tv_version;


    RelativeLayout ry_money;

    RelativeLayout ry_fave;

    RelativeLayout ry_msg;

    ImageView iv_msg_tag;

    /**
     * Clicks reach here through the bindings. ry_my_notice, tvlogout and ry_ys have no field but
     * still send their clicks, and any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_money:
                MeShellActivity.start(getActivity());
                break;
            case R.id.ry_fave:
                startActivity(new Intent(getActivity(), MeLoveActivity.class));
                break;
            case R.id.ry_msg:
                MeMessgaeActivity.start(getActivity());
                break;
            case R.id.ry_my_notice:
                startActivity(new Intent(getActivity(), MyNotice.class));
                break;
            case R.id.tvlogout:
                // Cancelling the dialog does nothing, so only confirming triggers logout.
                new CommonTipsDialog(getActivity()).builder()
                        .setMsg("您确定要退出登录么?")
                        .setOnComfirmClickListener(v -> {
                            logout();
                        })
                        .setOnCancelClickListener(v -> {

                        }).show();
                break;
            case R.id.ry_ys:
                Intent intent=new Intent(getActivity(), X5WebView.class);
                // The web view screen reads the page address from the "WebUri" extra.
                intent.putExtra("WebUri","https://www.example-app.example/userPrivacy.html");
                startActivity(intent);
                break;
        }
    }


    /**
     * The same local cleanup runs on a server response and on an error, so the user is signed out
     * on the device even when the request fails. Any exception during cleanup is only printed.
     */
    private void logout() {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().logout(), new CheckConsumer<BaseEntity>(getActivity()) {
            @Override
            public void onRespone(BaseEntity baseEntity) {
                super.onRespone(baseEntity);
                try {
                    int count = UserBean.deleteAll(UserBean.class);
                    UserInfoUtil.getInstance().clear(getActivity());
                    KLog.e("退出登录 清除数据库：" + count);
                    LoginActivity.start(getActivity());
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, throwable -> {
            try {
                int count = UserBean.deleteAll(UserBean.class);
                UserInfoUtil.getInstance().clear(getActivity());
                KLog.e("退出登录 清除数据库：" + count);
                LoginActivity.start(getActivity());
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    public static EasyBaseFragment newInstance() {
        return new MeFragment();
    }


    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // event 6 carries the unread message count
        if (eventAction.eventCode == EventAction.MSG_NUMBER) {
            int unreadCount = (int) eventAction.data;
            iv_msg_tag.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {

    }

    /**
     * Only the first stored user is shown. The masked placeholder is set before the null check, so
     * a null user keeps it, and the early return also leaves the version label unset.
     */
    @Override
    protected void initView() {
        try {
            List<UserBean> users=UserBean.listAll(UserBean.class);
            if (users!=null&&users.size()>0){
                UserBean userBean=users.get(0);
                tv_account.setText("***********");
                if (userBean==null)
                    return;
                // Keeps all but the last six characters, adds four stars, then the last two.
                // Example: "12345678901" (11 characters) becomes "12345" + "****" + "01". A phone
                // shorter than six characters makes substring throw, and the catch below prints
                // it.
                String phone=userBean.phone.substring(0,userBean.phone.length()-6)+"****"+userBean.phone.substring(userBean.phone.length()-2);
                tv_account.setText(phone);
            }
            tv_version.setText("V1.0.31");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_me;
    }

}
