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

        public static class ListBean {
            private String id;
            private String name;
            private String userNo;
            private int isLeader;
            private String gameName;
            private int shellAmountSum;
            private int myShellAmount;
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

            public String getGameName() {
                return gameName;
            }

            public int getShellAmountSum() {
                return shellAmountSum;
            }

            public int getMyShellAmount() {
                return myShellAmount;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }
        }
    }
}
