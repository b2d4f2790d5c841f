/*
 * Message list answer: data wraps items that each have an id, an int type, a title, content and a
 * creation time string.
 */
package com.obravan.entity;

import java.util.List;

/**
 * 消息列表（未读与已读共用）；type 0 为余额变动
 */
public class UnreadMsgEntity extends BaseEntity {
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
            /**
             * An absent type reads as 0, the same as the balance-change type, so an item without a
             * type cannot be told apart from a balance change.
             */
            private int type;
            private String title;
            private String content;
            /**
             * Kept as the server's string; nothing here parses it.
             */
            private String createdDt;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreatedDt() {
                return createdDt;
            }
        }
    }
}
