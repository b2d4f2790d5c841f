package com.obravan.interfaces;

import com.obravan.entity.PlayerListEntity;

import java.util.List;

public interface PlayerPersonListInterFace {
    interface IView{
        void loadPlayerPersonListCallBack(List<PlayerListEntity.DataBean.ListBean> list);
    }

    interface IPresenter{
        /**
         * Filters are strings and pageNumber is an int page number.
         */
        void loadPlayerPersonList(String groupName, String gameId, String searchName, int pageNumber);
    }
}
