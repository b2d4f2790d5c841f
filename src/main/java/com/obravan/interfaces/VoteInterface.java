/*
 * The presenter fetches game details, votes with string player id and shell amount, or gets user
 * info; the view receives player info and the vote result.
 */
package com.obravan.interfaces;

import com.obravan.entity.BaseEntity;
import com.obravan.entity.PlayerInfoEntity;

public interface VoteInterface {

    interface IView {
        void onloadPlayerInfoCallBack(PlayerInfoEntity result);

        void onVoteListener(BaseEntity result);
    }

    interface IPresenter {
        void getGameDetailInfo(String gameId);

        void onVote(String playerId, String shellAmount);

        void getUserInfo();
    }
}
