/*
 * A class holding public nested interfaces: the presenter sends an OrderEntity or fetches user
 * info, the view gets an OrderResult.
 */
package com.obravan.interfaces;

import com.obravan.entity.OrderEntity;
import com.obravan.entity.OrderResult;

public class RechargeInterface {

    public interface IView {
        void onOrderInfo(OrderResult result);
    }

    public interface IPresenter {
        void sendOrderInfo(OrderEntity entity);

        void getUserInfo();
    }
}
