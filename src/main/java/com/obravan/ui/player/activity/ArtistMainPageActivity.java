/*
 * Shows one artist's page: a header with photo, number, name, leader badge, intro and offer
 * message, a block of pictures, and a ranked vote list below, plus a share sheet. start() puts the
 * artist id in the intent, and initView reads it back. initView then inflates the picture header
 * into xry_rank and wires pull-to-refresh. Every onResume fires that refresh, which asks the
 * presenter to load the player. Results come back through the onload...CallBack methods. These
 * refill imgList and rankList in place, notify the adapters built over them, and keep the last
 * info result in res for share().
 */
package com.obravan.ui.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.PlayerInfoImgAdapter;
import com.obravan.adapter.RinkInfoAdapter;
import com.obravan.base.BaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.entity.FollowChangeEntity;
import com.obravan.entity.PlayerDetailVoteEntity;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.PlayerPicEntity;
import com.obravan.interfaces.PlayerMainPageInterface;
import com.obravan.net.Contacts;
import com.obravan.ui.player.presenter.PlayerMainInfoPresenter;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.ShareTool;
import com.obravan.utils.ToastUtil;
import com.obravan.utils.XRecyclerViewTool;
import com.obravan.widget.EaseTitleBar;
import com.obravan.widget.ShareActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ArtistMainPageActivity extends BaseActivity<PlayerMainPageInterface.IView, PlayerMainInfoPresenter> implements PlayerMainPageInterface.IView {

    EaseTitleBar titlebar;
    ImageView iv_user_img;
    TextView tv_index;
    TextView tv_name;
    ImageView iv_leader;
    TextView tv_des;
    TextView tv_more;
    TextView tv_offerMsg;
    XRecyclerView xry_rank;

    private String playerId;

    private PlayerInfoImgAdapter imgAdapter;
    private RinkInfoAdapter rinkAdapter;

    RecyclerView xry_img;

    /**
     * Last player-info result, possibly null; share() refuses to run while it is null.
     */
    private PlayerInfoEntity res;

    /**
     * Current user's position in the ranking, -1 until a vote list arrives; handed to
     * RinkInfoAdapter at construction and on every vote callback.
     */
    private int select = -1;
    /**
     * Follow flag: true when fellowStatus is non-zero, set by the info callback and onChangeState
     * just before changeState().
     */
    boolean state = false;

    ArrayList<String> imgList = new ArrayList<>();
    List<PlayerDetailVoteEntity.DataBean.ListBean> rankList = new ArrayList<>();

    private RelativeLayout ry_pic_refresh;
    RelativeLayout ry_vote_refresh;
    /**
     * Becomes true after the first non-null info callback, so the intro collapse setup runs at
     * most once per activity instance.
     */
    boolean descriptionState = false;

    /**
     * 跳转到球员详情
     *
     * @param activity
     * @param id       球员id
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, ArtistMainPageActivity.class);
        // The key "id" must match the one initView reads.
        intent.putExtra("id", id);
        activity.startActivity(intent);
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
        return R.layout.activity_artist_main_page;
    }

    @Override
    protected PlayerMainInfoPresenter createPresenter() {
        return new PlayerMainInfoPresenter(this);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
    }

    @Override
    protected void initTitle() {
        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titlebar.setLeftLayoutClickListener((v) -> finish());
        // Called before any data arrives, so it sees the default state of false.
        changeState();
    }

    @Override
    protected void initView() {
        // getStringExtra yields null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        playerId = getIntent().getStringExtra("id");
        ShareSDK.initSDK(this);
        // The header is added to xry_rank before its adapter is set.
        getHeadView();
        rinkAdapter = new RinkInfoAdapter(this, rankList, R.layout.item_player_main_page, select);
        imgList.clear();
        xry_rank.setAdapter(rinkAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, the first included, triggers the refresh listener, and that listener is the
        // only place this class starts a load.
        xry_rank.refresh();
    }

    /**
     * 获取头布局，添加到xry_rank
     */
    private void getHeadView() {
        // Inflated without a parent because it is attached as a header of xry_rank rather than
        // added to a layout.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_player_img, null, false);
        xry_img = (RecyclerView) view.findViewById(R.id.xry_img);
        ry_pic_refresh = (RelativeLayout) view.findViewById(R.id.ry_pic_refresh);
        ry_vote_refresh = (RelativeLayout) view.findViewById(R.id.ry_vote_refresh);
        xry_img.setLayoutManager(new LinearLayoutManager(this));
        imgList.clear();
        rankList.clear();
        xry_rank.addHeaderView(view);
        imgAdapter = new PlayerInfoImgAdapter(this, imgList, R.layout.item_player_img__info);
        xry_img.setAdapter(imgAdapter);
        XRecyclerViewTool.initLoad(this, xry_rank, "拼命为小主加载ing", "加载完毕....", true);
        xry_rank.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the player by id; onLoadMore is empty, so the list never pages.
                mPresenter.onloadPlayerInfo(playerId);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


    /**
     * 分享
     */
    private void share() {
        // Sharing needs loaded player data for the title, text, URL and image.
        if (res == null) {
            ToastUtil.getInstance().show("网络异常，请退出重试~");
            return;
        }
        // Channel 0 shares to WeChat and 1 to QQ, each with text, link and thumbnail; 2 shares to
        // Weibo with text and link only. Any other value leaves just type and title set before
        // share().
        ShareActionSheetDialog dialog = new ShareActionSheetDialog(this).builder().setOnShareListener((channel) -> {
            try {
                ShareTool shareTool = new ShareTool(this);
                shareTool.setType(ShareTool.Type.TYPE_URL);
                shareTool.setTitle("我是"+res.getData().getPlayerCall()+res.getData().getName());
                // For example, with gameId 3 and id 17 the link is the Contacts.H5 base followed
                // by vote/player/3/17.
                String url = Contacts.H5 + "vote/player/" + res.getData().getGameId() + "/" + res.getData().getId();
                switch (channel) {
                    case 0:
                        shareTool.setContent("我是"+res.getData().getGroupName()+res.getData().getPlayerCall()+res.getData().getName() + ",喜欢我的来为我投票吧~");
                        shareTool.setUrl(url);
                        shareTool.setChannel(ShareTool.Channel.WEIXIN);
                        shareTool.setNetImageUrl(res.getData().getThumbUrl());
                        break;
                    case 1:
                        shareTool.setContent("我是"+res.getData().getGroupName()+res.getData().getPlayerCall()+res.getData().getName() + ",喜欢我的来为我投票吧~");
                        shareTool.setUrl(url);
                        shareTool.setChannel(ShareTool.Channel.QQ);
                        shareTool.setNetImageUrl(res.getData().getThumbUrl());
                        break;
                    case 2:
                        shareTool.setChannel(ShareTool.Channel.WEIBO);
                        // For Weibo the whole message, a newline and the link go through setUrl,
                        // and no image is set.
                        shareTool.setUrl("我是"+res.getData().getGroupName()+res.getData().getPlayerCall()+res.getData().getName() + ",喜欢我的来为我投票吧~" + "\n" + url);
                        break;
                }
                shareTool.share();

            } catch (Exception e) {
                e.printStackTrace();

            }

        });
        dialog.show();

    }


    /**
     * 获取球员基本信息
     *
     * @param res
     */
    @Override
    public void onloadPlayerInfoCallBack(PlayerInfoEntity res) {
        // A null result stops the refresh indicator here; otherwise it is stopped by the vote-list
        // callback.
        if (res == null) {
            xry_rank.refreshComplete();
        }
        // Stored even when null, which makes share() show its toast instead of sharing.
        this.res = res;
        if (res != null && res.getData() != null) {
            DrawableUtils.loadNoRoundImage(iv_user_img, res.getData().getThumbUrl());
            tv_index.setText(res.getData().getUserNo() + "号");
            tv_name.setText(res.getData().getName());
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift.
            iv_leader.setVisibility(res.getData().getIsLeader() == 1 ? View.VISIBLE : View.INVISIBLE);
            tv_des.setText(res.getData().getIntro());
            tv_offerMsg.setText(res.getData().getOfferMsg());
            titlebar.setTitle("艺人详情");
            // A fellowStatus of 0 maps to not followed; any other value maps to followed.
            state = res.getData().getFellowStatus() != 0;
            changeState();
            if (!descriptionState) {
                // An intro longer than six lines is clipped to six with a trailing ellipsis, and
                // tv_more shows a down arrow; a shorter intro hides tv_more.
                if (tv_des.getLineCount() > 6) {
                    tv_des.setMaxLines(6);
                    tv_des.setEllipsize(TextUtils.TruncateAt.END);
                    Drawable top = getResources().getDrawable(R.drawable.downarrow);
                    // setCompoundDrawables draws with the drawable's own bounds, so a 15×15 px box
                    // is set first.
                    top.setBounds(0, 0, 15, 15);
                    tv_more.setCompoundDrawables(null, null, top, null);
                    tv_more.setVisibility(View.VISIBLE);
                } else
                    tv_more.setVisibility(View.INVISIBLE);
                descriptionState = true;
            }
        }
    }

    @Override
    public void onloadPlayerPicCallBack(PlayerPicEntity res) {
        // Shows the empty-picture placeholder from the list as it stands now; the same check runs
        // again after a successful refill.
        ry_pic_refresh.setVisibility(imgList.size() == 0 ? View.VISIBLE : View.GONE);
        if (res != null && res.getData() != null) {
            // Clears and notifies, then appends each picture's URL in response order and notifies
            // both adapters, the rank adapter included, since the pictures sit in its header.
            imgList.clear();
            imgAdapter.notifyDataSetChanged();
            for (int i = 0; i < res.getData().size(); i++) {
                imgList.add(res.getData().get(i).getUrl());
            }
            imgAdapter.notifyDataSetChanged();
            rinkAdapter.notifyDataSetChanged();
            ry_pic_refresh.setVisibility(imgList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onloadPlayerVoteListCallBack(PlayerDetailVoteEntity res) {
        // Ends the pull-to-refresh indicator on every vote callback, including a null one.
        xry_rank.refreshComplete();
        ry_vote_refresh.setVisibility(rankList.size() == 0 ? View.VISIBLE : View.GONE);
        if (res != null && res.getData() != null) {
            if (res.getData().getList() != null) {
                if (res.getData().getList() != null) {
                    rankList.clear();
                    rinkAdapter.notifyDataSetChanged();
                    rankList.addAll(res.getData().getList());
                    // setSelect is applied on every list, while the adapter is notified again
                    // after the refill only when myIndex is not -1.
                    select = res.getData().getMyIndex();
                    rinkAdapter.setSelect(select);
                    if (res.getData().getMyIndex() != -1) {
                        rinkAdapter.notifyDataSetChanged();
                    }
                    ry_vote_refresh.setVisibility(rankList.size() == 0 ? View.VISIBLE : View.GONE);
                }

            }

        }
    }

    @Override
    public void onChangeState(FollowChangeEntity event) {
        // A null event is ignored and the follow state is left unchanged.
        if (event == null) {
            return;
        }
        state = event.getData().getFellowStatus() != 0;
        changeState();
    }

    private void changeState() {
    }


}
