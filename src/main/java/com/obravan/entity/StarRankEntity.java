/*
 * Answer whose data object holds one image URL, read through getData().getImgUrl().
 */
package com.obravan.entity;

/**
 * 巨星等级说明图
 */
public class StarRankEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
