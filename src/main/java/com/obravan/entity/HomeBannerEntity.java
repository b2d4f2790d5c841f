/*
 * Home banner answer: data holds a list of banner items and an interval value, both read through
 * nested beans that only have getters.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 首页轮播图；forwardType 0 图片，1 活动，2 选手，busiId 为跳转目标的 id
 */
public class HomeBannerEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * No unit is applied here; the value is passed through as sent, and it reads as 0 when
         * absent.
         */
        private int interval;
        private List<ListBean> list;

        public int getInterval() {
            return interval;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String url;
            private String busiId;
            /**
             * An absent forwardType reads as 0, the same as an explicit 0, so the two cannot be
             * told apart.
             */
            private int forwardType;

            public String getUrl() {
                return url;
            }

            public String getBusiId() {
                return busiId;
            }

            public int getForwardType() {
                return forwardType;
            }
        }
    }
}
