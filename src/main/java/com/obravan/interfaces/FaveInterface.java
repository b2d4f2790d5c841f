package com.obravan.interfaces;

import com.obravan.entity.LoverListEntity;

import java.util.List;

public interface FaveInterface {
    interface IView{
        void onloadFaveListListener(List<LoverListEntity.DataBean.ListBean> list);
    }
    /**
     * The page number is passed as a string, not an int, followed by the search text.
     */
    interface IPresebter{
        void onloadFaveList(String pageNumber, String searchText);
    }
}
