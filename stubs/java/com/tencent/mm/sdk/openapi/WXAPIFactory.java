// Stand-in for the old WeChat SDK's factory (com.tencent.mm.sdk.openapi). WeChat Pay is a payment service:
// WeChat counts as not installed unless a test sets a version, and a sent request never gets a result.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    private static int supportApi;
    private static String registeredAppId;
    private static final List<PayReq> sentRequests = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return supportApi;
            }

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                sentRequests.add(req);
                return true;
            }
        };
    }

    /** For tests: the API level that getWXAppSupportAPI reports (0, not installed, by default). */
    public static void setWXAppSupportAPI(int api) {
        supportApi = api;
    }

    public static String getRegisteredAppId() {
        return registeredAppId;
    }

    /** Every request sent so far, oldest first. */
    public static List<PayReq> getSentRequests() {
        return sentRequests;
    }
}
