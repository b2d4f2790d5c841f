// Stand-in for the old WeChat SDK's pay request (com.tencent.mm.sdk.modelpay), which no registry here serves.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String extData;
}
