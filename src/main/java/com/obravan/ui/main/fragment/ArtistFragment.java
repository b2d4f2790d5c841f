/*
 * Shows a title bar and a tabbed pager for one game's artist library. initData or loadData asks
 * ArtistPresenter for the game's detail. onGameDetailInfoCallBack stores the result, loads its
 * main picture and asks the presenter for the pages. The presenter hands the page list back
 * through initFra, which passes the stored game's group string and id to the first page and
 * installs the pager adapter with the collected titles. The data field is shared state that the
 * detail callback must fill before initFra runs.
 */
package com.obravan.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravan.App.App;
import com.obravan.R;
import com.obravan.adapter.VptitlePagerAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.GameDetailEntity;
import com.obravan.interfaces.ArtistInterface;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.main.presenter.ArtistPresenter;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.ToastUtil;
import com.obravan.widget.EaseTitleBar;
import com.obravan.widget.NoscrollVieWPager;

import java.util.ArrayList;

public class ArtistFragment extends BaseFragment<ArtistInterface.IView, ArtistPresenter> implements ArtistInterface.IView {

    NoscrollVieWPager vp;
    EaseTitleBar titlebar;
    TabLayout tablayout;
    /**
     * Titles handed to VptitlePagerAdapter; each successful detail callback appends one entry, so
     * two responses leave two titles.
     */
    ArrayList<String> titlList = new ArrayList<>();//fragment的标题
    /**
     * Game detail from the last successful callback; null until then, and read by initFra and
     * share.
     */
    private GameDetailEntity.DataBean data;
    private String gameId;
    private int position = 0;
    public boolean state = false;
    TextView tv_title;
    ImageView iv_logo;
    Handler handler = new Handler();

    /**
     * Static launcher that opens GameDetailActivity for the given game, with the id carried in the
     * "id" intent extra.
     */
    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("id", gameId);
        context.startActivity(intent);
    }

    public static BaseFragment newInstance() {
        return new ArtistFragment();
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_artist;
    }

    @Override
    protected ArtistPresenter createPresenter() {
        return new ArtistPresenter(getActivity());
    }

    @Override
    protected void initData() {
        gameId = "1188785028499243009";
        // Links the tabs to the pager before any adapter exists, so the tabs fill in once initFra
        // sets the adapter.
        tablayout.setupWithViewPager(vp);

        // The detail is requested only when the app-wide network flag is set; otherwise the user
        // gets a toast and the pager stays empty.
        if (App.is_Network) {
            mPresenter.getGameDetailInfo(gameId);
        } else {
            ToastUtil.getInstance().show("网络异常，请检查网络");
        }
    }

    /**
     * Same request as initData but for a different fixed game id; the answer comes through the
     * same callback, which appends a further tab title.
     */
    public void loadData() {
        gameId = "1188744853484208129";
        tablayout.setupWithViewPager(vp);
        if (App.is_Network) {
            mPresenter.getGameDetailInfo(gameId);
        } else {
            ToastUtil.getInstance().show("网络异常，请检查网络");
        }
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Only the title bar is configured here, with white title text and a white back icon.
     */
    @Override
    protected void initView() {
        titlebar.setTitle("艺人库");
        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
    }

    @Override
    protected void setListener() {
    }

    private void share() {
        // Guard for sharing before the game detail has loaded: the user is told to leave and
        // retry.
        if (data == null) {
            ToastUtil.getInstance().show("活动信息获取异常，请退出重试~");
        }
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Receives the page list from the presenter; it requires data to be set and fraList to hold at
     * least one element. The "group" and "gameid" keys are the ones ArtistItemFragment reads in
     * initArgs, so the two must stay in sync.
     */
    @Override
    public void initFra(ArrayList<Fragment> fraList) {
        Bundle bundle = new Bundle();
        bundle.putString("group", data.getGroups());
        bundle.putString("gameid", data.getId());
        // Arguments are set only on the first page; any other pages keep the arguments they were
        // created with.
        fraList.get(0).setArguments(bundle);

        // getChildFragmentManager makes this fragment, not the hosting activity, the owner of the
        // pages.
        vp.setAdapter(new VptitlePagerAdapter(getChildFragmentManager(), fraList, titlList, getActivity()));
    }

    @Override
    public void onGameDetailInfoCallBack(GameDetailEntity bean) {
        // A null response or one without data is ignored, leaving data unchanged and no pages
        // built.
        if (bean != null && bean.getData() != null) {
            data = bean.getData();
            DrawableUtils.loadNoRoundImage(iv_logo, bean.getData().getMainPictureUrl());
            titlList.add("艺人列表");
            // The title must be added before this call, because the adapter built in initFra takes
            // titlList as it stands then.
            mPresenter.initFra();
        }
    }
}
