/*
 * Answer of a recharge order: data carries the parameters for one of two payment routes, each in
 * its own nested bean. A route the answer does not fill leaves its bean null, so callers must read
 * the one that matches the payType they sent.
 */
package com.obravan.entity;

/**
 * 下单返回的支付参数：支付宝为 aliParam，微信为 wxParam
 */
public class OrderResult extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AliParamBean aliParam;
        private WxParamBean wxParam;

        public AliParamBean getAliParam() {
            return aliParam;
        }

        public WxParamBean getWxParam() {
            return wxParam;
        }

        public static class AliParamBean {
            /**
             * The single string for the Alipay route, kept as it came.
             */
            private String apresult;

            public String getApresult() {
                return apresult;
            }
        }

        public static class WxParamBean {
            /**
             * All five WeChat fields are strings, timestamp included, so they are kept exactly as
             * received, with no number parsing.
             */
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
