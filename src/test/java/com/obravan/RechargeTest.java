/*
 * Drives the recharge screen through its buttons and checks three things: which payment route an
 * order takes, how many orders the API server records, and the toast or dialog each pay result
 * brings. Both tests change PayTask's static pay status and the WeChat support level, then restore
 * the defaults in finally blocks, so a failed assertion can't leave later tests paying with a
 * different answer. Order counts add up per phone number across a test's steps, so each count
 * assertion depends on every step before it.
 */
package com.obravan;

import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.obravan.ui.shell.activity.MeShellActivity;
import com.obravan.ui.shell.activity.RechargeActivity;
import com.obravan.ui.shell.activity.VIPServiceActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge, its limit codes and pay results. */
public class RechargeTest extends AppTest {

    /** Opens recharge from My shells' button, as users reach it. */
    private static RechargeActivity rechargeScreen() {
        MeShellActivity shell = Robolectric.buildActivity(MeShellActivity.class).setup().get();
        return open(shell, R.id.tv_recharge_click, RechargeActivity.class);
    }

    /**
     * Types the amount, taps recharge and blocks until the latest toast reads the expected text.
     * It can't tell a new toast from an identical earlier one, which is why the double-tap step
     * below counts toasts instead.
     */
    private static void pay(RechargeActivity r, String amount, String toast) {
        ((EditText) r.findViewById(R.id.ed_vote_num)).setText(amount);
        click(r.findViewById(R.id.tv_recharge_click));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargesByAlipayOrWeChat() {
        String phone = "13940000003";
        login(phone);
        RechargeActivity r = rechargeScreen();
        assertEquals("我的贝壳余额: 100", text(r.getWindow().getDecorView(), R.id.tv_shell_num));
        click(r.findViewById(R.id.iv_add_bg));
        // One plus gives 101, so the amount field starts at 100; two minuses then give 99.
        assertEquals("101", text(r.getWindow().getDecorView(), R.id.ed_vote_num));
        click(r.findViewById(R.id.iv_reduce_bg));
        click(r.findViewById(R.id.iv_reduce_bg));
        assertEquals("99", text(r.getWindow().getDecorView(), R.id.ed_vote_num));
        // Alipay is the selected method when the screen opens.
        assertTrue(r.findViewById(R.id.tv_alipay_arrow).isSelected());
        pay(r, "200", "取消支付");
        // A cancelled Alipay payment still leaves its order on the server.
        assertEquals(1, server.orderCount(phone));
        // WeChat chosen before the Alipay order comes back: the order still goes to Alipay
        int toasts = ShadowToast.shownToastCount();
        // Calling onClick directly fires recharge and then WeChat back to back, with nothing run
        // between them.
        r.onClick(r.findViewById(R.id.tv_recharge_click));
        r.onClick(r.findViewById(R.id.ry_wechatpay));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        click(r.findViewById(R.id.ry_wechatpay));
        assertTrue(r.findViewById(R.id.tv_wechat_pay_arrow).isSelected());
        assertFalse(r.findViewById(R.id.tv_alipay_arrow).isSelected());
        pay(r, "200", "您手机还没安装微信，请安装微信客户端~");
        // The WeChat attempt still creates an order even though it stops at the not-installed
        // toast, making 3 after the two Alipay ones.
        waitFor(() -> server.orderCount(phone) == 3);
        // Paid: the Alipay stand-in answers 9000, the app posts event 1 and shows the success dialog.
        click(r.findViewById(R.id.ry_alipay));
        PayTask.setResultStatus("9000");
        try {
            pay(r, "200", "支付成功");
        } finally {
            // Brings back the default cancel answer even if the payment step fails.
            PayTask.setResultStatus("6001");
        }
        waitFor(() -> dialog(R.id.dialog_tips_title).equals("充值成功"));
        assertEquals("您已成功支付宝充值贝壳 200 ", dialog(R.id.dialog_tips_content_msg));
        // Four orders: two cancelled Alipay, one WeChat, one paid.
        assertEquals(4, server.orderCount(phone));
        dialogOk();
        assertTrue(r.isFinishing());
    }

    @Test
    public void rechargeLimitsAndPayResults() {
        String phone = "13940000004";
        login(phone);
        RechargeActivity r = rechargeScreen();
        // Per-order limit 5000 (00013): a dialog leads to VIP service, no order.
        ((EditText) r.findViewById(R.id.ed_vote_num)).setText("5001");
        click(r.findViewById(R.id.tv_recharge_click));
        waitFor(() -> dialog(R.id.dialog_tips_content_msg).equals("单次充值达到上限，请联系客服。"));
        // Above the 5000 per-order limit the request is refused before any order exists.
        assertEquals(0, server.orderCount(phone));
        dialogOk();
        started(r, VIPServiceActivity.class);
        // Alipay's other answers each show their toast.
        String[][] results = {{"8000", "支付结果确认中"}, {"6002", "网络连接出错"}, {"4000", "订单支付失败"}, {"1", "未知错误"}};
        try {
            // Each amount of 1 creates an order, so four orders are on the server before WeChat is
            // tried.
            for (String[] res : results) {
                PayTask.setResultStatus(res[0]);
                pay(r, "1", res[1]);
            }
        } finally {
            PayTask.setResultStatus("6001");
        }
        // WeChat installed: the order's parameters go to WeChat.
        List<PayReq> sent = WXAPIFactory.getSentRequests();
        // The list is read live, so its size now marks the index where this test's request lands.
        int before = sent.size();
        click(r.findViewById(R.id.ry_wechatpay));
        // A nonzero support level makes WeChat count as installed; the finally block's 0 brings
        // back the not-installed case for later tests.
        WXAPIFactory.setWXAppSupportAPI(570425345);
        try {
            ((EditText) r.findViewById(R.id.ed_vote_num)).setText("5000");
            click(r.findViewById(R.id.tv_recharge_click));
            waitFor(() -> sent.size() == before + 1);
        } finally {
            WXAPIFactory.setWXAppSupportAPI(0);
        }
        assertTrue(sent.get(before).prepayId.startsWith("wx"));
        assertEquals(sent.get(before).appId, WXAPIFactory.getRegisteredAppId());
        // Daily limit 10000 (00019): 5004 today, so 5000 more is refused.
        click(r.findViewById(R.id.tv_recharge_click));
        waitFor(() -> dialog(R.id.dialog_tips_content_msg).equals("当日充值达到上限，请联系客服。"));
        // Five orders: the four of 1 and the WeChat one; neither the 5001 attempt nor this second
        // 5000 made one.
        assertEquals(5, server.orderCount(phone));
        dialogOk();
        started(r, VIPServiceActivity.class);
    }
}
