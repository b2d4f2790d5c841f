/*
 * Request body for a recharge order; payType and amount are fixed at construction and have no
 * getters.
 */
package com.obravan.entity;

/**
 * 充值下单请求体；payType 2 支付宝，1 微信
 */
public class OrderEntity {
    private int payType;
    private int amount;

    public OrderEntity(int payType, int amount) {
        this.payType = payType;
        this.amount = amount;
    }
}
