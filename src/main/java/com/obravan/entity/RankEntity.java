package com.obravan.entity;

import java.util.List;

/**
 * 活动得票排行榜
 */
public class RankEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String userNo;
            private int isLeader;
            private int shellAmountSum;
            private int ranking;
            private String thumbUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUserNo() {
                return userNo;
            }

            public int getIsLeader() {
                return isLeader;
            }

            public int getShellAmountSum() {
                return shellAmountSum;
            }

            public int getRanking() {
                return ranking;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }
        }
    }
}
