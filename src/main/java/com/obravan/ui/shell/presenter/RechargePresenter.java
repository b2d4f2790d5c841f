/*
 * Sends recharge orders and refreshes the cached user account through the user API. It reports
 * order results to the view. sendOrderInfo shows a busy toast when the result is null, and a limit
 * dialog instead of calling the view for result codes "00019" and "00013". getUserInfo re-saves
 * the account token and copies balance fields onto the locally stored UserBean. Network errors
 * from either call are shown as a toast on the UI thread.
 */
package com.obravan.ui.shell.presenter;

import android.app.Activity;

import com.obravan.R;
import com.obravan.base.BasePresenter;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.OrderEntity;
import com.obravan.entity.OrderResult;
import com.obravan.entity.UserBean;
import com.obravan.interfaces.RechargeInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.shell.activity.VIPServiceActivity;
import com.obravan.utils.CommonBlackDialog;
import com.obravan.utils.ToastUtil;
import com.obravan.utils.UserInfoUtil;
import com.socks.library.KLog;

import java.util.List;

public class RechargePresenter extends BasePresenter<RechargeInterface.IView> implements RechargeInterface.IPresenter {

    /**
     * Kept for the consumers, UI-thread posting, the limit dialog and the account lookups in
     * UserInfoUtil.
     */
    private final Activity activity;

    public RechargePresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    @Override
    public void sendOrderInfo(OrderEntity entity) {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().sendOrder(entity),
                new CheckConsumer<OrderResult>(activity) {
                    @Override
                    public void onRespone(OrderResult result) {
                        super.onRespone(result);
                        if (result==null){
                            // The toast is posted with runOnUiThread instead of being shown
                            // directly from the response callback.
                            activity.runOnUiThread(() -> ToastUtil.getInstance().show("服务器繁忙，请稍后重试~"));
                        }else if (result.getResultCode().equals("00019")||result.getResultCode().equals("00013")){
                            activity.runOnUiThread(() -> {
                                // "00019" picks the daily-limit text; the only other code reaching
                                // here, "00013", picks the single-recharge text.
                                String s =result.getResultCode().equals("00019")?"当日充值达到上限":"单次充值达到上限";
                                showRechargeMAXDialog(s);
                            });

                        }else{
                            // Every other result code, success or not, is left for the view to
                            // interpret.
                            getIView().onOrderInfo(result);
                        }

                    }
                },e->activity.runOnUiThread(() -> {
                    ToastUtil.getInstance().show(e.getMessage());
                }));
    }

    @Override
    public void getUserInfo() {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getUserIno(),
                new CheckConsumer<LoginResEntity>(activity) {
                    @Override
                    public void onRespone(LoginResEntity entity) {
                        super.onRespone(entity);
                        // The stored phone is kept and only the token is replaced with the one in
                        // the response.
                        UserInfoUtil.getInstance().saveAccountInfo(activity,UserInfoUtil
                                .getInstance().getPhone(activity),entity.getData().getToken());

                        LoginResEntity.DataBean.UserBean userInfo = entity.getData().getUser();
                        // The local record is matched by the stored phone; with no match nothing
                        // is updated, and with several only the first is changed.
                        List<UserBean> list = UserBean.find(UserBean.class, "phone = ?",UserInfoUtil.getInstance().getPhone(activity));
                        if (list.size()>0){
                            UserBean userBean = list.get(0);
                            userBean.token = entity.getData().getToken();
                            userBean.setIsDeleted(userInfo.getIsDeleted());
                            userBean.setMoney(userInfo.getMoney());
                            userBean.setSeq(userInfo.getSeq());
                            userBean.setUser_id(userInfo.getId());
                            userBean.setShellBalance(userInfo.getShellBalance());
                            userBean.setVersion(userInfo.getVersion());
                            // The return value of update() is only logged and does not change the
                            // flow.
                            KLog.e("更新用户信息:"+userBean.update());
                        }

                    }
                },e->activity.runOnUiThread(() -> {
                    ToastUtil.getInstance().show(e.getMessage());
                }));
    }

    /**
     * The message is the chosen limit text plus a contact-support suffix; the negative button's
     * handler is empty, while the positive one opens VIPServiceActivity.
     */
    private void showRechargeMAXDialog(String s){
        new CommonBlackDialog(activity).builder().setTagIcon(R.drawable.icon_popup_guard)
                .setTitle("超出充值上限")
                .setContentMsg(s+"，请联系客服。")
                .setNegativeBtn("取消", (view) -> {
                })
                .setPositiveBtn("联系客服", (view) -> {
                    VIPServiceActivity.start(activity);
                })
                .show();
    }

}
