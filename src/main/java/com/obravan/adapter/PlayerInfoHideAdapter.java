/*
 * Binds a list of photo URLs to rows that load each image into iv_img while the row itself is made
 * invisible, so each row still takes its place in the layout.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravan.utils.DrawableUtils;

import java.util.List;

public class PlayerInfoHideAdapter extends BaseAdapter<String> {

    public PlayerInfoHideAdapter(Activity activity, List<String> lists, int resId) {
        super(activity, lists, resId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        String photoUrl = mList.get(position);
        // Unlike the other photo adapters here, this load passes the activity along with the view
        // and the URL.
        DrawableUtils.loadImage(activity, vh.iv_img,photoUrl);
        // Items keep their space in the layout but are not shown
        vh.itemView.setVisibility(View.INVISIBLE);
        vh.itemView.setOnClickListener(v -> {

        });
    }

    @Override
    RecyclerView.ViewHolder bindItemView(View v) {
        return new VH(v);
    }

    /**
     * Holder whose two image fields are filled by PlayerInfoHideAdapter$VH_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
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
