/*
 * Detail answer for one player, its fields under data: identity, game and group, texts, vote total
 * and ranking, view count, follow state, and star level with the next level's name and gap. The
 * class has only getters, so all values come from deserialization, and each int reads as 0 when
 * absent.
 */
package com.obravan.entity;

/**
 * 选手详情；fellowStatus 非 0 为已关注，nextLevelAmount 为晋级还差的票数
 */
public class PlayerInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String gameId;
        private String gameName;
        private String name;
        private String userNo;
        private String thumbUrl;
        /**
         * Kept as an int; nothing here maps it to a boolean, and it reads as 0 when absent.
         */
        private int isLeader;
        private String intro;
        private String offerMsg;
        private String groupName;
        private String playerCall;
        /**
         * Total shells received, read as sent; 0 if absent.
         */
        private int shellAmountSum;
        private int ranking;
        private int views;
        /**
         * Reads as 0 when absent, which by the rule in the class comment means not followed.
         */
        private int fellowStatus;
        private String starRankName;
        /**
         * Read together with nextLevelName; following the class comment, a value of 120 means 120
         * more votes are needed to reach that level.
         */
        private int nextLevelAmount;
        private String nextLevelName;

        public String getId() {
            return id;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getName() {
            return name;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public int getIsLeader() {
            return isLeader;
        }

        public String getIntro() {
            return intro;
        }

        public String getOfferMsg() {
            return offerMsg;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getPlayerCall() {
            return playerCall;
        }

        public int getShellAmountSum() {
            return shellAmountSum;
        }

        public int getRanking() {
            return ranking;
        }

        public int getViews() {
            return views;
        }

        public int getFellowStatus() {
            return fellowStatus;
        }

        public String getStarRankName() {
            return starRankName;
        }

        public int getNextLevelAmount() {
            return nextLevelAmount;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }
    }
}
