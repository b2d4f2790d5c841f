/*
 * Shows a list of photo URLs, loading each one without rounded corners. Tapping a photo opens a
 * full-screen photo pager over the whole list, starting at that photo.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravan.utils.DrawableUtils;
import com.obravan.utils.PhotosPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class PlayerInfoImgAdapter extends BaseAdapter<String> {

    public PlayerInfoImgAdapter(Activity activity, List<String> lists, int resId) {
        super(activity, lists, resId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        String photoUrl = mList.get(position);
        DrawableUtils.loadNoRoundImage(vh.iv_img,photoUrl);
        vh.itemView.setOnClickListener(v -> {
            // Copies the URLs into a new ArrayList in list order. For a tap on row 2 of five, the
            // pager receives all five and opens at index 2.
            ArrayList<String> sourArr = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                sourArr.add(mList.get(i));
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

        private final View itemView;
        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // ButterKnife.bind fills iv_img through PlayerInfoImgAdapter$VH_ViewBinding before
            // setData uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
