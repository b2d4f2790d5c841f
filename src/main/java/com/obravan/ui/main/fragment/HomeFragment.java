/*
 * Home tab that shows a looping banner and a paged game list, with an empty-state panel that can
 * be tapped to reload. onResume asks the list to refresh. The loading listener set in setListener
 * resets the page to 1 on refresh and keeps the page on load-more, and both paths go through
 * loadData. loadData asks the presenter for a page, or calls onError(1) when offline. The
 * presenter answers through onGameListListener, onBannerListener or onError. The page counter
 * position is shared by all of these and decides whether a result replaces the list or is appended
 * to it.
 */
package com.obravan.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.App.App;
import com.obravan.R;
import com.obravan.adapter.GameInfoListAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.HomeBannerEntity;
import com.obravan.entity.HomeGameListEntity;
import com.obravan.interfaces.HomeInterface;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.main.presenter.HomePresenter;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.PhotosPagerActivity;
import com.obravan.utils.ToastUtil;
import com.obravan.utils.XRecyclerViewTool;
import com.obravan.widget.banner.BannerViewPager;
import com.obravan.widget.banner.PageBean;
import com.obravan.widget.banner.indicator.ZoomIndicator;
import com.obravan.widget.banner.transformer.MzTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *@Description: 首页
 */

public class HomeFragment extends BaseFragment<HomeInterface.IView, HomePresenter> implements HomeInterface.IView {

    BannerViewPager mBannerCountViewPager;

    ZoomIndicator zoomIndicator;

    XRecyclerView xry;

    ArrayList<HomeGameListEntity.DataBean.ListBean> gameList=new ArrayList<>();

    private GameInfoListAdapter gameInfoListAdapter;
    /**
     * Next page number to request; it starts at 1, is reset to 1 on refresh and only advances
     * after a non-empty page arrives.
     */
    private int position=1;

    RelativeLayout ry_re_refresh;

    public static BaseFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity());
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

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The adapter is built over the gameList instance itself, so appending to or clearing that
     * list and then notifying is how rows change.
     */
    @Override
    protected void setListener() {
        XRecyclerViewTool.initLoadAndMore(getActivity(), xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                position=1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        gameInfoListAdapter = new GameInfoListAdapter(getActivity(), gameList, R.layout.item_game_info);
        xry.setAdapter(gameInfoListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        xry.refresh();
    }

    /**
     * Offline, nothing is requested; onError(1) still ends the spinner and updates the empty-state
     * panel from whatever is already in the list.
     */
    private void loadData(){
        if (!App.is_Network){
            ToastUtil.getInstance().show("网络异常，请检查网络");
            onError(1);
            return;
        }
        mPresenter.onLoadGameList(position);
    }

    @Override
    protected void initView() {

    }

    /**
     * An empty list hides both the banner and its indicator, and nothing else is set up for it.
     */
    @Override
    public void onBannerListener(List<HomeBannerEntity.DataBean.ListBean> list) {
        if (list.size()==0){
            mBannerCountViewPager.setVisibility(View.GONE);
            zoomIndicator.setVisibility(View.GONE);
            return;
        }

        mBannerCountViewPager.setVisibility(View.VISIBLE);
        zoomIndicator.removeAllViewsInLayout();
        zoomIndicator.postInvalidate();
        zoomIndicator.setVisibility(View.VISIBLE);
        mBannerCountViewPager.setPageTransformer(false, new MzTransformer());
        // The loop time never goes below 3 seconds: Interval 5 gives 5000 ms, while Interval 1 or
        // 0 gives 3000 ms.
        mBannerCountViewPager.setmLoopTime((App.Interval>=3?App.Interval:3)*1000);
        mBannerCountViewPager.setmSwitchTime(600);
        mBannerCountViewPager.setIsLoop(true);

        mBannerCountViewPager.setPageListener(new PageBean.Builder<>().setDataObjects(list)
                .setIndicator(zoomIndicator).builder(),R.layout.loop_layout,(View v, Object data)->{
            HomeBannerEntity.DataBean.ListBean bean=(HomeBannerEntity.DataBean.ListBean)data;
            ImageView loop_icon=v.findViewById(R.id.loop_icon);
            DrawableUtils.loadNoRoundImage(loop_icon,bean.getUrl());
            TextView loop_text=v.findViewById(R.id.loop_text);
            loop_text.setText(bean.getBusiId());
            // forwardType 0 opens the banner image alone in the photo viewer, 1 opens the game
            // detail screen and 2 opens the player page, both using busiId. Any other value does
            // nothing on tap.
            loop_icon.setOnClickListener(view -> {
                switch (bean.getForwardType()){
                    case 0:
                        ArrayList<String> urls=new ArrayList<>();
                        urls.add(bean.getUrl());
                        PhotosPagerActivity.start(getActivity(), urls, urls, 0, 0, false);
                        break;
                    case 1:
                        GameDetailActivity.start(getActivity(), bean.getBusiId());
                        break;
                    case 2:
                        PlayerMainPageActivity.start(getActivity(), bean.getBusiId());
                        break;
                }
            });
        });
    }

    /**
     * On page 1 the old rows are dropped before the new ones are added, and later pages are
     * appended. Example: refresh with position 1 returns 10 rows, so the list holds 10 and
     * position becomes 2. A load-more returning 10 more gives 20 rows and position 3. An empty
     * page leaves position at 3, so the next load-more asks for page 3 again.
     */
    @Override
    public void onGameListListener(List<HomeGameListEntity.DataBean.ListBean> list) {
        if (position==1){
            xry.refreshComplete();
            gameList.clear();
            gameInfoListAdapter.notifyDataSetChanged();
        }else {
            xry.loadMoreComplete();
        }

        gameList.addAll(list);
        gameInfoListAdapter.notifyDataSetChanged();
        changeUi();
        if (list.size()==0)
            return;
        position++;
    }

    /**
     * Exactly one of the empty-state panel and the list is visible, chosen by whether gameList has
     * any rows.
     */
    private void changeUi(){
        ry_re_refresh.setVisibility(gameList.size()==0? View.VISIBLE:View.GONE);
        xry.setVisibility(gameList.size()==0? View.GONE:View.VISIBLE);
    }

    /**
     * Tapping the empty-state panel hides it, shows the list and starts a refresh, which reloads
     * page 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_re_refresh:
                ry_re_refresh.setVisibility(View.GONE);
                xry.setVisibility(View.VISIBLE);
                xry.refresh();
                break;
        }
    }

    @Override
    public void onError(int type) {
        // Type 0 does nothing. Type 1 updates the empty state and ends the refresh, or the
        // load-more when a later page was asked for.
        if (type==0){

        }else if (type==1){
            changeUi();
            if (position == 1) {
                xry.refreshComplete();
            } else {
                xry.loadMoreComplete();
            }
        }
    }
}
