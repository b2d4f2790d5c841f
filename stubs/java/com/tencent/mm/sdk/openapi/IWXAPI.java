// Stand-in for the old WeChat SDK's API (com.tencent.mm.sdk.openapi), which no registry here serves.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    /** The installed WeChat's API level; 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
