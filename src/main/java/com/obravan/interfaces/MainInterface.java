/*
 * The main presenter requests banner and game lists by a string type; its view gets fragments,
 * results as message strings, and an unread count.
 */
package com.obravan.interfaces;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public interface MainInterface {
    interface IView{

        void initFra(ArrayList<Fragment> frags);

        void onBannerListCallBack(String message);

        void onGameListCallBack(String message);

        void changeUnReadMsgNumber(int number);
    }

    interface IPresenter{
        void getBannerList(String type);

        void getGameList(String type);
    }
}
