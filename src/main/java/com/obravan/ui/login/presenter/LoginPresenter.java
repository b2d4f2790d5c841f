/*
 * Sends the two login requests by handing a user-API call, a CheckConsumer bound to the activity
 * and an error handler to RetrofitHelper.apiCheckRun. onSendSms asks for a code for a phone and
 * region, and onLogin posts a LoginBean built from phone, region and code. On success each
 * consumer first runs the base onRespone and then calls the view: onSendSmsCallBack gets the whole
 * entity, while onLoginCallBack gets only its data. On failure the exception's message is shown as
 * a toast on the UI thread.
 */
package com.obravan.ui.login.presenter;

import android.app.Activity;

import com.obravan.base.BasePresenter;
import com.obravan.entity.LoginBean;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.SmsResEntity;
import com.obravan.interfaces.LoginInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

/**
 * Requests the SMS code and logs in with it.
 */
public class LoginPresenter extends BasePresenter<LoginInterface.IView> implements LoginInterface.IPresenter {
    /**
     * The one activity is used by both requests, as the consumers' context and as the thread that
     * shows error toasts.
     */
    private final Activity activity;

    public LoginPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * LoginActivity passes phone, region and code in this order.
     */
    @Override
    public void onLogin(String phone, String region, String code) {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().login(new LoginBean(phone, region, code)),
                new CheckConsumer<LoginResEntity>(activity) {
                    @Override
                    public void onRespone(LoginResEntity entity) {
                        // The base consumer handles the entity before the view is told about it.
                        super.onRespone(entity);
                        getIView().onLoginCallBack(entity.getData());
                    }
                }, e -> activity.runOnUiThread(() -> ToastUtil.getInstance().show(e.getMessage())));
    }

    @Override
    public void onSendSms(String phone, String region) {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().smsSend(phone, region),
                new CheckConsumer<SmsResEntity>(activity) {
                    @Override
                    public void onRespone(SmsResEntity entity) {
                        super.onRespone(entity);
                        getIView().onSendSmsCallBack(entity);
                    }
                }, e -> activity.runOnUiThread(() -> ToastUtil.getInstance().show(e.getMessage())));
    }
}
