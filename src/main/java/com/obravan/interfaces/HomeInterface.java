/*
 * The home presenter loads banners and a game list for an int type, and its view receives each
 * list's ListBean items or an int error code.
 */
package com.obravan.interfaces;

import com.obravan.entity.HomeBannerEntity;
import com.obravan.entity.HomeGameListEntity;

import java.util.List;

public interface HomeInterface {
    interface IView {
        void onError(int code);

        void onBannerListener(List<HomeBannerEntity.DataBean.ListBean> data);

        void onGameListListener(List<HomeGameListEntity.DataBean.ListBean> data);
    }

    interface IPresenter {
        void onLoadBanner();

        void onLoadGameList(int type);
    }
}
