/*
 * Answer of a follow change, carrying only the resulting fellowStatus under data; a missing value
 * reads as 0.
 */
package com.obravan.entity;

/**
 * 关注变更后的状态，fellowStatus 非 0 为已关注
 */
public class FollowChangeEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int fellowStatus;

        public int getFellowStatus() {
            return fellowStatus;
        }
    }
}
