/*
 * Shows the splash layout and prepares the React Native instance. After a 2.5-second delay it
 * opens the main screen for a logged-in user, or the login screen otherwise, and then closes
 * itself. A launch that only brings the task to the front finishes at once without scheduling the
 * jump. The back key is swallowed so that the wait cannot be cut short.
 */
package com.obravan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.obravan.reactnative.ReactInstance;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.utils.StatusBarTool;
import com.obravan.utils.UserInfoUtil;

public class SplashActivity extends FragmentActivity {
    Handler handler = new Handler();
    private static int DELAY = 2500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //activity被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here skips the status bar colour, the React setup and the delayed jump, so
            // an already running task is not sent to login or main a second time.
            finish();
        } else {
            /*设置状态栏颜色*/
            StatusBarTool.setColor(this, getResources().getColor(R.color.main_color), 1);
            /*初始化ReactNative的instance*/
            new ReactInstance();
            ReactInstance.init(this);
            /*延迟后跳转*/
            handler.postDelayed(this::goHome, DELAY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash destroyed before its delay ends (e.g. recreated) must not jump as well.
        handler.removeCallbacksAndMessages(null);
    }

    /*判断是否跳转到主页面*/
    private void goHome() {
        if (UserInfoUtil.getInstance().isLogin(SplashActivity.this)) {
            MainActivity.start(SplashActivity.this);
        } else {
            LoginActivity.start(SplashActivity.this);
        }
        // Finished only after the next screen is started, so the splash is not left in the back
        // stack.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //启动页屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
