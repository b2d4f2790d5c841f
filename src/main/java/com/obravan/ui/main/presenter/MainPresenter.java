/*
 * Sets up the main screen's tabs and keeps the signed-in user's data current. initFra builds the
 * tab fragments and hands them to the view. getUserInfo refreshes the stored token and updates the
 * local user record. unReadMsg fetches unread messages and reports their count to the view.
 * Network results are applied in the CheckConsumer callbacks, and errors are shown as toasts on
 * the activity's UI thread.
 */
package com.obravan.ui.main.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obravan.App.App;
import com.obravan.base.BasePresenter;
import com.obravan.base.BaseReactFragment;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.UnreadMsgEntity;
import com.obravan.entity.UserBean;
import com.obravan.interfaces.MainInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.reactnative.ReactInstance;
import com.obravan.ui.main.fragment.ArtistFragment;
import com.obravan.ui.main.fragment.HomeFragment;
import com.obravan.ui.main.fragment.MeFragment;
import com.obravan.ui.main.fragment.NoticeFragment;
import com.obravan.utils.ToastUtil;
import com.obravan.utils.UserInfoUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainInterface.IView> implements MainInterface.IPresenter {
    /**
     * Holds the tab fragments in the order handed to the view. The constructor clears it and
     * initFra only appends, so each further initFra call adds another full set.
     */
    ArrayList<Fragment> list = new ArrayList<>();
    private final Activity activity;

    public MainPresenter(Activity context) {
        super(context);
        this.activity = context;
        list.clear();
    }

    /**
     * 初始化
     */
    public void initFra() {
        // The notice tab is a React-based fragment. It receives the saved login token in its
        // bundle, together with the manager from ReactInstance.
        BaseReactFragment fragment = new NoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));
        fragment.setmReactInstanceManager(ReactInstance.getReactInstanceManager(), bundle);
        list.add(fragment);
        list.add(HomeFragment.newInstance());
        list.add(ArtistFragment.newInstance());
        list.add(MeFragment.newInstance());
        getIView().initFra(list);
    }

    /**
     * 通过TOKEN更新用户信息
     */
    public void getUserInfo() {
        RetrofitHelper.apiCheckRun(RetrofitHelper
                .getInstance()
                .getUserApi()
                .getUserIno(), new CheckConsumer<LoginResEntity>(activity) {
            @Override
            public void onRespone(LoginResEntity loginEntity) {
                super.onRespone(loginEntity);
                // Saves the account again under the stored phone number, with the new token from
                // the reply.
                UserInfoUtil.getInstance().saveAccountInfo(activity, UserInfoUtil.getInstance().getPhone(activity), loginEntity.getData().getToken());
                LoginResEntity.DataBean.UserBean user = loginEntity.getData().getUser();
                // Local user rows are matched by that same phone number; with no match, only the
                // account info saved above changes.
                List<UserBean> users = UserBean.find(UserBean.class, "phone = ?", UserInfoUtil.getInstance().getPhone(activity));
                if (users.size() > 0) {
                    UserBean userBean = users.get(0);
                    userBean.token = loginEntity.getData().getToken();
                    userBean.setIsDeleted(user.getIsDeleted());
                    userBean.setMoney(user.getMoney());
                    userBean.setSeq(user.getSeq());
                    userBean.setUser_id(user.getId());
                    userBean.setShellBalance(user.getShellBalance());
                    userBean.setVersion(user.getVersion());
                    KLog.e("更新用户信息:"+userBean.update());

                }
            }
        }, e->
        {
            activity.runOnUiThread(() -> {
                ToastUtil.getInstance().show(e.getMessage());
            });
        });
    }

    public void unReadMsg(){
        Map<String, String> param = new HashMap<>();
        // Asks for one page of up to 1000 messages with status 0, the same filter the unread
        // message list uses.
        param.put("pageNo", "1");
        param.put("pageSize", "1000");

        param.put("status", "0");

        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getMessageList(param), new CheckConsumer<UnreadMsgEntity>(activity) {

            @Override
            public void onRespone(UnreadMsgEntity result) {
                super.onRespone(result);
                // The count is the size of that single page, so unread messages beyond it are not
                // counted.
                getIView().changeUnReadMsgNumber(result.getData().getList().size());
            }
        },e -> {

            activity.runOnUiThread(() -> {
                ToastUtil.getInstance().show(e.getMessage());
            });

        });
    }
    @Override
    public void getBannerList(String gameId) {

    }

    @Override
    public void getGameList(String pagenumber) {

    }
}
