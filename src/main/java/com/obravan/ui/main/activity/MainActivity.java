/*
 * Hosts the main screen. initView finds the pager and the tab bar and asks MainPresenter for the
 * pages, which come back through initFra. Checking a tab then shows the page at the same index;
 * the pager ignores swipes, so the tabs are the only way to move between pages. Every onResume
 * asks the presenter for the user info and the unread count, and a CHANGE_MESSAGE event asks for
 * the count alone. The count comes back through changeUnReadMsgNumber, which passes it on both as
 * an event and to the badge service.
 */
package com.obravan.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.obravan.R;
import com.obravan.adapter.VpNotitlePagerAdapter;
import com.obravan.badger.service.BadgeIntentService;
import com.obravan.base.BaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.interfaces.MainInterface;
import com.obravan.ui.main.presenter.MainPresenter;
import com.obravan.widget.NoscrollVieWPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Main screen: the four tabs of MainPresenter.initFra under a bottom bar in the same order. The
 * unread count goes to MeFragment (event 6) and to the launcher badge.
 */
public class MainActivity extends BaseActivity<MainInterface.IView, MainPresenter> implements MainInterface.IView {

    NoscrollVieWPager vp;
    RadioGroup rg_tabs;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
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
    protected void onEventComing(EventAction event) {
        // A message was read: count the unread ones again.
        if (event.eventCode == EventAction.CHANGE_MESSAGE) {
            mPresenter.unReadMsg();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        vp = findViewById(R.id.main_vp);
        rg_tabs = findViewById(R.id.main_tabs);
        // The pages come back later through initFra, so vp must already be found before this call.
        mPresenter.initFra();
    }

    @Override
    protected void setListener() {
        // The tab's index in the bar is its page.
        rg_tabs.setOnCheckedChangeListener((group, checkedId) ->
                vp.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every return to this screen, so changes made on other screens show up here.
        mPresenter.getUserInfo();
        mPresenter.unReadMsg();
    }

    @Override
    public void initFra(ArrayList<Fragment> frags) {
        // The pages keep the order of frags, which must match the order of the tabs because
        // setListener maps a tab's child index to a page.
        vp.setAdapter(new VpNotitlePagerAdapter(getSupportFragmentManager(), frags, this));
        // Keeps all four pages alive.
        vp.setOffscreenPageLimit(frags.size() - 1);
    }

    @Override
    public void onBannerListCallBack(String message) {

    }

    @Override
    public void onGameListCallBack(String message) {

    }

    @Override
    public void changeUnReadMsgNumber(int number) {
        EventBus.getDefault().post(new EventAction<>(EventAction.MSG_NUMBER, number));
        // The service gets the count as the badgeCount extra; a count of 0 is sent the same way as
        // any other.
        Intent intent = new Intent(this, BadgeIntentService.class);
        intent.putExtra("badgeCount", number);
        startService(intent);
    }
}
