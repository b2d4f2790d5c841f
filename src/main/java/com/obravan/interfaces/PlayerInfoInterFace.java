/*
 * Loads a player's info by id and hands the view picture and video URLs as string lists.
 */
package com.obravan.interfaces;

import java.util.ArrayList;

public interface PlayerInfoInterFace {

    interface IPresenter {
        void onLoadPlayerInfo(String playerId);
    }

    interface IView {
        void onPlayerInfoCallBack(ArrayList<String> playerPicUrl, ArrayList<String> playerVideoUrl);
    }
}
