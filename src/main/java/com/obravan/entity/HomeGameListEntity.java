/*
 * Answer of the home game list: data wraps a list whose items carry an id, a name, a hot count and
 * a main picture URL.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 首页活动列表
 */
public class HomeGameListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the answer's data has no list, so callers that iterate it must check first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            /**
             * A plain int with no range check; an item without it reads as 0.
             */
            private int hot;
            private String mainPictureUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getHot() {
                return hot;
            }

            public String getMainPictureUrl() {
                return mainPictureUrl;
            }
        }
    }
}
