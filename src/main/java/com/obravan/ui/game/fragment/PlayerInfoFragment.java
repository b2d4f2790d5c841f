/*
 * Shows a player detail page: an XRecyclerView whose header, inflated in initHead, holds a date, a
 * description and two horizontal strips for videos and pictures. initView reads the gameid, date
 * and des arguments, builds the header, installs a one-row adapter under it, and triggers a
 * refresh. Each refresh asks the presenter to load player info for gameid. Video and picture
 * results arrive through onPlayerInfoVideoCallBack and onPlayerInfoPicCallBack, which install new
 * adapters on the strips and show a tap-to-retry panel when a list is empty. The header fields are
 * set only by initHead, since PlayerInfoFragment_ViewBinding binds xry alone.
 */
package com.obravan.ui.game.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.PlayerInfoAdapter;
import com.obravan.adapter.PlayerInfoHideAdapter;
import com.obravan.adapter.PlayerInfoVideoAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.GamePlayerPicEntity;
import com.obravan.entity.GamePlayerVideoEntity;
import com.obravan.interfaces.PlayerDetailInfoInterFace;
import com.obravan.ui.game.presenter.PlayerInfoPresenter;
import com.obravan.utils.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员详细信息
 */
public class PlayerInfoFragment extends BaseFragment<PlayerDetailInfoInterFace.IView, PlayerInfoPresenter> implements PlayerDetailInfoInterFace.IView {

    XRecyclerView xry;
    TextView tv_date;
    private String gameid;
    private String date;
    private String des;
    RecyclerView xry_video;
    RecyclerView xry_img;
    private PlayerInfoAdapter imgAdapter;
    private PlayerInfoVideoAdapter videoAdapter;
    private PlayerInfoHideAdapter playerInfoHideAdapter;
    TextView tv_des;
    RelativeLayout ry_video_refresh;
    RelativeLayout ry_img_refresh;
    RelativeLayout ry_des_refresh;
    /**
     * One-element list backing playerInfoHideAdapter, which gives the XRecyclerView a single body
     * row beneath its header.
     */
    private ArrayList<String> placeholderRows;

    @Override
    protected void onEventComing(EventAction eventAction) {

    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_player_info;
    }

    @Override
    protected PlayerInfoPresenter createPresenter() {
        return new PlayerInfoPresenter(getActivity());
    }

    public static PlayerInfoFragment newInstance() {
        return new PlayerInfoFragment();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        gameid = getArguments().getString("gameid");
        date = getArguments().getString("date");
        des = getArguments().getString("des");
        // Must run before the text and visibility calls below, which use the header views it looks
        // up.
        initHead();
        placeholderRows = new ArrayList<>();
        placeholderRows.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1565857524&di=55eb84749df39b2eeba62e2fca4181ea&imgtype=jpg&er=1&src=http%3A%2F%2Fxnnews.com.cn%2Fwenyu%2Flxsj%2F201806%2FW020180611635011098050.jpg");
        playerInfoHideAdapter = new PlayerInfoHideAdapter(getActivity(), placeholderRows, R.layout.item_player_img_video_info);
        xry.setAdapter(playerInfoHideAdapter);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped right after the request is issued, without
                // waiting for either callback; load-more does nothing here.
                mPresenter.onLoadPlayerInfo("" + gameid);
                xry.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
        tv_des.setText(des);
        // With a null or empty des the retry panel shows and the text view hides; otherwise the
        // reverse.
        ry_des_refresh.setVisibility(TextUtils.isEmpty(des) ? View.VISIBLE : View.GONE);
        tv_des.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
        tv_date.setText(date);
        // Starts the first load through the loading listener's onRefresh.
        xry.refresh();
    }

    private void initHead() {
        // Inflated with no parent and added as xry's header at the end of this method, so its
        // child views are looked up here by hand.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_player_info_head, null, false);
        tv_date = view.findViewById(R.id.tv_date);
        xry_video = view.findViewById(R.id.xry_video);
        xry_img = view.findViewById(R.id.xry_img);
        tv_des = view.findViewById(R.id.tv_des);
        ry_video_refresh = view.findViewById(R.id.ry_video_refresh);
        ry_img_refresh = view.findViewById(R.id.ry_img_refresh);
        ry_des_refresh = view.findViewById(R.id.ry_des_refresh);
        // Each of the three retry panels hides itself and reloads the whole page, so videos and
        // pictures are requested again together.
        ry_video_refresh.setOnClickListener((v) -> {
            ry_video_refresh.setVisibility(View.GONE);
            xry.refresh();
        });
        ry_img_refresh.setOnClickListener((v) -> {
            ry_img_refresh.setVisibility(View.GONE);
            xry.refresh();
        });
        ry_des_refresh.setOnClickListener((v) -> {
            ry_des_refresh.setVisibility(View.GONE);
            xry.refresh();
        });
        // Each strip needs its own LinearLayoutManager, since one layout manager can be attached
        // to only one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xry_video.setLayoutManager(manager);


        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        xry_img.setLayoutManager(manager2);
        XRecyclerViewTool.initLoad(getActivity(), xry, "拼命为小主加载...", "加载完毕...", false);

        xry.addHeaderView(view);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setListener() {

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
    public void onPlayerInfoVideoCallBack(List<GamePlayerVideoEntity.DataBean> list) {
        // A new adapter is built on every result rather than updating the old one, and the outer
        // list is notified as well. An empty list shows the video retry panel; list must be
        // non-null because size() is called on it.
        videoAdapter = new PlayerInfoVideoAdapter(getActivity(), list, R.layout.item_player_img_video_info);
        xry_video.setAdapter(videoAdapter);
        playerInfoHideAdapter.notifyDataSetChanged();
        ry_video_refresh.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerInfoPicCallBack(List<GamePlayerPicEntity.DataBean> list) {
        // Same flow as the video callback, driving the picture strip and the picture retry panel.
        imgAdapter = new PlayerInfoAdapter(getActivity(), list, R.layout.item_player_img_video_info, 0);
        xry_img.setAdapter(imgAdapter);
        playerInfoHideAdapter.notifyDataSetChanged();
        ry_img_refresh.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
