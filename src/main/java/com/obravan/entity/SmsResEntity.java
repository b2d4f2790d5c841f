/*
 * Answer whose data is a single string rather than an object.
 */
package com.obravan.entity;

/**
 * 验证码请求的返回，data 为验证码
 */
public class SmsResEntity extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
