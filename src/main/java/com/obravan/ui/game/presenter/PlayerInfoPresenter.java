/*
 * Loads a game's videos and its pictures for the player info view as two separate requests started
 * together, each reporting to its own callback. Their replies can arrive in either order, and a
 * failure of one does not stop the other.
 */
package com.obravan.ui.game.presenter;

import android.app.Activity;
import android.content.Context;

import com.obravan.base.BasePresenter;
import com.obravan.entity.GamePlayerPicEntity;
import com.obravan.entity.GamePlayerVideoEntity;
import com.obravan.interfaces.PlayerDetailInfoInterFace;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;

public class PlayerInfoPresenter extends BasePresenter<PlayerDetailInfoInterFace.IView> implements PlayerDetailInfoInterFace.IPresenter {
    public PlayerInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void onLoadPlayerInfo(String gameId) {
        // Both calls cast mContext to Activity, so the context passed to the constructor must be
        // an Activity.
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGameVideoList(gameId), new CheckConsumer<GamePlayerVideoEntity>((Activity) mContext) {
            @Override
            public void onRespone(GamePlayerVideoEntity data) {
                super.onRespone(data);
                getIView().onPlayerInfoVideoCallBack(data.getData());
            }
        }, (e) -> ((Activity) mContext).runOnUiThread(() -> {
            // A failed request still reports, with an empty list on the UI thread, before showing
            // the error text.
            getIView().onPlayerInfoVideoCallBack(new ArrayList<>());
            ToastUtil.getInstance().show(e.getMessage());
        }));
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGamePicturesList(gameId), new CheckConsumer<GamePlayerPicEntity>((Activity) mContext) {
            @Override
            public void onRespone(GamePlayerPicEntity data) {
                super.onRespone(data);
                getIView().onPlayerInfoPicCallBack(data.getData());
            }
        }, (e) ->  ((Activity) mContext).runOnUiThread(() -> {
            getIView().onPlayerInfoPicCallBack(new ArrayList<>());
            ToastUtil.getInstance().show(e.getMessage());
        }));
    }
}
