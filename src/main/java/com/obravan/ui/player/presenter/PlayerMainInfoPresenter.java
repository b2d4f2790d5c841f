/*
 * Loads a player's page data from the user API as a chain: info first, then pictures, then votes,
 * each next request started only from the previous step's success handler. Every result goes to
 * the attached view; on failure the view gets null for that step, a toast shows the error message,
 * and the chain stops. A separate follow request changes the follow state and reports the response
 * to the view. mContext must be an Activity, since each consumer and error path casts it.
 */
package com.obravan.ui.player.presenter;

import android.app.Activity;
import android.content.Context;

import com.obravan.base.BasePresenter;
import com.obravan.entity.FollowChangeEntity;
import com.obravan.entity.PlayerDetailVoteEntity;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.PlayerPicEntity;
import com.obravan.interfaces.PlayerMainPageInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

public class PlayerMainInfoPresenter extends BasePresenter<PlayerMainPageInterface.IView> implements PlayerMainPageInterface.IPresenter {

    public PlayerMainInfoPresenter(Context mContext) {
        super(mContext);

    }


    /**
     * 加载Player信息
     *
     * @param playerId 球员Id
     */
    @Override
    public void onloadPlayerInfo(String playerId) {
        // The CheckConsumer is bound to the activity; the success override calls super first so
        // the consumer's own handling runs before the view is updated.
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGamePlayerDetailInfo(playerId), new CheckConsumer<PlayerInfoEntity>((Activity) mContext) {
            @Override
            public void onRespone(PlayerInfoEntity playerEntity) {
                super.onRespone(playerEntity);
                getIView().onloadPlayerInfoCallBack(playerEntity);
                // Starting the picture load here means pictures are requested only after info
                // succeeds; calling onloadPlayerPic directly starts the chain at step two.
                onloadPlayerPic(playerId);
            }
        }, throwable -> ((Activity) mContext).runOnUiThread(() -> {
                    // Null signals a failed load, so the view's callback must accept null.
                    getIView().onloadPlayerInfoCallBack(null);
                    ToastUtil.getInstance().show(throwable.getMessage());
                })
        );
    }

    /**
     * 加载Player图片
     *
     * @param playerId 球员Id
     */
    @Override
    public void onloadPlayerPic(String playerId) {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getPlayerPicturesList(playerId), new CheckConsumer<PlayerPicEntity>((Activity) mContext) {
            @Override
            public void onRespone(PlayerPicEntity playerPicEntity) {
                super.onRespone(playerPicEntity);
                getIView().onloadPlayerPicCallBack(playerPicEntity);
                // Last step of the chain; votes are requested only after pictures arrive.
                onloadPlayerVoteList(playerId);
            }
        }, throwable -> ((Activity) mContext).runOnUiThread(() -> {
                    getIView().onloadPlayerPicCallBack(null);
                    ToastUtil.getInstance().show(throwable.getMessage());
                })
        );
    }

    /**
     * 加载Player投票列表
     *
     * @param playerId 球员Id
     */
    @Override
    public void onloadPlayerVoteList(String playerId) {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getPlayerVotesList(playerId), new CheckConsumer<PlayerDetailVoteEntity>((Activity) mContext) {
            @Override
            public void onRespone(PlayerDetailVoteEntity playerVoteEntity) {
                super.onRespone(playerVoteEntity);
                getIView().onloadPlayerVoteListCallBack(playerVoteEntity);
            }
        }, throwable -> ((Activity) mContext).runOnUiThread(() -> {
                    // As in the earlier steps, a failed vote load reaches the view as null.
                    getIView().onloadPlayerVoteListCallBack(null);
                    ToastUtil.getInstance().show(throwable.getMessage());
                })
        );
    }

    /**
     * 改变关注状态
     *
     * @param userId 用户Id
     */
    public void onFollowState(String userId) {
        // Not part of the load chain; it can run on its own at any time.
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().follow(userId), new CheckConsumer<FollowChangeEntity>((Activity) mContext) {
            @Override
            public void onRespone(FollowChangeEntity followChangeEntity) {
                super.onRespone(followChangeEntity);
                // A fixed completion toast is shown before the view gets the new state.
                ToastUtil.getInstance().show("关注变更完成~");
                getIView().onChangeState(followChangeEntity);
            }
        }, throwable -> ((Activity) mContext).runOnUiThread(() -> {
                    // A failed follow change reaches the view as null, so its callback must handle
                    // null.
                    getIView().onChangeState(null);
                    ToastUtil.getInstance().show(throwable.getMessage());
                })
        );
    }

}
