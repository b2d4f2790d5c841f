/*
 * Runs a phone-number and SMS-code login screen. Text watchers turn the get-code and login buttons
 * on as the two fields fill. Click handling checks the input and passes the phone, region and code
 * to LoginPresenter, which answers through onSendSmsCallBack and onLoginCallBack. The code field
 * can be filled in three ways: from the send-SMS response, from an SMS broadcast receiver
 * registered in onCreate and unregistered in onDestroy, or from an event-bus event. A successful
 * login stores the account, opens MainActivity and finishes this screen.
 */
package com.obravan.ui.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obravan.R;
import com.obravan.base.BaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.SmsResEntity;
import com.obravan.entity.UserBean;
import com.obravan.interfaces.LoginInterface;
import com.obravan.recerver.SMSBroadcastReceiver;
import com.obravan.ui.X5WebView;
import com.obravan.ui.login.presenter.LoginPresenter;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.utils.InputMethodUtils;
import com.obravan.utils.TimeCountUtils;
import com.obravan.utils.ToastUtil;
import com.obravan.utils.UserInfoUtil;
import com.obravan.widget.CommonTipsDialog;
import com.obravan.widget.RegionPickerDialog;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * <p>Description:登录页Activity<p>
 */

public class LoginActivity extends BaseActivity<LoginInterface.IView, LoginPresenter> implements LoginInterface.IView, SMSBroadcastReceiver.OnReceiveSMSListener{

