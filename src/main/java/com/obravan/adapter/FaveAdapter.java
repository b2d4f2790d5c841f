/*
 * Fills each row of a LoverListEntity list with the player's name, captain badge, game name,
 * number, the player's total votes and the user's own votes. Tapping the picture opens the
 * player's main page. BaseAdapter inflates the layout and calls bindItemView, then setData for
 * each position.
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
import com.obravan.entity.LoverListEntity;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.utils.DrawableUtils;

import java.util.List;

public class FaveAdapter extends BaseAdapter<LoverListEntity.DataBean.ListBean> {

    /**
     * Takes a raw List, so element types are not checked here; a wrong element only fails when
     * setData reads it as a ListBean.
     */
    public FaveAdapter(Activity activity, List list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;

        LoverListEntity.DataBean.ListBean listEntity = mList.get(position);

        vh.tv_name.setText(listEntity.getName());
        /*是否为队长*/
        vh.iv_leader.setVisibility((listEntity.getIsLeader() == 1) ? View.VISIBLE : View.INVISIBLE);
        /*赛事名称*/
        vh.tv_title.setText(listEntity.getGameName());
        // Number and vote texts join the value to a suffix, so userNo 12 gives 12号 and a vote sum
        // of 30 gives 30 票.
        vh.tv_number.setText(listEntity.getUserNo() + "号");
        /*玩家拿到的总票数*/
        vh.tv_vote_number.setText(listEntity.getShellAmountSum() + " 票");
        /*我投的票*/
        vh.tv_self_vote_number.setText(listEntity.getMyShellAmount() + " ");
        /*非圆角图片*/
        DrawableUtils.loadNoRoundImage(vh.iv_img, listEntity.getThumbUrl());
        /*进入选手主页*/
        vh.iv_img.setOnClickListener(v -> PlayerMainPageActivity.start(activity, mList.get(position).getId()));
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
        @BindView(R.id.tv_self_vote_number)
        TextView tv_self_vote_number;
        @BindView(R.id.tv_title)
        TextView tv_title;
        private final View itemView;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding needs all seven ids in the row layout; if one is missing, building the
            // holder throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
