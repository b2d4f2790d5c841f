/*
 * Shows one player's profile page for the id that start puts in the "id" extra. The XRecyclerView
 * xry_rank carries a header, inflated separately, that holds the picture list and two empty-state
 * views. Pulling the list, or resuming the activity, asks the presenter for player info. Results
 * come back through the IView callbacks, which fill the header, imgList and rankList; res caches
 * the last info response and gates the follow, vote and share actions. The follow flag state is
 * set by each info or follow result and pushed to the views by changeState.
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
import com.obravan.ui.shell.activity.PlayerVoteActivity;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.ShareTool;
import com.obravan.utils.StringUtil;
import com.obravan.utils.ToastUtil;
import com.obravan.utils.XRecyclerViewTool;
import com.obravan.widget.EaseTitleBar;
import com.obravan.widget.ShareActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选手信息详情
 */
public class PlayerMainPageActivity extends BaseActivity<PlayerMainPageInterface.IView, PlayerMainInfoPresenter> implements PlayerMainPageInterface.IView {
    /**
     * The fields down to tv_focus_state are assigned by PlayerMainPageActivity_ViewBinding from
     * the activity layout. xry_img, ry_pic_refresh and ry_vote_refresh live in the header, so
     * getHeadView looks them up instead.
     */
    EaseTitleBar titlebar;
    ImageView iv_user_img;
    TextView tv_index;
    TextView tv_name;
    ImageView iv_leader;
    TextView tv_des;
    TextView tv_more;
    TextView tv_rank_num;
    TextView tv_vote_num;
    TextView tv_check_num;
    RelativeLayout rv_self;
    TextView tv_self_rank_index;
    TextView tv_self_vote;
    TextView tv_star_rank_name;
    TextView tv_game_name;
    XRecyclerView xry_rank;
    TextView tv_focus;
    TextView tv_focus_state;
    RecyclerView xry_img;
    private RelativeLayout ry_pic_refresh;
    RelativeLayout ry_vote_refresh;
    private RinkInfoAdapter rinkAdapter;
    private PlayerInfoImgAdapter imgAdapter;
    /**
     * Row index of the current user in rankList, or -1 when the user is absent; it starts at -1
     * and each rank-list response replaces it before it is passed to rinkAdapter.
     */
    private int select = -1;
    // 选手的id
    private String playerId;
    // 选手的详情
    private PlayerInfoEntity res;
    // 关注状态
    boolean state = false;

    // 图片列表
    ArrayList<String> imgList=new ArrayList<>();
    // 排名列表
    List<PlayerDetailVoteEntity.DataBean.ListBean> rankList = new ArrayList<>();


    // 介绍文案的状态
    boolean descriptionState = false;

    /**
     * Opens this screen for one player; the id travels as the "id" extra, which initView reads
     * back.
     */
    public static void start(Activity activity, String playerId) {
        Intent intent = new Intent(activity, PlayerMainPageActivity.class);
        intent.putExtra("id", playerId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_player_main_page;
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
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the player id and initializes ShareSDK before any share can run. It then builds the
     * header and attaches rinkAdapter to xry_rank only after the header has been added. No request
     * is sent here; loading is left to the refresh started in onResume.
     */
    @Override
    protected void initView() {
        playerId = getIntent().getStringExtra("id");
        ShareSDK.initSDK(this);

        getHeadView();
        // The adapter keeps a reference to rankList, so the callbacks change rows by mutating that
        // same list and notifying; the field is never reassigned.
        rinkAdapter = new RinkInfoAdapter(this, rankList, R.layout.item_player_main_page, select);
        imgList.clear();
        xry_rank.setAdapter(rinkAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the refresh runs the loading listener's onRefresh, so player info is requested
        // again each time the page returns to the foreground, for example after coming back from
        // the vote screen.
        xry_rank.refresh();
    }

    /*
    *  获取头布局
    * */
    private void getHeadView() {
        // Inflated with a null parent because xry_rank places the header itself; its child views
        // are looked up on headView because they are not part of the activity layout.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_player_img, null, false);
        xry_img=headView.findViewById(R.id.xry_img);
        ry_pic_refresh = headView.findViewById(R.id.ry_pic_refresh);
        ry_vote_refresh = headView.findViewById(R.id.ry_vote_refresh);
        xry_img.setLayoutManager(new LinearLayoutManager(this));
        imgList.clear();
        rankList.clear();
        xry_rank.addHeaderView(headView);
        // imgAdapter also holds imgList by reference, and onloadPlayerPicCallBack refills that
        // list in place.
        imgAdapter=new PlayerInfoImgAdapter(this,imgList,R.layout.item_player_img__info);
        xry_img.setAdapter(imgAdapter);

        XRecyclerViewTool.initLoad(PlayerMainPageActivity.this, xry_rank, "拼命为小主加载ing", "加载完毕....", true);
        xry_rank.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only player info is requested here. Load-more is left empty and rankList is
                // cleared on each response, so the ranking shows what a single response holds.
                mPresenter.onloadPlayerInfo(playerId);
            }

            @Override
            public void onLoadMore() {

            }

        });


    }

