/*
 * The presenter loads the service list with no arguments and the view receives its DataBean items.
 */
package com.obravan.interfaces;

import com.obravan.entity.ServiceEntity;

import java.util.List;

public interface ServiceInterface {
    interface IView{
        void onLoadServiceListener(List<ServiceEntity.DataBean> list);
    }
    interface IPresenter{
        void onLoadService();
    }
}
