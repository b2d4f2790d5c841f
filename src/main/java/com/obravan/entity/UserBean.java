/*
 * Local user record stored through Sugar ORM. Its full constructor takes the fields of the login
 * answer's user plus phone and token; afterwards the record is read and changed through getters
 * and setters.
 */
package com.obravan.entity;

import com.orm.SugarRecord;

/**
 * 本地保存的登录用户（Sugar 表）。user_id 为服务器的用户 id，SugarRecord 自带的 id 为行号。
 */
public class UserBean extends SugarRecord {
    /**
     * phone and token are public, so they can be set directly; only phone has a getter.
     */
    public String phone;
    public String token;
    /**
     * Holds the server id as a string; reading or writing it never touches the SugarRecord row id.
     */
    private String user_id;
    private int money;
    private int shellBalance;
    private int seq;
    private String updatedBy;
    private String updatedDt;
    private String createdBy;
    private String createdDt;
    private int isDeleted;
    private int version;

    /**
     * No-argument constructor that Sugar needs to create instances when it loads rows.
     */
    public UserBean() {
    }

    public UserBean(String phone, String token, String user_id, int money, int shellBalance, int seq,
                    String updatedBy, String updatedDt, String createdBy, String createdDt,
                    int isDeleted, int version) {
        this.phone = phone;
        this.token = token;
        this.user_id = user_id;
        this.money = money;
        this.shellBalance = shellBalance;
        this.seq = seq;
        this.updatedBy = updatedBy;
        this.updatedDt = updatedDt;
        this.createdBy = createdBy;
        this.createdDt = createdDt;
        this.isDeleted = isDeleted;
        this.version = version;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters change only this object; the change reaches the table once the record is saved
     * through SugarRecord.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getShellBalance() {
        return shellBalance;
    }

    public void setShellBalance(int shellBalance) {
        this.shellBalance = shellBalance;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
