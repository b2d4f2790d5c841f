/*
 * The presenter requests a rank list for a game id and page; the view receives its entries.
 */
package com.obravan.interfaces;

import com.obravan.entity.RankEntity;

import java.util.List;

public interface RankInterface {
    interface IView {
        void onRankListCallBack(List<RankEntity.DataBean.ListBean> datas);
    }

    interface IPresenter {
        void onRankList(String gameId, int page);
    }
}
