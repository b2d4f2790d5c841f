/*
 * Shows a vote ranking: each row displays the player's rank, photo, name, number, vote total, and
 * a leader badge when isLeader is 1. Tapping anywhere on the row opens that player's main page by
 * id.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obravan.entity.RankEntity;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.utils.DrawableUtils;

import java.util.List;

public class PlayerVoteListAdapter extends BaseAdapter<RankEntity.DataBean.ListBean> {

    public PlayerVoteListAdapter(Activity activity, List<RankEntity.DataBean.ListBean> lists, int resId) {
        super(activity, lists, resId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        RankEntity.DataBean.ListBean listBean = mList.get(position);
        vh.tv_name.setText(listBean.getName());
        // INVISIBLE keeps the badge's space in the row; only the value 1 shows it.
        vh.iv_leader.setVisibility(listBean.getIsLeader()==1?View.VISIBLE:View.INVISIBLE);
        vh.tv_number.setText(listBean.getUserNo()+"号");
        // Prefixing an empty string makes the rank a String, so ranking 3 shows as 3 and
        // setText(int) never reads it as a resource id.
        vh.tv_index.setText(""+listBean.getRanking());
        // Shows the total with a 票 suffix, so 120 becomes 120票.
        vh.tv_vote_number.setText(listBean.getShellAmountSum()+"票");
        DrawableUtils.loadNoRoundImage(vh.iv_img,listBean.getThumbUrl());
        vh.itemView.setOnClickListener(v -> {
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
        TextView tv_index;

        private final View itemView;
        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
