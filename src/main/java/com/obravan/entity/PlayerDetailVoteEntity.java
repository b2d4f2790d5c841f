/*
 * Voter ranking for one player: data pairs the ranked voter list with the caller's own position in
 * it.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 为选手投票的用户排行；myIndex 为自己在 list 中的下标，-1 表示未上榜
 */
public class PlayerDetailVoteEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Used as an index into list, so values from 0 to the list size minus 1 point at an entry;
         * e.g. 2 is the third voter.
         */
        private int myIndex;
        private List<ListBean> list;

        public int getMyIndex() {
            return myIndex;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String phone;
            private int shellAmountSum;
            /**
             * An absent ranking reads as 0.
             */
            private int ranking;

            public String getPhone() {
                return phone;
            }

            public int getShellAmountSum() {
                return shellAmountSum;
            }

            public int getRanking() {
                return ranking;
            }
        }
    }
}
