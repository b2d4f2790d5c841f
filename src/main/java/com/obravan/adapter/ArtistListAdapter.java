/*
 * Fills each row of a player list with number, name, captain badge, total votes and picture, and
 * opens an artist page when the picture is tapped. BaseAdapter inflates the row and calls
 * bindItemView, then setData for each position. The VH holder has its views bound by ButterKnife
 * when it is built.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obravan.R;
import com.obravan.entity.PlayerListEntity;
import com.obravan.ui.player.activity.ArtistMainPageActivity;
import com.obravan.ui.shell.activity.PlayerVoteActivity;
import com.obravan.utils.DrawableUtils;

import java.util.List;

public class ArtistListAdapter extends BaseAdapter<PlayerListEntity.DataBean.ListBean> {

    public ArtistListAdapter(Activity activity, List<PlayerListEntity.DataBean.ListBean> mList, int layoutId) {
        super(activity, mList, layoutId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // position indexes mList directly, so it must be below mList.size(), which is the count
        // getItemCount reports.
        PlayerListEntity.DataBean.ListBean listBean = mList.get(position);
        vh.tv_name.setText(listBean.getName());
        // The number gets the suffix 号, so userNo 7 shows as 7号. The vote total below works the
        // same way with 票.
        vh.tv_number.setText(listBean.getUserNo() + "号");
        /*是否为队长*/
        vh.iv_leader.setVisibility((listBean.getIsLeader() == 1) ? View.VISIBLE : View.INVISIBLE);
        /*隐藏投票按钮*/
        vh.tv_vote.setVisibility(View.GONE);
        /*选手总票数*/
        vh.tv_vote_number.setText(listBean.getShellAmountSum() + "票");
        /*加载图片*/
        DrawableUtils.loadNoRoundImage(vh.iv_img,listBean.getThumbUrl());
        /*给投票按钮添加事件*/
        vh.tv_vote.setOnClickListener(v -> PlayerVoteActivity.start(activity,mList.get(position).getId()));
        // Listeners are set again on every bind, which replaces any left over from the row this
        // holder showed before.
        vh.iv_img.setOnClickListener(v -> ArtistMainPageActivity.start(activity,mList.get(position).getId()));
    }

    @Override
    VH bindItemView(View convertView) {
        return new VH(convertView);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_leader)
        ImageView iv_leader;
        @BindView(R.id.tv_vote_number)
        TextView tv_vote_number;
        @BindView(R.id.tv_vote)
        TextView tv_vote;
        private final View itemView;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // ButterKnife.bind fills the @BindView fields from itemView, so the layout must
            // contain all six ids or building the holder throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
