/*
 * Answer whose data is a list of contact items, each with a phone string; a missing data array
 * leaves the list null.
 */
package com.obravan.entity;

import java.util.List;

/**
 * VIP 客服联系方式列表
 */
public class ServiceEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
