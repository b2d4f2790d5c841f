/*
 * Loads a player's details, submits votes with a shell amount, and refreshes the cached user
 * account. While a vote request is in flight, a progress dialog shows a simulated percentage.
 * progressDialog resets state and progress, shows the dialog and starts simTime. simTime re-posts
 * itself on the supplied Handler every 100 ms until either vote callback sets state to false and
 * dismisses the dialog. getUserInfo re-saves the token and copies balance fields onto the local
 * UserBean found by phone.
 */
package com.obravan.ui.shell.presenter;

import android.app.Activity;
import android.os.Handler;

import com.obravan.base.BasePresenter;
import com.obravan.entity.BaseEntity;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.PlayerVoteEntity;
import com.obravan.entity.UserBean;
import com.obravan.interfaces.VoteInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;
import com.obravan.utils.UserInfoUtil;
import com.obravan.widget.CommonProgressDialog;
import com.socks.library.KLog;

import java.util.List;

public class VotePresenter extends BasePresenter<VoteInterface.IView> implements VoteInterface.IPresenter {

    /**
     * Replaced on every vote; the callbacks dismiss whichever dialog is current.
     */
    private CommonProgressDialog progressDialog;
    private final Activity activity;
    /**
     * Runs the 100 ms progress ticks; its looper thread comes from the caller, so text updates are
     * posted to the UI thread separately.
     */
    private final Handler handler;
    /**
     * Set to false when the vote request succeeds or fails, and back to true when the next vote
     * starts. The simulated progress loop re-posts itself only while this is true.
     */
    boolean state=true;
    /**
     * Percent shown in the progress dialog. It starts at 1 for each vote.
     */
    int progress = 1;
    public VotePresenter(Activity activity, Handler handler) {
        super(activity);
        this.activity = activity;

        this.handler = handler;
    }

    @Override
    public void getGameDetailInfo(String id) {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGamePlayerDetailInfo(id),
                new CheckConsumer<PlayerInfoEntity>((Activity) mContext) {
                    @Override
                    public void onRespone(PlayerInfoEntity playerInfoEntity) {
                        super.onRespone(playerInfoEntity);
                        // The entity is passed as received; on failure the view gets null instead.
                        getIView().onloadPlayerInfoCallBack(playerInfoEntity);
                    }
                },e->((Activity) mContext).runOnUiThread(() -> {

                    getIView().onloadPlayerInfoCallBack(null);
                    ToastUtil.getInstance().show(e.getMessage());
                }));
    }

    @Override
    public void onVote(String playerId, String shellAmount) {
        // The dialog and progress loop start before the request, so a fast response still finds
        // the dialog to dismiss.
        progressDialog();
        PlayerVoteEntity playerVoteEntity = new PlayerVoteEntity(shellAmount);
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().onVotePlayer(playerId,playerVoteEntity),
                new CheckConsumer<BaseEntity>(activity) {
                    @Override
                    public void onRespone(BaseEntity baseEntity) {
                        // Clearing state first makes the next scheduled tick skip its update and
                        // not post itself again.
                        state = false;
                        if (progressDialog!=null){
                            progressDialog.dismiss();
                        }
                        // The base consumer runs only after the dialog is gone, then the view gets
                        // the raw entity.
                        super.onRespone(baseEntity);
                        getIView().onVoteListener(baseEntity);
                    }
                },e->activity.runOnUiThread(() -> {
            // The error path stops the loop and dismisses the dialog the same way, but does not
            // call the view.
            state = false;
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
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
                        // Keeps the stored phone and replaces only the token with the one from the
                        // response.
                        UserInfoUtil.getInstance().saveAccountInfo(activity,UserInfoUtil
                                .getInstance().getPhone(activity),entity.getData().getToken());

                        LoginResEntity.DataBean.UserBean userInfo = entity.getData().getUser();
                        // With no local record for the phone nothing is updated; with duplicates
                        // only the first is changed.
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
                            KLog.e("更新用户信息:"+userBean.update());
                        }

                    }
                },e->activity.runOnUiThread(() -> {
                    ToastUtil.getInstance().show(e.getMessage());
                }));
    }
    private void progressDialog() {
        state = true;
        progress = 1;
        progressDialog = new CommonProgressDialog(activity).builder();
        // With progress at 1, the integer division 1/100 is 0, so the dialog opens showing "0%".
        progressDialog.getMsg().setText((progress/100)*100+"%");
        progressDialog.show();
        simTime();
    }
    // Simulated progress: every 100ms add 4% (capped near 90%) until the vote request finishes
    private void simTime(){
         // Traced from 1: 5, 9, … 85, 89, then 93, after which the "< 90" check stops further
         // growth and 93% repeats until state clears.
         handler.postDelayed(() -> {
             if (state){
                if (progress<90){
                    progress+=4;
                }
                // The label is set on the UI thread because this runnable runs on the Handler's
                // thread.
                activity.runOnUiThread(() -> {
                    String format = progress+"%";
                    KLog.e("progressDialog=="+format);
                    progressDialog.getMsg().setText(format);
                });

                // Each tick schedules the next one only while state is true, so the loop ends one
                // tick after a callback clears it.
                simTime();
            }
        },100);
    }

}
