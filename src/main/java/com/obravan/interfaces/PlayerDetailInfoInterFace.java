/*
 * One presenter call loads a player's info by id, and the view receives the result as two lists,
 * picture entries and video entries.
 */
package com.obravan.interfaces;

import com.obravan.entity.GamePlayerPicEntity;
import com.obravan.entity.GamePlayerVideoEntity;

import java.util.List;

public interface PlayerDetailInfoInterFace {

    interface IPresenter {
        void onLoadPlayerInfo(String playerId);
    }

    interface IView {
        void onPlayerInfoPicCallBack(List<GamePlayerPicEntity.DataBean> result);
        void onPlayerInfoVideoCallBack(List<GamePlayerVideoEntity.DataBean> result);
    }
}
