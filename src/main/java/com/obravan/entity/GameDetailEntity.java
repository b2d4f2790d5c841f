/*
 * Answer for one game, its fields under data as plain strings with no parsing done here. There are
 * no setters, so values arrive only by reflective deserialization, and any missing field stays
 * null.
 */
package com.obravan.entity;

/**
 * 活动详情；groups 为逗号分隔的分组名，voteStart/voteEnd 为 "yyyy-MM-dd HH:mm:ss"
 */
public class GameDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Kept as raw comma-joined text; nothing here splits it, so "A,B" comes back as one
         * string.
         */
        private String groups;
        private String intro;
        /**
         * Both vote times stay strings; comparing them needs them parsed with the pattern in the
         * class comment.
         */
        private String voteStart;
        private String voteEnd;
        private String mainPictureUrl;
        private String playerCall;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGroups() {
            return groups;
        }

        public String getIntro() {
            return intro;
        }

        public String getVoteStart() {
            return voteStart;
        }

        public String getVoteEnd() {
            return voteEnd;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public String getPlayerCall() {
            return playerCall;
        }
    }
}
