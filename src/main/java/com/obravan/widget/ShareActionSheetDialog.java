/*
 * A bottom sheet for choosing where to share. builder inflates the layout, attaches a click
 * handler to each share item and to cancel, and creates a full-width dialog anchored at the
 * bottom. show only displays that dialog, so builder must be called first.
 */
package com.obravan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obravan.R;

/**
 * 分享底部弹出框: items 0 微信, 1 QQ, 2 微博 and 取消. A choice closes the sheet, then calls the
 * listener with the item.
 */
public class ShareActionSheetDialog {
    private Context mContext;
    private Dialog mDialog;
    private OnShareListener onShareListener;

    public interface OnShareListener {
        void onShare(int item);
    }

    public ShareActionSheetDialog(Context context) {
        mContext = context;
    }

    public ShareActionSheetDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_action_sheet, null);
        // The number a listener receives is the index in this array, so this order fixes what 0, 1
        // and 2 mean.
        int[] ids = {R.id.share_sheet_weixin, R.id.share_sheet_qq, R.id.share_sheet_weibo};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local so that each lambda keeps its own index.
            final int item = i;
            view.findViewById(ids[i]).setOnClickListener(v -> {
                mDialog.dismiss();
                if (onShareListener != null) {
                    onShareListener.onShare(item);
                }
            });
        }
        // Cancel only closes the sheet; the listener is not called.
        view.findViewById(R.id.share_sheet_cancel).setOnClickListener(v -> mDialog.dismiss());

        mDialog = new Dialog(mContext, R.style.TipsDialog);
        mDialog.setContentView(view);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ShareActionSheetDialog setOnShareListener(OnShareListener listener) {
        this.onShareListener = listener;
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
