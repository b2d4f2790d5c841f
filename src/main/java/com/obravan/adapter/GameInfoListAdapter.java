/*
 * Shows game list entries with a hot label, a name and the main picture, and opens the game detail
 * page when a row is tapped. BaseAdapter inflates each row and calls setData for each position.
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
import com.obravan.entity.HomeGameListEntity;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.utils.DrawableUtils;

import java.util.List;

public class GameInfoListAdapter extends BaseAdapter<HomeGameListEntity.DataBean.ListBean> {


    public GameInfoListAdapter(Activity activity, List<HomeGameListEntity.DataBean.ListBean> mList, int layoutId) {
        super(activity, mList, layoutId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The hot label shows only when getHot() is 1. Any other value makes it INVISIBLE, so it
        // keeps its space and the title does not shift.
        HomeGameListEntity.DataBean.ListBean listBean = mList.get(position);
        /*是否是热门赛事*/
        vh.tv_hot.setVisibility((listBean.getHot() == 1) ? View.VISIBLE : View.INVISIBLE);
        /*赛事标题*/
        vh.tv_title.setText(listBean.getName());
        /*加载图片*/
        DrawableUtils.loadNoRoundImage(vh.iv_img, listBean.getMainPictureUrl());

        /*进入赛事详情页*/
        vh.itemView.setOnClickListener(v -> GameDetailActivity.start(activity,listBean.getId()));
    }

    @Override
    VH bindItemView(View convertView) {
        return new VH(convertView);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hot)
        TextView tv_hot;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        /**
         * Holds the same view as RecyclerView.ViewHolder's own itemView. setData puts the row's
         * click listener on it.
         */
        private final View itemView;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
