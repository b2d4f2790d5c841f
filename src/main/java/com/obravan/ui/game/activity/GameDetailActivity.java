/*
 * Shows one game's detail screen from an id extra. When App.is_Network is true, it asks
 * GamePresenter for the detail. onGameDetailInfoCallBack then fills the logo, title and
 * remaining-time label, adds three tab titles and calls mPresenter.initFra. initFra hands
 * arguments to three fragments and installs them in the pager that the tabs follow. While voting
 * is open, changeTime and formatTime rerun each second on handler to refresh the count-down label
 * and the public state flag.
 */
package com.obravan.ui.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.obravan.App.App;
import com.obravan.R;
import com.obravan.adapter.VptitlePagerAdapter;
import com.obravan.base.BaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.entity.GameDetailEntity;
import com.obravan.interfaces.GameDetailInterface;
import com.obravan.net.Contacts;
import com.obravan.ui.game.presenter.GamePresenter;
import com.obravan.utils.DateUtils;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.ShareTool;
import com.obravan.utils.ToastUtil;
import com.obravan.widget.EaseTitleBar;
import com.obravan.widget.NoscrollVieWPager;
import com.obravan.widget.ShareActionSheetDialog;

import java.util.ArrayList;

public class GameDetailActivity extends BaseActivity<GameDetailInterface.IView, GamePresenter> implements GameDetailInterface.IView {

    ImageView iv_logo;
    TextView tv_title;
    TextView tv_over_date;
    EaseTitleBar titlebar;
    TabLayout tablayout;
    NoscrollVieWPager vp;

    private String gameId;
    /**
     * Stays null until a callback brings non-null data; share checks it before building anything.
     */
    private GameDetailEntity.DataBean data;
    /**
     * Tab titles are appended in the callback in the same order as fragment indices 0 to 2.
     */
    ArrayList<String> titlList = new ArrayList<>();

    /**
     * The id goes into the "id" extra, which onCreate reads back into gameId.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getIntent().getStringExtra("id");
        // The tabs take their titles from whatever adapter initFra later sets on vp.
        tablayout.setupWithViewPager(vp);
        // With no network, no request is made, so data stays null and share only shows a toast.
        if (!App.is_Network) {
            ToastUtil.getInstance().show("网络异常，请检查网络");
            return;
        }
        mPresenter.getGameDetailInfo(gameId);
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
    protected int getContentView() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void onEventComing(EventAction event) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The share SDK is initialised here, before share can be reached from the title bar.
        ShareSDK.initSDK(this);
        titlebar.setTitle("活动主页");
        titlebar.setTitleColor(this.getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titlebar.setRightImageResource(R.drawable.icon_navigation_share_white);
        titlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // This default label stays until onGameDetailInfoCallBack replaces it.
        tv_over_date.setText("已终止");
    }

    private void share() {
        if (data == null){
            ToastUtil.getInstance().show("活动信息获取异常，请退出重试~");
            return;
        }
        new ShareActionSheetDialog(GameDetailActivity.this).builder().setOnShareListener(item -> {
                try {
                    ShareTool shareTool = new ShareTool(GameDetailActivity.this);
                    shareTool.setType(ShareTool.Type.TYPE_URL);
                    shareTool.setTitle(data.getName() + "");
                    // The same link, built from Contacts.H5 plus the game id, is used for the
                    // first two channels and appended to the text for the third.
                    String shareUrl = Contacts.H5 + "vote/game/" + data.getId();
                    // The item is the index picked in the sheet. Any index other than 0, 1 or 2
                    // leaves the channel unset, but share is still called.
                    switch (item) {
                        case 0://微信
                            shareTool.setContent("一起来看活动:'" + data.getName() + "'吧~");
                            shareTool.setUrl(shareUrl);
                            shareTool.setChannel(ShareTool.Channel.WEIXIN);
                            shareTool.setNetImageUrl(data.getMainPictureUrl());
                            break;
                        case 1://QQ
                            shareTool.setContent("一起来看活动:'" + data.getName() + "'吧~");
                            shareTool.setUrl(shareUrl);
                            shareTool.setChannel(ShareTool.Channel.QQ);
                            shareTool.setNetImageUrl(data.getMainPictureUrl());
                            break;
                        case 2://微博
                            shareTool.setChannel(ShareTool.Channel.WEIBO);
                            // For this channel, the text and link go together into the url field,
                            // with no separate content or image.
                            shareTool.setUrl("一起来看活动:'" + data.getName() + "'吧~\n" + shareUrl);
                            break;
                    }
                    shareTool.share();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }).show();
    }

    @Override
    protected void initData() {
    }

    /**
     * Needs data to be non-null and at least three fragments. Index 0 gets the group and gameid, 1
     * gets the gameid, and 2 gets the gameid, the intro and a "start至end" date range.
     */
    @Override
    public void initFra(ArrayList<Fragment> fras) {   

        Bundle listArgs = new Bundle();
        listArgs.putString("group",data.getGroups());
        listArgs.putString("gameid",data.getId());
        fras.get(0).setArguments(listArgs);

        Bundle rankingArgs = new Bundle();
        rankingArgs.putString("gameid",data.getId());
        fras.get(1).setArguments(rankingArgs);

        Bundle introArgs = new Bundle();
        introArgs.putString("gameid",data.getId());
        introArgs.putString("des",data.getIntro());
        introArgs.putString("date",DateUtils.formatDataStr(DateUtils.formatData(data.getVoteStart()))+"至"
                +DateUtils.formatDataStr(DateUtils.formatData(data.getVoteEnd())));
        fras.get(2).setArguments(introArgs);

        vp.setAdapter(new VptitlePagerAdapter(getSupportFragmentManager(), fras, titlList, GameDetailActivity.this));
        // A limit of 2 keeps all three pages alive while any one is shown.
        vp.setOffscreenPageLimit(2);
        // position is never changed, so the pager always opens on the first tab.
        vp.setCurrentItem(position);
    }

