/*
 * Fetches a player's detail and the star rank table through the user API and hands each result to
 * the attached view. The two loads are independent; neither starts the other. A failed info load
 * sends null to the view and toasts the error, while a failed rank load only toasts, so the rank
 * callback never receives null. mContext must be an Activity, as every consumer and error path
 * casts it.
 */
package com.obravan.ui.player.presenter;

import android.app.Activity;
import android.content.Context;

import com.obravan.base.BasePresenter;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.StarRankEntity;
import com.obravan.interfaces.PlayerStarInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

public class PlayerStarPresenter extends BasePresenter<PlayerStarInterface.IView> implements PlayerStarInterface.IPresenter {

    public PlayerStarPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 加载Player信息
     *
     * @param playerId 球员Id
     */
    @Override
    public void onloadPlayerInfo(String playerId) {
        // super runs before the view callback, so the consumer's own handling happens first.
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGamePlayerDetailInfo(playerId), new CheckConsumer<PlayerInfoEntity>((Activity) mContext) {
            @Override
            public void onRespone(PlayerInfoEntity playerEntity) {
                super.onRespone(playerEntity);
                getIView().onloadPlayerInfoCallBack(playerEntity);
            }
        }, throwable -> ((Activity) mContext).runOnUiThread(() -> {
                    // Null tells the view the info load failed.
                    getIView().onloadPlayerInfoCallBack(null);
                    ToastUtil.getInstance().show(throwable.getMessage());
                })
        );
    }

    /**
     * 加载巨星等级排行数据
     */
    @Override
    public void onloadPlayerStarRankInfo() {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getStarRankList(), new CheckConsumer<StarRankEntity>((Activity) mContext) {
            @Override
            public void onRespone(StarRankEntity playerStarRankEntity) {
                super.onRespone(playerStarRankEntity);
                getIView().onloadPlayerStarRankInfoCallBack(playerStarRankEntity);
            }
        }, throwable -> ((Activity) mContext).runOnUiThread(() -> ToastUtil.getInstance().show(throwable.getMessage())));
    }

}
