/*
 * Shows the player list: each row displays a player's photo, name, number with a 号 suffix and vote
 * total with a 票 suffix. It also shows a leader badge when isLeader is 1. Two parts of a row react
 * to taps: the vote text opens the vote screen and the photo opens the player's main page, both
 * with that player's id.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obravan.entity.PlayerListEntity;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.ui.shell.activity.PlayerVoteActivity;
import com.obravan.utils.DrawableUtils;

import java.util.List;

/**
 * ================================================
 * 类 描 述：球员列表
 * ================================================
 */
public class PlayerListAdapter extends BaseAdapter<PlayerListEntity.DataBean.ListBean> {

    public PlayerListAdapter(Activity activity, List<PlayerListEntity.DataBean.ListBean> lists, int resId) {
        super(activity, lists, resId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        PlayerListEntity.DataBean.ListBean listBean = mList.get(position);
        vh.tv_name.setText(listBean.getName());
        // Concatenation produces a String, so userNo 7 shows as 7号 and setText never takes the
        // number as a resource id.
        vh.tv_number.setText(listBean.getUserNo()+"号");
        // INVISIBLE keeps the badge's space for non-leaders; any value other than 1 hides it.
        vh.iv_leader.setVisibility(listBean.getIsLeader()==1?View.VISIBLE:View.INVISIBLE);
        vh.tv_vote_number.setText(listBean.getShellAmountSum()+"票");
        DrawableUtils.loadNoRoundImage(vh.iv_img,listBean.getThumbUrl());
        // The row itself has no click handler; only these two views do.
        vh.tv_vote.setOnClickListener(v -> {
            PlayerVoteActivity.start(activity,mList.get(position).getId());
        });
        vh.iv_img.setOnClickListener(v -> {
            PlayerMainPageActivity.start(activity,mList.get(position).getId());
        });
    }

    @Override
    RecyclerView.ViewHolder bindItemView(View v) {
        return new VH(v);
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_number;
        TextView tv_name;
        ImageView iv_leader;
        TextView tv_vote_number;
        TextView tv_vote;
        private final View itemView;
        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
