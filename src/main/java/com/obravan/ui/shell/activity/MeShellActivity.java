/*
 * Shows the first locally stored user's masked phone number, shell balance and money, and opens
 * RechargeActivity from the recharge button. The values are read again from UserBean.listAll on
 * every onResume, so coming back from recharging shows the stored values as they are then. Only
 * the first stored row is used.
 */
package com.obravan.ui.shell.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obravan.R;
import com.obravan.base.EasyBaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.entity.UserBean;
import com.obravan.widget.EaseTitleBar;

import java.util.List;

public class MeShellActivity extends EasyBaseActivity {

    @BindView(R.id.titlebar)
    EaseTitleBar titleBar;
    @BindView(R.id.tv_me_account)
    TextView tv_me_account;
    @BindView(R.id.tv_money_s)
    TextView tv_money_shell;
    @BindView(R.id.tv_money_reduce)
    TextView tv_money_reduce;

    /**
     * Only tv_recharge_click is bound to this method, so the switch has a single case.
     */
    @OnClick({R.id.tv_recharge_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_click:
                //充值
                RechargeActivity.start(this);
                break;
        }
    }

    public static void start(Activity mContext){
        mContext.startActivity(new Intent(mContext,MeShellActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_me_shell;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleBar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    @Override
    protected void setListener() {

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
    protected void onResume() {
        super.onResume();
        try {
            // With no stored user the list is empty and the three text views keep whatever the
            // layout gave them.
            List<UserBean> list = UserBean.listAll(UserBean.class);
            if (list != null && list.size() > 0) {
                UserBean userBean = list.get(0);
                // The stars are set before the null check, so a null first row still shows a
                // hidden account.
                tv_me_account.setText("***********");
                if (userBean == null){
                    return;
                }
                // mask the four characters before the last two
                String maskedPhone = userBean.phone.substring(0, userBean.phone.length() - 6) + "****" + userBean.phone.substring(userBean.phone.length() - 2);
                tv_me_account.setText(maskedPhone);
                // Concatenating with "" turns the numeric balances into text for setText.
                tv_money_shell.setText("" + userBean.getShellBalance());
                tv_money_reduce.setText("" + userBean.getMoney());
            }
        } catch (Exception e) {
            // Any failure is only printed, so the views keep whatever was set before the
            // exception.
            e.printStackTrace();
        }
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
