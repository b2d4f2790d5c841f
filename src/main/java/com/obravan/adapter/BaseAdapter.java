/*
 * Base RecyclerView adapter that holds the activity, the item list and the row layout id. It
 * inflates one row for each new holder and leaves wrapping and filling that row to subclasses.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/*基础的适配器*/
public abstract class BaseAdapter<T> extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<T> mList;
    private final int layoutId;

    public BaseAdapter(Activity activity, List<T> mList, int layoutId) {
        this.activity = activity;
        this.mList = mList;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets its layout params, but with attachToRoot false
        // because RecyclerView adds the view itself.
        View convertView = LayoutInflater.from(activity).inflate(layoutId, parent, false);
        return bindItemView(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /*给itemView 绑定一个ViewHodler*/
    abstract RecyclerView.ViewHolder bindItemView(View convertView);

    abstract void setData(RecyclerView.ViewHolder holder, int position);

}
