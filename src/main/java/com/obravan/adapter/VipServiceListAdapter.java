/*
 * Shows a list of ServiceEntity.DataBean items with one text per row. BaseAdapter calls
 * bindItemView to wrap each inflated row in a VH, then calls setData to fill it. setData puts the
 * entry's phone value into the row's only text view, tv_wechat.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obravan.R;
import com.obravan.entity.ServiceEntity;

import java.util.List;

public class VipServiceListAdapter extends BaseAdapter<ServiceEntity.DataBean> {
    public VipServiceListAdapter(Activity activity, List<ServiceEntity.DataBean> list, int resource) {
        super(activity, list, resource);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        ServiceEntity.DataBean dataBean = mList.get(position);
        vh.tv_wechat.setText(dataBean.getPhone());
    }


    @Override
    RecyclerView.ViewHolder bindItemView(View convertView) {
        return new VH(convertView);
    }


    /**
     * Holder whose single field is filled by ButterKnife.bind through
     * VipServiceListAdapter$VH_ViewBinding, so the row layout must contain tv_wechat as a
     * TextView.
     */
    public class VH extends RecyclerView.ViewHolder {
        private final View itemView;
        @BindView(R.id.tv_wechat)
        TextView tv_wechat;
        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }



}
