/*
 * Answer whose data is a flat list of picture items, each holding one url; a missing data array
 * leaves getData() null.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 选手图片集
 */
public class PlayerPicEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
