/*
 * The presenter loads a player's info by id and the star ranking with no arguments; the view
 * receives a PlayerInfoEntity and a StarRankEntity respectively.
 */
package com.obravan.interfaces;

import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.StarRankEntity;

public interface PlayerStarInterface {
    interface IPresenter{
        void onloadPlayerInfo(String playerId);
        void onloadPlayerStarRankInfo();
    }

    interface IView{
        void onloadPlayerInfoCallBack(PlayerInfoEntity playerStarEntity);
        void onloadPlayerStarRankInfoCallBack(StarRankEntity starRankEntity);
    }
}
