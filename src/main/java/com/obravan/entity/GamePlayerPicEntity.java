/*
 * Answer whose data is a list of game pictures, each holding only a pictureUrl; a missing data
 * array leaves getData() null.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 活动现场图片
 */
public class GamePlayerPicEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pictureUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
