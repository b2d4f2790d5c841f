/*
 * Runs a countdown on a TextView through CountDownTimer; the caller constructs it with the total
 * time and the tick interval, then calls start.
 */
package com.obravan.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数且不可点击，结束后恢复为“获取验证码”
 */
public class TimeCountUtils extends CountDownTimer {
    private TextView mView;
    public boolean state;//true 表示正在倒计时

    public TimeCountUtils(TextView view, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        mView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // state turns true only at the first tick, not when the timer is constructed.
        state = true;
        mView.setClickable(false);
        // Integer division rounds down: with 59,500 ms left the label reads 59s.
        mView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        state = false;
        mView.setText("获取验证码");
        mView.setClickable(true);
    }
}
