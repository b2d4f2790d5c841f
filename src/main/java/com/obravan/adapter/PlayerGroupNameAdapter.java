/*
 * Shows group names as a single-choice list: each row displays one string and is marked selected
 * when its position equals current. A row click makes that row current and redraws every row so
 * the old choice loses its mark. It then reports the new index to the listener, if one is set.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

/**
 * ================================================
 * 类 描 述：分组名单
 * ================================================
 */
public class PlayerGroupNameAdapter extends BaseAdapter<String> {

    /**
     * Index of the selected row. It is 0 until changed, so the first row starts selected, and a
     * value outside the list leaves no row selected.
     */
    private int current=0;

    onItemClicListener onItemClicListener;

    public PlayerGroupNameAdapter(Activity activity, List<String> lists, int resId) {
        super(activity, lists, resId);
    }

    public void setCurrent(int current) {
        this.current = current;
        // Rebinds every row, because both the old and the new selected row must change their look.
        notifyDataSetChanged();
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        vh.tv_a.setText(mList.get(position));
        vh.tv_a.setSelected(position==current);
        vh.itemView.setOnClickListener(v -> {
            setCurrent(position);
            if (onItemClicListener!=null){
                onItemClicListener.setOnItemClickListener(current);
            }
        });
    }

    public void setOnItemClicListener(PlayerGroupNameAdapter.onItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    public interface onItemClicListener{
        void setOnItemClickListener(int current);
    }

    @Override
    RecyclerView.ViewHolder bindItemView(View v) {
        return new VH(v);
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tv_a;

        private final View itemView;
        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
