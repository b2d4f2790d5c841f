/*
 * Shows player pictures, loading each one by URL without rounded corners, with a tag icon whose
 * visibility depends on the type given at construction. Tapping a picture opens a full-screen
 * pager over every picture in the list, starting at the tapped one.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravan.entity.GamePlayerPicEntity;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.PhotosPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class PlayerInfoAdapter extends BaseAdapter<GamePlayerPicEntity.DataBean> {
    /**
     * Fixed at construction. Only the value 1 makes iv_tag visible; any other value hides it with
     * GONE, so it takes no space.
     */
    private int type;
    public PlayerInfoAdapter(Activity activity, List<GamePlayerPicEntity.DataBean> lists, int resId,int type) {
        super(activity, lists, resId);
        this.type=type;
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        GamePlayerPicEntity.DataBean photoBean = mList.get(position);
        vh.iv_tag.setVisibility(type==1 ? View.VISIBLE:View.GONE);
        DrawableUtils.loadNoRoundImage(vh.iv_img,photoBean.getPictureUrl());
        vh.itemView.setOnClickListener(v -> {
            // Collects every item's picture URL in list order. For three items and a tap on the
            // second, the pager gets [u0, u1, u2] and opens at index 1.
            ArrayList<String> sourArr = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                sourArr.add(mList.get(i).getPictureUrl());
            }
            PhotosPagerActivity.start(activity,
                    sourArr, sourArr, position, 0, false);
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
