/*
 * Shows a list of videos by their cover picture, loaded without rounded corners, with the tag icon
 * shown on every row. Tapping a row opens the video player with that item's video URL and cover
 * URL.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravan.entity.GamePlayerVideoEntity;
import com.obravan.ui.game.activity.VideoPlayerActivity;
import com.obravan.utils.DrawableUtils;

import java.util.List;

/**
 * ================================================
 * 类 描 述：视频
 * ================================================
 */
public class PlayerInfoVideoAdapter extends BaseAdapter<GamePlayerVideoEntity.DataBean> {
    public PlayerInfoVideoAdapter(Activity activity, List<GamePlayerVideoEntity.DataBean> lists, int resId) {
        super(activity, lists, resId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        GamePlayerVideoEntity.DataBean videoBean = mList.get(position);
        // Made visible on each bind; nothing in this adapter hides it.
        vh.iv_tag.setVisibility(View.VISIBLE);
        DrawableUtils.loadNoRoundImage(vh.iv_img,videoBean.getPictureUrl());
        vh.itemView.setOnClickListener(v -> {
            // Reads the item from mList at tap time, using the position captured when the row was
            // bound. The first argument passed is an empty string.
            VideoPlayerActivity.start(activity,"",mList.get(position).getVideoUrl(),mList.get(position).getPictureUrl());
        });
    }

    @Override
    RecyclerView.ViewHolder bindItemView(View v) {
        return new VH(v);
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView iv_tag;

        private final View itemView;
        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
