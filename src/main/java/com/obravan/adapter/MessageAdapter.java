/*
 * Lists unread-message entries by type label and creation date, and a tap on a row opens a detail
 * dialog with its title, date and content. The dialog's close button reports the position to the
 * registered listener. Its delete button also reports the position, then removes the item from
 * mList and redraws the whole list. The listener is optional and is checked for null on each
 * press.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obravan.R;
import com.obravan.entity.UnreadMsgEntity;
import com.obravan.utils.CommonMsgBlackDialog;

import java.util.List;

/*消息中心的Adapter*/
public class MessageAdapter extends BaseAdapter<UnreadMsgEntity.DataBean.ListBean> {
    /**
     * Set through setOnItemClickListener; while it is null, the dialog buttons call no listener.
     */
    onItemClickListener onItemClickListener;

    public MessageAdapter(Activity activity, List<UnreadMsgEntity.DataBean.ListBean> mList, int layoutId) {
        super(activity, mList, layoutId);
    }

    @Override
    void setData(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        UnreadMsgEntity.DataBean.ListBean listBean = mList.get(position);

        // Type 0 shows 余额变动; every other value, including unknown ones, shows 其他.
        vh.tv_des.setText(listBean.getType() == 0 ? "余额变动" : "其他");
        vh.tv_date.setText(listBean.getCreatedDt());
        vh.itemView.setOnClickListener(v -> {
            new CommonMsgBlackDialog(activity)
                    .builder()
                    .setTitle("消息详情")
                    .setMsgTitle(mList.get(position).getTitle())
                    .setMsgDate(mList.get(position).getCreatedDt())
                    .setContentMsg(mList.get(position).getContent())
                    .setNegativeBtn("关闭", button -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.setOnItemClickListener(position);
                        }
                    })
                    .setPositiveBtn("删除", button -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.setOnDeleteItemClickListener(position);
                        }
                        // The listener hears about the delete before the item is removed, so it
                        // still sees the old list and index. notifyDataSetChanged then rebinds
                        // every row.
                        mList.remove(position);
                        notifyDataSetChanged();
                    }).show();
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    VH bindItemView(View convertView) {
        return new VH(convertView);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_des)
        TextView tv_des;
        private final View itemView;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        /*选中的position*/
        void setOnItemClickListener(int position);
        /*删除的Position*/
        void setOnDeleteItemClickListener(int position);
    }
}
