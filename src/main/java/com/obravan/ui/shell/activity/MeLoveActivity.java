/*
 * Shows a FavesFragment below a title bar whose left button closes the screen. The activity only
 * supplies the layout, the back button and the fragment, and returns true from both base-class
 * switches for view binding and the event bus.
 */
package com.obravan.ui.shell.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.obravan.R;
import com.obravan.base.EasyBaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.ui.main.fragment.FavesFragment;
import com.obravan.widget.EaseTitleBar;

public class MeLoveActivity extends EasyBaseActivity {

    @BindView(R.id.titlebar)
    EaseTitleBar titleBar;

    /**
     * Starts the screen with a bare Intent; the activity reads no extras, so none are needed.
     */
    public static void start(Activity mContext) {
        mContext.startActivity(new Intent(mContext, MeLoveActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_love;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The fragment goes into the R.id.mylove container of activity_my_love; commit() is
        // asynchronous, so the fragment is not attached yet when this method returns. A recreated
        // screen keeps the fragment it restored.
        if (getSupportFragmentManager().findFragmentById(R.id.mylove) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mylove, new FavesFragment());
        transaction.commit();
    }

    @Override
    protected void initTitle() {
        titleBar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        // The left button only finishes this activity, which returns to whatever screen launched
        // it.
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        // titleBar is assigned only by MeLoveActivity_ViewBinding, so initTitle depends on this
        // switch being on.
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