    /**
     * These five view fields are assigned by the generated binder from the layout, and they stay
     * null until that binder has run.
     */
    EditText ed_phone;
    EditText ed_code;
    TextView getcode;
    TextView bt_login;
    TextView mTvRegion;
    /**
     * The watchers keep the trimmed field contents here, while onClick overwrites them with
     * untrimmed text before checking.
     */
    private String code;
    private String phone;
    /**
     * The dialing region sent with every SMS and login request starts as 86 and is replaced when
     * the user picks a region.
     */
    private String region = "86";
    private SMSBroadcastReceiver smsBroadcastReceiver;
    private IntentFilter intentFilter;
    /**
     * When it is non-empty, the login click rejects any code that differs from it; getCode clears
     * it before each request, so an empty value means no local comparison is made.
     */
    private String checkCode;
    /**
     * Holds the time of the last back press in milliseconds; at its starting value of 0, the first
     * press always falls outside the 2000 ms window.
     */
    private double lastTime;
    private Context contxt;
    /**
     * When this is false, both the back key and the back view do nothing.
     */
    public boolean ispermitfinish = true;
    private TimeCountUtils mTimeCountUtils;
    private int regionPosition;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The timer is bound to the get-code view with 59000 and 1000; getCode starts it, and
        // while its state flag is set the phone watcher leaves that view alone.
        mTimeCountUtils = new TimeCountUtils(getcode, 59000, 1000);
        InputMethodUtils.hide(LoginActivity.this, ed_phone);
        InputMethodUtils.hide(LoginActivity.this, ed_code);
        // Login stays disabled until the watchers have seen both a non-empty phone and a non-empty
        // code.
        bt_login.setClickable(false);
        RxPermissions rxPermissions = new RxPermissions(LoginActivity.this);
        // All five permissions are requested together and the callback gets one flag, so any
        // single denial shows the dialog whose confirm action calls openAppSettingManager.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
                .subscribe(granted -> {
                    if (!granted) {
                        new CommonTipsDialog(LoginActivity.this).builder()
                                .setMsg("您已经拒绝授予" + this.getResources().getString(R.string.app_name) + "应用获取读写权限,请打开设置-> 应用->下滑至权限管理打开")
                                .setOnComfirmClickListener(view -> openAppSettingManager())
                                .setOnCancelClickListener(view -> {
                                })
                                .show();
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is created and registered here to pair with the unregister in onDestroy;
        // incoming messages come back through onReceived.
        smsBroadcastReceiver = new SMSBroadcastReceiver();
        smsBroadcastReceiver.setOnReceiveSMSListener(this);
        intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority asks for this receiver to run ahead of other receivers when the
        // broadcast is ordered.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void setListener() {
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button updates use the value trimmed here, so a phone made only of spaces
                // leaves both buttons disabled.
                phone = ed_phone.getText().toString().trim();
                runOnUiThread(() -> {
                    bt_login.setClickable(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
                    bt_login.setSelected(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
                    // While the countdown flag is set, the get-code button keeps whatever state
                    // the timer gave it.
                    if (!mTimeCountUtils.state) {
                        getcode.setSelected(!TextUtils.isEmpty(phone));
                        getcode.setClickable(!TextUtils.isEmpty(phone));
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                runOnUiThread(() -> {
                    // A setText from code also fires this watcher, so codes filled from an SMS,
                    // the event bus or the send response enable login just as typing does.
                    code = ed_code.getText().toString().trim();
                    bt_login.setClickable(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
                    bt_login.setSelected(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // Unlike the watchers, this reads the text untrimmed, so surrounding spaces count
                // toward the six-character check: " 12345" fails and "123456" passes.
                phone = ed_phone.getText().toString();
                code = ed_code.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.getInstance().show("请输入验证码");
                    return;
                }
                if (code.length() != 6) {
                    ToastUtil.getInstance().show("请输入6位验证码");
                    return;
                }
                if (!TextUtils.isEmpty(checkCode)) {
                    if (!code.equals(checkCode)) {
                        ToastUtil.getInstance().show("请输入正确的验证码");
                        return;
                    }
                }
                // Stored users are cleared before the request, so the rows left afterwards are the
                // ones saved by onLoginCallBack, which then looks its row up by phone.
                if (UserBean.listAll(UserBean.class).size() > 0) {
                    KLog.e("UserBean.deleteAll:" + UserBean.deleteAll(UserBean.class));
                }
                mPresenter.onLogin(phone, region, code);

                break;
            case R.id.getcode:
                //获取手机号码
                phone = ed_phone.getText().toString();
                // Only the phone is checked here; getCode sends whatever region is currently
                // selected.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().show("请输入手机号码");
                    return;
                }
                getCode();
                break;
            case R.id.region:
                RegionPickerDialog pickerDialog = new RegionPickerDialog(LoginActivity.this).builder();
                // The picked code replaces both the label, shown as "+" followed by the code, and
                // the region used by later requests.
                pickerDialog.setOnRegionPickListener(regionCode -> {
                    mTvRegion.setText("+" + regionCode);
                    region = regionCode;
                });
                pickerDialog.show();
                break;
            case R.id.tv_back:
                Log.d("onKeyDown", ispermitfinish + "");
                if (!ispermitfinish) {
                    return;
                }
                // Two presses within 2000 ms end the process. A press at 10000 stores lastTime; a
                // press at 11500 gives 1500, which is under the limit, so System.exit runs; a
                // press at 12500 would instead reset lastTime and show the toast again.
                if (System.currentTimeMillis() - lastTime < 2000) {
                    System.exit(0);// 结束应用程序
                } else {
                    lastTime = System.currentTimeMillis();
                    ToastUtil.getInstance().show("再按一次退出应用");
                }
                break;
            case R.id.tv_player_protocol:
                Intent intent = new Intent(baseContext, X5WebView.class);
                // Opens the agreement page in X5WebView, which receives the address through the
                // WebUri extra.
                intent.putExtra("WebUri", "https://www.starapp.example/userPrivacy.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void getCode() {
        // Clearing the old code means a code kept from an earlier request cannot reject a new one;
        // the timer starts before the request, so the button counts down even if sending fails.
        checkCode = "";
        mTimeCountUtils.start();
        mPresenter.onSendSms(phone, region);
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        int eventCode = eventAction.eventCode;
        if (eventCode == EventAction.AUTO_GET_SMS_CODE) {
            // The cast assumes this event always carries a String; setting the text also triggers
            // the code watcher.
            String msg = (String) eventAction.data;
            ed_code.setText(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("onKeyDown", ispermitfinish + "");
            if (!ispermitfinish) {
                // Returning true consumes the back key, so the default handling never finishes the
                // activity.
                return true;
            }
            if (System.currentTimeMillis() - lastTime < 2000) {
                System.exit(0);// 结束应用程序
            } else {
                lastTime = System.currentTimeMillis();
                ToastUtil.getInstance().show("再按一次退出应用");
            }
            return true;
        }

        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginCallBack(LoginResEntity.DataBean loginResEntity) {
        // The token is stored through UserInfoUtil and also in a new UserBean row built from the
        // user part of the response.
        UserInfoUtil.getInstance().saveAccountInfo(this, phone, loginResEntity.getToken());
        LoginResEntity.DataBean.UserBean userBean = loginResEntity.getUser();
        UserBean bean = new UserBean(phone, loginResEntity.getToken(), userBean.getId(), userBean.getMoney(), userBean.getShellBalance(),
                userBean.getSeq(), userBean.getUpdatedBy(), userBean.getUpdatedDt(), userBean.getCreatedBy(), userBean.getCreatedDt(),
                userBean.getIsDeleted(), userBean.getVersion());
        bean.save();
        int size = UserBean.listAll(UserBean.class).size();
        // If the save left no rows, the method returns and the screen stays open.
        if (size == 0) return;
        // Reads the first row matching the phone for the welcome toast; after the deleteAll in
        // onClick, only rows saved since then can match.
        List<UserBean> beans = UserBean.find(UserBean.class, " phone = ? ", phone);
        ToastUtil.getInstance().show("用户" + beans.get(0).getPhone() + "登录成功,欢迎来到艺人通告");
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onSendSmsCallBack(SmsResEntity smsResEntity) {
        // Any result code other than the one compared here shows the server message and leaves the
        // code field unchanged, while the timer started in getCode keeps running.
        if (!smsResEntity.getResultCode().equals("00000")) {
            ToastUtil.getInstance().show(smsResEntity.getMessage());
            return;
        }
        // When the response carries data, that data goes straight into the code field.
        if (!TextUtils.isEmpty(smsResEntity.getData())) {
            ed_code.setText(smsResEntity.getData());
        }
        ToastUtil.getInstance().show("发送成功!");
    }

    @Override
    public void onReceived(String message) {
        // Called by the SMS receiver; the text is placed as it arrives, so the login check later
        // requires it to be exactly six characters.
        ed_code.setText(message);
    }
}
