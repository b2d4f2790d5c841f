/*
 * Pairs a view contract, taking fragments and a GameDetailEntity, with a presenter that requests
 * game details by game id.
 */
package com.obravan.interfaces;

import android.support.v4.app.Fragment;

import com.obravan.entity.GameDetailEntity;

import java.util.ArrayList;

public interface ArtistInterface {

    interface IView{
        void initFra(ArrayList<Fragment> fras);

        void onGameDetailInfoCallBack(GameDetailEntity entity);
    }


    interface IPresenter{
        void getGameDetailInfo(String gameId);
    }
}
