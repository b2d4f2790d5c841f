/*
 * Builds the message centre. initTitle sets a white title and a back arrow that finishes the
 * screen. initView puts an unread fragment and a read fragment into a pager whose adapter also
 * takes the tab titles, then links the TabLayout to that pager. Each page selection posts a
 * MESSAGE_REFRESH event on the EventBus. The screen opts into EventBus but handles no events
 * itself.
 */
package com.obravan.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obravan.R;
import com.obravan.adapter.VptitlePagerAdapter;
import com.obravan.base.EasyBaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.ui.main.fragment.RedMsgFragment;
import com.obravan.ui.main.fragment.UnRedMsgFragment;
import com.obravan.widget.EaseTitleBar;
import com.obravan.widget.NoscrollVieWPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Message centre: unread and read messages as two tabs.
 */
public class MeMessgaeActivity extends EasyBaseActivity {

    EaseTitleBar titleBar;
    TabLayout tablayout;
    NoscrollVieWPager vp;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MeMessgaeActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_me_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitle("消息");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        tablayout = findViewById(R.id.msg_tabs);
        vp = findViewById(R.id.msg_vp);
        ArrayList<Fragment> fras = new ArrayList<>();
        fras.add(UnRedMsgFragment.newInstance());
        fras.add(RedMsgFragment.newInstance());
        // The titles pair with fras by index, so reordering one list without the other puts the
        // wrong labels on the tabs.
        vp.setAdapter(new VptitlePagerAdapter(getSupportFragmentManager(), fras, new ArrayList<>(Arrays.asList("未读", "已读")), this));
        // Tapping a tab moves the pager; the pager ignores swipes, so the tabs are the only way to
        // switch pages.
        tablayout.setupWithViewPager(vp);
        // A tab shows its messages as they are now: the read tab picks up the ones just read.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The event carries no data and is posted on every selection, including a return
                // to a tab that was already shown.
                EventBus.getDefault().post(new EventAction<Void>(EventAction.MESSAGE_REFRESH));
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
