/*
 * Request body for login; the three values are fixed at construction and have no getters or
 * setters.
 */
package com.obravan.entity;

/**
 * 登录请求体
 */
public class LoginBean {
    private String phone;
    private String region;
    private String code;

    public LoginBean(String phone, String region, String code) {
        this.phone = phone;
        this.region = region;
        this.code = code;
    }
}
