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

        /** A player of the list with its place in the ranking. */
        public static class ListBean extends PlayerListEntity.DataBean.ListBean {
            private int ranking;

            public int getRanking() {
                return ranking;
            }
        }
    }
}