    @Override
    protected void setListener() {

    }

    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected GamePresenter createPresenter() {
        return new GamePresenter(this);
    }

    @Override
    public void onGameDetailInfoCallBack(GameDetailEntity info) {
        if (info != null && info.getData() != null) {
            data =info.getData();
            DrawableUtils.loadNoRoundImage(iv_logo,info.getData().getMainPictureUrl());
            tv_title.setText(info.getData().getName());
            // voteEnd is in epoch milliseconds, compared against currentTimeMillis.
            voteEnd = DateUtils.formatData(info.getData().getVoteEnd());
            // state is true while the end time has not yet passed.
            state = voteEnd>=System.currentTimeMillis();
            // formatTime also sets the day to second fields that changeTime reads. For example,
            // 90061000 ms left shows 1天1小时1分1秒.
            tv_over_date.setText(voteEnd <System.currentTimeMillis() ? "已终止" : formatTime((voteEnd -System.currentTimeMillis())));
            if (voteEnd>System.currentTimeMillis())changeTime();
            titlList.add(data.getPlayerCall()+"列表");
            titlList.add("得票排行榜");
            titlList.add("活动简介");
            mPresenter.initFra();
        }
    }

    public boolean state = false;

    /**
     * Reschedules itself every second on handler until formatTime leaves day, hour, minute and
     * second all zero, or below zero when a tick came late.
     */
    public void changeTime() {
        // Reads the units from the last formatTime call, so the first call must follow one, as it
        // does in onGameDetailInfoCallBack.
        if (day <= 0 && hour <= 0 && minute <= 0 && second <= 0) {
            state = false;
            tv_over_date.setText("已终止");
        } else {
            state =true;
            // Each tick recomputes from the clock instead of counting down a stored value, so a
            // late tick does not make the display drift.
            handler.postDelayed(() -> {
                formatTime(voteEnd - System.currentTimeMillis());
                changeTime();
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the count-down, which would otherwise keep this screen and its views alive.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Set once from the detail's vote end, then read on every tick.
     */
    private long voteEnd;
    /**
     * Written by formatTime and read by changeTime to decide whether to stop.
     */
    private long day, hour, minute, second;

    /**
     * The handler is created along with the activity, so its delayed callbacks run on the main
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Splits millis by successive remainders and skips zero units. For example, 3723500 gives
     * 1小时2分3秒, and 3600000 gives 1小时. Anything under one second, or negative, yields an empty
     * string, which shows 已终止 and sets state to false.
     */
    public String formatTime(Long millis) {                                                                      //格式化时间
        final Integer ms = 1000; // 秒
        final Integer mi = ms * 60; // 分
        final Integer hh = mi * 60; // 小时
        final Integer dd = hh * 24; // 天
        day = millis / dd;
        hour = (millis - day * dd) / hh;
        minute = (millis - day * dd - hour * hh) / mi;
        second = (millis - day * dd - hour * hh - minute * mi) / ms;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        // From a handler tick this already runs on the main thread, so runOnUiThread applies the
        // label at once.
        runOnUiThread(() -> {
            state = !TextUtils.isEmpty(sb.toString());
            tv_over_date.setText(TextUtils.isEmpty(sb.toString()) ? "已终止" : sb.toString());
        });
        return sb.toString();
    }

    /**
     * Never changed after this, so initFra always selects page 0.
     */
    private int position = 0;
}
