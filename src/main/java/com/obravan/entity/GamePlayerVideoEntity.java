/*
 * Answer listing game videos, each item with a video URL and a picture URL. getData() returns the
 * list as held, which is null when the answer has no data.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 活动现场视频，pictureUrl 为封面
 */
public class GamePlayerVideoEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String videoUrl;
        private String pictureUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
