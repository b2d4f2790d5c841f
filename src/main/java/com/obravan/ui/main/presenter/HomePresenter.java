/*
 * Loads the home screen's game list and banner and reports the results to the view. Every
 * game-list reply, successful or failed, is followed by a banner request, so one onLoadGameList
 * call drives both loads. A result code other than "00000" counts as failure: the server message
 * is toasted and onError is called with 0 for the banner or 1 for the game list.
 */
package com.obravan.ui.main.presenter;

import android.app.Activity;
import android.content.Context;

import com.obravan.App.App;
import com.obravan.base.BasePresenter;
import com.obravan.entity.HomeBannerEntity;
import com.obravan.entity.HomeGameListEntity;
import com.obravan.interfaces.HomeInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

public class HomePresenter extends BasePresenter<HomeInterface.IView> implements HomeInterface.IPresenter {
    public HomePresenter() {
    }

    public HomePresenter(Context ctx) {
        super(ctx);
    }

    @Override
    public void onLoadBanner() {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getBanner(), new CheckConsumer<HomeBannerEntity>((Activity) mContext) {
            @Override
            public void onRespone(HomeBannerEntity entity) {
                super.onRespone(entity);
                if (!entity.getResultCode().equals("00000")) {
                    ToastUtil.getInstance().show(entity.getMessage());
                    getIView().onError(0);
                    return;
                }
                // The banner interval never goes below 3: a server value of 1 becomes 3, while 5
                // stays 5.
                App.Interval = entity.getData().getInterval() >= 3 ? entity.getData().getInterval() : 3;
                getIView().onBannerListener(entity.getData().getList());
            }
        }, e -> {
            getIView().onError(0);
            ToastUtil.getInstance().show(e.getMessage());
        });

    }

    @Override
    public void onLoadGameList(int pageNum) {
        // Pages hold 10 games, and pageNum is passed to the server unchanged.
        RetrofitHelper.apiRun(RetrofitHelper.getInstance().getUserApi().getGameList(pageNum, 10), new CheckConsumer<HomeGameListEntity>((Activity) mContext) {
            @Override
            public void onRespone(HomeGameListEntity gameListEntity) {
                super.onRespone(gameListEntity);
                // Requested before the result code check, so the banner loads even when the list
                // reply is rejected.
                onLoadBanner();
                if (!gameListEntity.getResultCode().equals("00000")) {
                    ToastUtil.getInstance().show(gameListEntity.getMessage());
                    getIView().onError(1);
                    return;

                }

                getIView().onGameListListener(gameListEntity.getData().getList());
            }
        }, e -> {
            onLoadBanner();
            getIView().onError(1);
            ToastUtil.getInstance().show(e.getMessage());
        });
    }
}
