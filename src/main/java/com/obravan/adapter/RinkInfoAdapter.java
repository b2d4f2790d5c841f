/*
 * Fills the rows of a vote ranking list from PlayerDetailVoteEntity list entries and highlights
 * one position as the selected row. BaseAdapter holds the list, the activity and the layout
 * resource, calls bindItemView to make holders and calls setData to fill them. setSelect changes
 * the highlighted position, but rows show the change only when they are bound again.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obravan.R;
import com.obravan.entity.PlayerDetailVoteEntity;

import java.util.List;

public class RinkInfoAdapter extends BaseAdapter<PlayerDetailVoteEntity.DataBean.ListBean> {
    /**
     * Position of the highlighted row. A value outside 0 to size-1, such as -1, highlights no row.
     */
    private int select;

    public RinkInfoAdapter(Activity activity, List<PlayerDetailVoteEntity.DataBean.ListBean> list, int resource, int select) {
        super(activity, list, resource);
        this.select = select;
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;

        PlayerDetailVoteEntity.DataBean.ListBean listBean = mList.get(position);
        vh.tv_index.setText("" + listBean.getRanking());
        vh.tv_vote_num.setText(listBean.getShellAmountSum() + "票");
        vh.tv_name.setText("" + listBean.getPhone());
        // Positions 3 and above keep this default drawable, but their icon is hidden further down,
        // so only the first three rows show a crown.
        int res = R.drawable.icon_small_crown1_st;
        switch (position) {
            case 0:
                res = R.drawable.icon_small_crown1_st;
                break;
            case 1:
                res = R.drawable.icon_small_crown2_nd;
                break;
            case 2:
                res = R.drawable.icon_small_crown3_rd;
                break;
            default:
                break;
        }
        vh.tv_icon.setBackgroundDrawable(activity.getResources().getDrawable(res));
        // Positions 0, 1 and 2 show their crown. INVISIBLE instead of GONE keeps the icon's space
        // in the layout for the other rows.
        vh.tv_icon.setVisibility(position <= 2 ? View.VISIBLE : View.INVISIBLE);


        // Every selected-state property is set in both directions because recycled holders keep
        // the previous row's state. For example, with select 4, row 4 gets its index in
        // scan_yellow, its vote count in white and tv_self visible, and every other row gets the
        // reverse with tv_self invisible.
        vh.parent.setSelected(position == select);
        vh.tv_index.setSelected(position == select);
        vh.tv_index.setTextColor(activity.getResources().getColor(position == select  ? R.color.scan_yellow : R.color.white));
        vh.tv_vote_num.setTextColor(activity.getResources().getColor(position == select  ? R.color.white : R.color.scan_yellow));
        vh.tv_self.setVisibility(position == select ? View.VISIBLE : View.INVISIBLE);

        vh.itemView.setOnClickListener((view) -> {

        });

    }

    /**
     * Only stores the position. setData reads it, so rows redraw with the new highlight only after
     * the adapter is refreshed.
     */
    public void setSelect(int newposition) {
        this.select = newposition;
    }

    @Override
    RecyclerView.ViewHolder bindItemView(View convertView) {
        return new VH(convertView);
    }


    /**
     * Row holder. ButterKnife.bind fills the annotated fields through
     * RinkInfoAdapter$VH_ViewBinding, so field names and ids must match that class.
     */
    public class VH extends RecyclerView.ViewHolder {
        private final View itemView;
        @BindView(R.id.parent)
        RelativeLayout parent;

        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.tv_icon)
        TextView tv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_vote_num)
        TextView tv_vote_num;
        @BindView(R.id.tv_self)
        TextView tv_self;
        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }



}
