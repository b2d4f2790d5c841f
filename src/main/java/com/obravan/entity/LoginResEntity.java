/*
 * Answer of the login and user-info requests: data holds a token and a nested user record. The
 * nested UserBean is a separate class from the stored entity UserBean; its fields reappear there,
 * with id kept as user_id and phone and token added.
 */
package com.obravan.entity;

/**
 * 登录及获取用户信息的返回
 */
public class LoginResEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the answer has none; it is returned exactly as it came, with no check here.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String id;
            /**
             * money and shellBalance are ints, so an absent value reads as 0 rather than null.
             */
            private int money;
            private int shellBalance;
            private int seq;
            private String updatedBy;
            private String updatedDt;
            private String createdBy;
            private String createdDt;
            /**
             * isDeleted and version are ints too, so each defaults to 0 when the answer leaves it
             * out.
             */
            private int isDeleted;
            private int version;

            public String getId() {
                return id;
            }

            public int getMoney() {
                return money;
            }

            public int getShellBalance() {
                return shellBalance;
            }

            public int getSeq() {
                return seq;
            }

            public String getUpdatedBy() {
                return updatedBy;
            }

            public String getUpdatedDt() {
                return updatedDt;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public String getCreatedDt() {
                return createdDt;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getVersion() {
                return version;
            }
        }
    }
}
