package com.obravan.interfaces;

import com.obravan.entity.LoverListEntity;

import java.util.List;

public interface FaveInterface {
    interface IView{
        void onloadFaveListListener(List<LoverListEntity.DataBean.ListBean> list);
    }
    /**
     * The start and number paging arguments are passed as strings, not ints.
     */
    interface IPresebter{
        void onloadFaveList(String start, String number);
    }
}
