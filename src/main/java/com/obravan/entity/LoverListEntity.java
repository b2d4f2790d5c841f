/*
 * Answer listing the players the user voted for. Each item inherits every getter of the player
 * list item and adds a game name and the user's own vote count.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 我投过票的选手；myShellAmount 为自己投给该选手的贝壳数
 */
public class LoverListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** A player I voted for, with its game and my votes. */
        public static class ListBean extends PlayerListEntity.DataBean.ListBean {
            private String gameName;
            /**
             * Separate from the inherited shellAmountSum; an absent value reads as 0.
             */
            private int myShellAmount;

            public String getGameName() {
                return gameName;
            }

            public int getMyShellAmount() {
                return myShellAmount;
            }
        }
    }
}
