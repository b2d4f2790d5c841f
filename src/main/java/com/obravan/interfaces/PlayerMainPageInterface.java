/*
 * The presenter loads a player's info, pictures and vote list by player id, each answered by the
 * matching view callback below.
 */
package com.obravan.interfaces;

import com.obravan.entity.FollowChangeEntity;
import com.obravan.entity.PlayerDetailVoteEntity;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.PlayerPicEntity;

public interface PlayerMainPageInterface {

    interface IPresenter {
        void onloadPlayerInfo(String playerId);

        void onloadPlayerPic(String playerId);

        void onloadPlayerVoteList(String playerId);
    }

    interface IView {
        void onloadPlayerInfoCallBack(PlayerInfoEntity result);

        void onloadPlayerPicCallBack(PlayerPicEntity result);

        void onloadPlayerVoteListCallBack(PlayerDetailVoteEntity result);

        /**
         * This callback has no matching presenter request in this contract; it receives a
         * FollowChangeEntity.
         */
        void onChangeState(FollowChangeEntity entity);
    }
}
