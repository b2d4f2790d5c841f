/*
 * Shows a player's star-rank progress for the id passed in the "id" extra. initData sends two
 * separate requests, one for the player's info and one for the image that explains the ranks. Each
 * request returns through its own callback, which fills its own views and needs nothing from the
 * other, so the two may arrive in any order. The info callback also caches res, which gates the
 * vote click.
 */
package com.obravan.ui.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravan.R;
import com.obravan.base.BaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.StarRankEntity;
import com.obravan.interfaces.PlayerStarInterface;
import com.obravan.ui.player.presenter.PlayerStarPresenter;
import com.obravan.ui.shell.activity.PlayerVoteActivity;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.StringUtil;
import com.obravan.widget.EaseTitleBar;

/**
 * 选手造星计划
 */
public class PlayerStarActivity extends BaseActivity<PlayerStarInterface.IView, PlayerStarPresenter> implements PlayerStarInterface.IView {
    EaseTitleBar titlebar;
    ImageView iv_user_img;
    TextView tv_index;
    TextView tv_name;
    ImageView iv_leader;
    TextView tv_des;
    TextView tv_vote_num;
    TextView tv_star_rank_name;
    TextView tv_current_level;
    TextView tv_next_level;
    ImageView iv_rank_des;

    // 选中的选手id
    private String playerId;
    // 选手的详情
    private PlayerInfoEntity res;

    /**
     * Uses the same extra key as the main page, so the id passes between the two screens
     * unchanged.
     */
    public static void start(Activity activity, String playerId) {
        Intent intent = new Intent(activity, PlayerStarActivity.class);
        intent.putExtra("id", playerId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_player_star;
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
        // Both requests go out together and do not wait for each other.
        playerId = getIntent().getStringExtra("id");
        mPresenter.onloadPlayerInfo(playerId);
        mPresenter.onloadPlayerStarRankInfo();

    }

    @Override
    protected void initTitle() {
        titlebar.setTitle("造星计划");
        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titlebar.setLeftLayoutClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected PlayerStarPresenter createPresenter() {
        return new PlayerStarPresenter(this);
    }

    /**
     * 获取选手信息回调
     */
    @Override
    public void onloadPlayerInfoCallBack(PlayerInfoEntity res) {
        this.res = res;
        if (res == null || res.getData() == null) {
            return;
        }
        DrawableUtils.loadNoRoundImage(iv_user_img, res.getData().getThumbUrl());
        tv_index.setText(res.getData().getUserNo() + "号");
        tv_name.setText(res.getData().getName());
        iv_leader.setVisibility(res.getData().getIsLeader() == 1 ? View.VISIBLE : View.INVISIBLE);
        // The description view is hidden on this screen.
        tv_des.setVisibility(View.INVISIBLE);
        tv_vote_num.setText(res.getData().getShellAmountSum() + "");
        // An empty rank name shows a placeholder here, but the level line below formats the raw
        // name.
        tv_star_rank_name.setText(StringUtil.isEmptyString(res.getData().getStarRankName()) ? "无" : res.getData().getStarRankName());
        // Html.fromHtml renders two font spans, the label in white and the value in a second
        // color.
        tv_current_level.setText(Html.fromHtml(String.format("<font color='#FFFFFF'>选手造星等级：</font><font color='#D39E5A'>%s</font>", res.getData().getStarRankName())));
        // Above zero, the line shows the votes still needed and the next level's name, for example
        // 50 votes to the next level. Zero or less shows 0 with fixed top-level text.
        if(res.getData().getNextLevelAmount()>0){
            tv_next_level.setText(Html.fromHtml(String.format("<font color='#FFFFFF'>还差%s票即可晋级：</font><font color='#D39E5A'>%s</font>", res.getData().getNextLevelAmount(), res.getData().getNextLevelName())));
        }else{
            tv_next_level.setText(Html.fromHtml(String.format("<font color='#FFFFFF'>还差%s票即可晋级：</font><font color='#D39E5A'>%s</font>", 0, "已是最高级别")));
        }

    }

    /**
     * 获取造星等级说明图回调
     */
    @Override
    public void onloadPlayerStarRankInfoCallBack(StarRankEntity entity) {
        // Skips null responses and empty image URLs, leaving iv_rank_des as the layout defined it.
        if (entity == null || entity.getData() == null || !StringUtil.isNotEmptyString(entity.getData().getImgUrl())) {
            return;
        }
        DrawableUtils.loadNoRoundImage(iv_rank_des, entity.getData().getImgUrl());
    }

    /**
     * Only the vote button is handled, and only after an info response with data has been stored
     * in res.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // 给选手投票
            case R.id.tv_vote_click:
                if (res == null || res.getData() == null) {
                    return;
                }
                PlayerVoteActivity.start(this, playerId);
                break;
        }
    }
}