    @Override
    protected void initTitle() {
        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titlebar.setRightImageResource(R.drawable.icon_navigation_share_white);
        titlebar.setLeftLayoutClickListener(view -> {
            finish();
        });
        titlebar.setRightLayoutClickListener(view -> {
            share();
        });
        // Applies the initial state of false, which hides tv_focus until an info response marks
        // the player as followed.
        changeState();
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected PlayerMainInfoPresenter createPresenter() {
        return new PlayerMainInfoPresenter(this);
    }

    /**
     * Click handler for the four views that PlayerMainPageActivity_ViewBinding wires up.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_star:
                PlayerStarActivity.start(this, playerId);
                break;
            case R.id.ry_focus:
                // Following needs a loaded player; until an info response with data arrives, the
                // click is ignored.
                if (res == null || res.getData() == null) {
                    return;
                }
                // The presenter sends the follow change, and a follow result is applied through
                // onChangeState.
                mPresenter.onFollowState(playerId);
                break;

            case R.id.tv_more:
                // A limit below Integer.MAX_VALUE means the text is collapsed, so the click
                // expands it fully and shows an up arrow. Otherwise the text folds back to 6 lines
                // and shows a down arrow.
                if (tv_des.getMaxLines() < Integer.MAX_VALUE) {
                    tv_des.setMaxLines(Integer.MAX_VALUE);
                    tv_more.setText("收起");
                    Drawable upDrawable = getResources().getDrawable(R.drawable.uparrow);
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // the 15 by 15 pixel box must be set first or the arrow has no size.
                    upDrawable.setBounds(0, 0, 15, 15);
                    tv_more.setCompoundDrawables(null, null, upDrawable, null);
                } else {
                    tv_des.setMaxLines(6);
                    tv_more.setText("显示更多");
                    Drawable downDrawable = getResources().getDrawable(R.drawable.downarrow);
                    downDrawable.setBounds(0, 0, 15, 15);
                    tv_more.setCompoundDrawables(null, null, downDrawable, null);
                }
                break;
            case R.id.tv_vote_click:
                if (res == null || res.getData() == null) {
                return;
                 }
                PlayerVoteActivity.start(this, playerId);
                break;

        }
    }

    /**
     * 状态改变
     */
    private void changeState() {
        // When state is true, tv_focus is shown and tv_focus_state is marked selected. When it is
        // false, tv_focus is set to GONE so it takes no space.
        tv_focus.setVisibility(state ? View.VISIBLE : View.GONE);
        tv_focus_state.setSelected(state);
    }

    /*分享*/
    private void share() {
        // res or its data is null when nothing has loaded yet, and every share text below is built
        // from it.
        if (res == null || res.getData() == null) {
            ToastUtil.getInstance().show("网络异常，请退出重试~");
            return;
        }
        // The dialog reports the chosen channel index. Indexes 0 and 1 share the same message,
        // link and thumbnail to WeChat and QQ. Index 2 joins the message and link into one string
        // for Weibo and sends no image. Any other index leaves only the type and title set before
        // share runs.
        new ShareActionSheetDialog(this).builder().setOnShareListener(position -> {

            try {
                ShareTool shareTool = new ShareTool(PlayerMainPageActivity.this);
                shareTool.setType(ShareTool.Type.TYPE_URL);
                shareTool.setTitle("我是" + res.getData().getPlayerCall() + res.getData().getName() );
                // The link is the H5 vote page for the game id and the player id; for example,
                // game 12 and player 34 give Contacts.H5 + "vote/player/12/34".
                String url = Contacts.H5 + "vote/player/" + res.getData().getGameId() + "/" + res.getData().getId();
                switch (position) {
                    case 0:
                        // 微信
                        shareTool.setContent("我是" + res.getData().getGroupName() + res.getData().getPlayerCall() +
                                res.getData().getName() + ",喜欢我的来为我投票吧~");
                        shareTool.setUrl(url);
                        shareTool.setChannel(ShareTool.Channel.WEIXIN);
                        shareTool.setNetImageUrl(res.getData().getThumbUrl());
                        break;
                    case 1:
                        // qq
                        shareTool.setContent("我是" + res.getData().getGroupName() + res.getData().getPlayerCall() +
                                res.getData().getName() + ",喜欢我的来为我投票吧~");
                        shareTool.setUrl(url);
                        shareTool.setChannel(ShareTool.Channel.QQ);
                        shareTool.setNetImageUrl(res.getData().getThumbUrl());
                        break;
                    case 2:
                        // 微博
                        shareTool.setChannel(ShareTool.Channel.WEIBO);
                        shareTool.setUrl("我是" + res.getData().getGroupName() + res.getData().getPlayerCall() +
                                res.getData().getName() + ",喜欢我的来为我投票吧~\n" + url);
                        break;
                }
                shareTool.share();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).show();

    }

    /**
     * 获取选手信息回调
     */
    @Override
    public void onloadPlayerInfoCallBack(PlayerInfoEntity res) {
        // A null response ends the pull spinner here; after a non-null response, the rank-list
        // callback ends it. res is stored even when it is null, which makes the click handlers
        // ignore follow and vote again.
        if(res==null){
            xry_rank.refreshComplete();
        }
        this.res = res;
        if (res == null || res.getData() == null) {
            return;
        }
        DrawableUtils.loadNoRoundImage(iv_user_img, res.getData().getThumbUrl());
        tv_index.setText(res.getData().getUserNo() + "号");
        tv_name.setText(res.getData().getName());

        // The leader badge shows only when getIsLeader() returns 1; INVISIBLE keeps its space in
        // the row.
        iv_leader.setVisibility(res.getData().getIsLeader() == 1 ? View.VISIBLE : View.INVISIBLE);
        tv_des.setText(res.getData().getIntro());
        tv_rank_num.setText(res.getData().getRanking() + "");
        tv_vote_num.setText(res.getData().getShellAmountSum() + "");
        tv_check_num.setText(res.getData().getViews() + "");
        // An empty star rank name is replaced by fixed placeholder text rather than left blank.
        tv_star_rank_name.setText(StringUtil.isEmptyString(res.getData().getStarRankName()) ? "尚未满足条件" : res.getData().getStarRankName());
        tv_game_name.setText(String.format("活动:%s", res.getData().getGameName()));
        titlebar.setTitle(res.getData().getPlayerCall() + "详情");
        // Any non-zero follow status counts as followed.
        state = res.getData().getFellowStatus() != 0;
        changeState();
        // The collapse check runs once per activity instance, on the first response with data, so
        // later reloads keep whatever state the user chose. A description longer than 6 lines is
        // cut to 6 with an ellipsis and gets the toggle. A shorter one hides the toggle but keeps
        // its space.
        if (!descriptionState) {
            if (tv_des.getLineCount()>6) {
                tv_des.setMaxLines(6);
                tv_des.setEllipsize(TextUtils.TruncateAt.END);
                Drawable downDrawable = getResources().getDrawable(R.drawable.downarrow);
                downDrawable.setBounds(0, 0, 15, 15);
                tv_more.setCompoundDrawables(null, null, downDrawable, null);
                tv_more.setVisibility(View.VISIBLE);
            } else {
                tv_more.setVisibility(View.INVISIBLE);
            }
            descriptionState=true;
        }
    }

    /**
     * 获取选手图片集回调
     */
    @Override
    public void onloadPlayerPicCallBack(PlayerPicEntity playerPicEntity) {
        // Set before the null check, so a failed response still shows the empty placeholder when
        // no pictures had loaded before, as on the first load.
        ry_pic_refresh.setVisibility(imgList.size()==0?View.VISIBLE:View.GONE);
        if (playerPicEntity == null || playerPicEntity.getData() == null) {
            return;
        }
        // The list is cleared and the adapter notified before it is refilled, then notified again
        // afterwards; only the URL of each picture entry is kept.
        imgList.clear();
        imgAdapter.notifyDataSetChanged();
        for (int i = 0; i < playerPicEntity.getData().size(); i++) {
            imgList.add(playerPicEntity.getData().get(i).getUrl());
        }
        imgAdapter.notifyDataSetChanged();
        // rinkAdapter is notified too, because the picture list sits inside xry_rank's header.
        rinkAdapter.notifyDataSetChanged();
        ry_pic_refresh.setVisibility(imgList.size()==0?View.VISIBLE:View.GONE);
    }

    /**
     * 获取排行榜回调
     */
    @Override
    public void onloadPlayerVoteListCallBack(PlayerDetailVoteEntity playerVoteEntity) {
        // Always ends the pull spinner, even when the response is null or has no list.
        xry_rank.refreshComplete();
        // Uses the previous rows, so after a failed response the placeholder stays hidden if rows
        // were shown before.
        ry_vote_refresh.setVisibility(rankList.size()==0?View.VISIBLE:View.GONE);
        if (playerVoteEntity == null || playerVoteEntity.getData() == null) {
            return;
        }
        if(playerVoteEntity.getData().getList()==null){
            return;
        }
        rankList.clear();
        rinkAdapter.notifyDataSetChanged();
        rankList.addAll(playerVoteEntity.getData().getList());
        // getMyIndex() is the current user's row in the new list, or -1 when absent. For example,
        // 0 shows rank 1 and the first row's contribution, while -1 hides rv_self and skips the
        // contribution text.
        rv_self.setVisibility(playerVoteEntity.getData().getMyIndex() == -1 ? View.GONE : View.VISIBLE);
        tv_self_rank_index.setText("第" + (playerVoteEntity.getData().getMyIndex() + 1) + "名");
        select = playerVoteEntity.getData().getMyIndex();
        rinkAdapter.setSelect(select);
        if (playerVoteEntity.getData().getMyIndex() != -1) {
            // The contribution is read from the row at getMyIndex(), so that index must lie inside
            // the returned list.
            tv_self_vote.setText("我的贡献值:" + playerVoteEntity.getData().getList().get(playerVoteEntity.getData().getMyIndex()).getShellAmountSum());

        }
        rinkAdapter.notifyDataSetChanged();
        ry_vote_refresh.setVisibility(rankList.size()==0?View.VISIBLE:View.GONE);
    }

    @Override
    public void onChangeState(FollowChangeEntity follow) {
        if (follow == null) {
            return;
        }
        // Applies the follow result with the same non-zero rule that the info callback uses.
        state = follow.getData().getFellowStatus() != 0;
        changeState();
    }
}
