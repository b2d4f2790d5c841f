/*
 * Base screen that hosts a React Native component. initData fetches the shared manager before
 * initView mounts a new root view into the container, so BaseActivity must call them in that
 * order. Lifecycle calls and back presses are forwarded to the manager, and destroy unmounts the
 * view before releasing the host.
 */
package com.obravan.reactnative;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.obravan.R;
import com.obravan.base.EasyBaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.widget.EaseTitleBar;

import javax.annotation.Nullable;

/**
 * Base of the React Native screens: starts getMainComponentName() with getLaunchOptions() in a
 * ReactRootView on the shared manager, passes resume, pause, destroy and back on to it, and unmounts
 * the view at destroy.
 */
public abstract class ReactNativeActivity extends EasyBaseActivity implements DefaultHardwareBackBtnHandler {

    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;

    /**
     * Name of the registered JS component this screen shows.
     */
    @Nullable
    protected abstract String getMainComponentName();

    /**
     * Initial props of the component.
     */
    @Nullable
    protected abstract Bundle getLaunchOptions();

    @Override
    protected int getContentView() {
        return R.layout.activity_react_native;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void initData() {
        // The manager is application-wide, so every screen of this kind shares one instance.
        mReactInstanceManager = ReactInstance.getReactInstanceManager();
    }

    @Override
    protected void initTitle() {
        EaseTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView() {
        mReactRootView = new ReactRootView(this);
        ((FrameLayout) findViewById(R.id.react_container)).addView(mReactRootView);
        // Either abstract value may be null, as its annotation allows, and is passed on as is.
        mReactRootView.startReactApplication(mReactInstanceManager, getMainComponentName(), getLaunchOptions());
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected boolean isApplyEventBus() {
        // EventBus stays off for this screen.
        return false;
    }

    @Override
    protected void onEventComing(EventAction event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing this as the back handler lets the manager call invokeDefaultOnBackPressed when
        // JS does not use a back press.
        mReactInstanceManager.onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This screen's root view is unmounted first, and only then is the host marked destroyed
        // on the shared manager.
        mReactRootView.unmountReactApplication();
        mReactInstanceManager.onHostDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes to JS first; the system default runs only through invokeDefaultOnBackPressed.
        mReactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the base back behavior directly and skips the override above, which would send the
        // press back to the manager again.
        super.onBackPressed();
    }
}
