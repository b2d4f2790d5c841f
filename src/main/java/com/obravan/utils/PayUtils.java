/*
 * Starts payments through the Alipay and WeChat SDKs and reports what happened with toasts. aliPay
 * runs the PayTask.pay call on a new thread, parses the returned string with AliPayResult, and
 * switches back to the UI thread for each toast. Only a successful Alipay payment also posts an
 * EventAction on the default EventBus, so other screens can react. weiXinPay fills a PayReq from
 * the order fields the caller supplies and hands it to the WeChat client, returning without
 * waiting for any result.
 */
package com.obravan.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obravan.entity.AliPayResult;
import com.obravan.entity.EventAction;
import com.socks.library.KLog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
* 支付工具类
*/

public class PayUtils {

    /**
     * 支付宝支付
     */
    public static void aliPay(final Activity activity, final String orderInfo) {
        // The catch covers only building and starting the thread; the runnable's own work runs
        // later on that thread, outside this try.
        try {
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                // An empty result, or one containing "40002", is not parsed and goes to the last
                // branch, which logs the raw string and shows the unknown-error toast.
                if (!TextUtils.isEmpty(result) && !result.contains("40002")) {
                    AliPayResult aliPayResult = new AliPayResult(result);
                    // 结果参数
                    String resultStatus = aliPayResult.getResultStatus();

                    // Only status 9000 counts as success. 8000, 6002, 4000 and 6001 each get their
                    // own toast, and any other status, including null, gets the unknown-error
                    // toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Every toast and the event post go through runOnUiThread because this
                        // code runs on payThread, not the main thread.
                        activity.runOnUiThread(() -> {
                            ToastUtil.getInstance().show("支付成功");
                            // ACTION_PAY_SUCCES is posted only on the success branch, so listeners
                            // never hear about pending, failed or cancelled payments.
                            EventAction eventAction = new EventAction(EventAction.ACTION_PAY_SUCCES);
                            EventBus.getDefault().post(eventAction);
                        });
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        activity.runOnUiThread(() -> ToastUtil.getInstance().show("支付结果确认中"));
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        activity.runOnUiThread(() -> ToastUtil.getInstance().show("网络连接出错"));
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        activity.runOnUiThread(() -> ToastUtil.getInstance().show("订单支付失败"));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        activity.runOnUiThread(() -> ToastUtil.getInstance().show("取消支付"));
                    } else {
                        // 其他支付失败
                        activity.runOnUiThread(() -> ToastUtil.getInstance().show("未知错误"));
                    }
                } else {
                    activity.runOnUiThread(() -> {
                        KLog.e("支付宝错误信息:" + result);
                        ToastUtil.getInstance().show("未知错误");
                    });
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            // start() returns at once, so aliPay gives its caller nothing back; the outcome
            // reaches the app only through the toasts and the success event.
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                ToastUtil.getInstance().show("未知错误");
            });
        }
    }

    /**
     * 微信支付
     *
     */
    public static void weiXinPay(Activity activity,String partnerId, String prepayId, String  nonceStr, String timeStamp, String sign) {

        // No app id is passed here; it is supplied by registerApp, which runs just before sendReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity,null);

        // 微信客户端未安装或版本过低，不支持支付
        if (msgApi.getWXAppSupportAPI() < 570425345) {
            // This toast runs on whatever thread called weiXinPay, and the method returns without
            // sending a request.
            ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
            return;
        }

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        // The caller provides partnerId, prepayId, nonceStr, timeStamp and sign; they are copied
        // in unchanged and not checked here.
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        request.extData = "app data"; // optional
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // sendReq only hands the request to the WeChat client; this method does not observe the
        // payment result.
        msgApi.sendReq(request);
    }

    private static String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }


    private static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
   }

   /**
    * Takes no order details and returns the same fixed URL-encoded order-info string on every
    * call.
    */
   public static String alipayRequestParameters(){
        return "alipay_sdk=alipay-sdk-java-3.7.110.ALL&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22body%22%3A%22%E8%B4%9D%E5%A3%B3%E5%85%85%E5%80%BC%22%2C%22out_trade_no%22%3A%22201909021824473%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E8%B4%9D%E5%A3%B3%E5%85%85%E5%80%BC%22%2C%22total_amount%22%3A%221.0%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=%2Fali%2Fpay%2Fnotify&sign=YOUR_SIGNATURE&sign_type=RSA2&timestamp=2019-09-02+18%3A24%3A58&version=1.0";
   }

}
