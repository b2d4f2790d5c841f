/*
 * Lets the user pick a shell recharge amount and a payment channel, sends an order, and hands the
 * returned parameters to the Alipay or WeChat SDK through PayUtils. vote_num tracks the amount
 * field: the plus and minus buttons change it, and it is parsed again on each text change.
 * Clicking recharge copies the current channel into is_order_alipay before the order request, and
 * both onOrderInfo and the success dialog read that copy. A pay-success event opens the success
 * dialog, which also asks the presenter for fresh user info, and onResume shows the balance of the
 * first stored UserBean.
 */
package com.obravan.ui.shell.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obravan.R;
import com.obravan.base.BaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.entity.OrderEntity;
import com.obravan.entity.OrderResult;
import com.obravan.entity.UserBean;
import com.obravan.interfaces.RechargeInterface;
import com.obravan.ui.shell.presenter.RechargePresenter;
import com.obravan.utils.CommonBlackDialog;
import com.obravan.utils.PayUtils;
import com.obravan.utils.ToastUtil;
import com.obravan.widget.EaseTitleBar;

import java.util.List;

public class RechargeActivity extends BaseActivity<RechargeInterface.IView, RechargePresenter> implements RechargeInterface.IView {


    /**
     * These fields have no access modifier so that RechargeActivity_ViewBinding, in the same
     * package, can assign them. They are null before binding and after unbind.
     */
    EaseTitleBar titlebar;
    TextView tv_shell_num;
    EditText ed_vote_num;
    TextView tv_alipay_arrow; //支付宝支付
    TextView tv_wechat_pay_arrow; //微信支付

    /**
     * Amount shown in ed_vote_num. It starts at 100, the buttons keep it between 1 and 999999999,
     * and any non-empty text in the field overwrites it. Clearing the field leaves the last value
     * here.
     */
    int vote_num = 100;
    boolean is_alipay_wechatpay = true; //是否支付宝支付
    /**
     * The channel of the order last sent. Its answer and the paid dialog follow it, whatever is
     * selected meanwhile.
     */
    boolean is_order_alipay = true;
    /**
     * Set only in onResume and read only for the balance label.
     */
    private int shellBalance;

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    /**
     * Exactly one of the two arrows is selected: the Alipay one when is_alipay_wechatpay is true,
     * the WeChat one otherwise.
     */
    public void changePaySelect() {
        tv_alipay_arrow.setSelected(is_alipay_wechatpay);
        tv_wechat_pay_arrow.setSelected(!is_alipay_wechatpay);
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void initData() {


    }

    /**
     * Handles the five views that RechargeActivity_ViewBinding routes to onClick. Any other id
     * falls through the switch and does nothing.
     */
    public void onClick(View view) {
        String trim;
        switch (view.getId()) {

            case R.id.iv_reduce_bg:
                if (TextUtils.isEmpty(ed_vote_num.getText().toString().trim())) {
                    ToastUtil.getInstance().show("请输入充值数");
                    return;
                }
                // Lower bound: at 1 the minus button does nothing, and at 2 it gives 1. setText
                // then fires onTextChanged, which parses the same value back into vote_num.
                if (vote_num < 2) {
                    return;
                }
                vote_num = vote_num - 1;
                ed_vote_num.setText(vote_num + "");
                break;
            case R.id.iv_add_bg:
                if (TextUtils.isEmpty(ed_vote_num.getText().toString().trim())) {
                    ToastUtil.getInstance().show("请输入充值数");
                    return;
                }
                // Upper bound: at 999999999 the plus button stops, so the increment never takes
                // vote_num past that value.
                if (vote_num >= 999999999) {
                    return;
                }
                vote_num = vote_num + 1;
                ed_vote_num.setText(vote_num + "");
                break;
            case R.id.tv_recharge_click:   //充值直接跳到支付宝或微信支付
                trim = ed_vote_num.getText().toString().trim();
                if (TextUtils.isEmpty(trim) || trim.equals("0")) {
                    ToastUtil.getInstance().show("请输入充值数");
                    return;
                }
                // Channel code 2 goes with Alipay and 1 with WeChat. The amount is parsed from the
                // text, not taken from vote_num, although the watcher makes the two equal whenever
                // the text is non-empty.
                is_order_alipay = is_alipay_wechatpay;
                mPresenter.sendOrderInfo(new OrderEntity(is_alipay_wechatpay?2:1, Integer.valueOf(trim)));
                break;
            case R.id.ry_alipay:
                is_alipay_wechatpay = true;
                changePaySelect();
                break;
            case R.id.ry_wechatpay:
                is_alipay_wechatpay = false;
                changePaySelect();
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

        ed_vote_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves vote_num unchanged, so the plus and minus buttons check the
                // field for emptiness themselves instead of relying on vote_num.
                String trim = ed_vote_num.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    vote_num = Integer.valueOf(trim);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text starting with 0 is wiped. For example, typing 0 first, or deleting the
                // 1 from 100 (which leaves 00), ends with an empty field.
                if (s.toString().indexOf("0") == 0) {
                    s.clear();
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Draws the initial Alipay selection, since is_alipay_wechatpay starts true.
        changePaySelect();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Shows the balance of the first stored user. With no users stored, the label keeps its
        // previous text.
        List<UserBean> listAll = UserBean.listAll(UserBean.class);

        if (listAll == null || listAll.size() == 0) return;

        shellBalance = listAll.get(0).getShellBalance();
        tv_shell_num.setText("我的贝壳余额: " + shellBalance);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // Only ACTION_PAY_SUCCES is acted on; every other event code is ignored.
        if (eventAction.eventCode== EventAction.ACTION_PAY_SUCCES)
            rechargeSuccess(); //充值成功提示
    }

    //充值成功提示弹窗
    public void rechargeSuccess(){
        // Requests fresh user info first. The dialog text uses the order's channel, and vote_num
        // as it is when the event arrives.
        mPresenter.getUserInfo();
        new CommonBlackDialog(this).builder()
                .setTagIcon(R.drawable.icon_popup_success)
                .setTitle("充值成功")
                .setContentMsg("您已成功" + (is_order_alipay ? "支付宝" : "微信") + "充值贝壳 "+vote_num+" ")
                .setPositiveBtn("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish(); //直接关闭页面
                    }
                }).show();
    }

    @Override
    public void onOrderInfo(OrderResult data) {
        // A response without data shows a retry toast and starts no payment.
        if (data.getData() == null) {
            ToastUtil.getInstance().show("请稍后重试获取充值~");
            return;
        }
        OrderResult.DataBean dataBean = data.getData();
        // The order's channel decides which parameters are read and which SDK is called.
        if (!is_order_alipay) {
            PayUtils.weiXinPay(this, dataBean.getWxParam().getPartnerid(), dataBean.getWxParam().getPrepayid(), dataBean.getWxParam().getNoncestr(), dataBean.getWxParam().getTimestamp(), dataBean.getWxParam().getSign());
        } else {
            // On the Alipay path, an empty order string also ends with the retry toast instead of
            // calling the SDK.
            if (TextUtils.isEmpty(dataBean.getAliParam().getApresult())) {
                ToastUtil.getInstance().show("请稍后重试获取充值~");
                return;
            }
            PayUtils.aliPay(this, dataBean.getAliParam().getApresult());
        }
    }
}
