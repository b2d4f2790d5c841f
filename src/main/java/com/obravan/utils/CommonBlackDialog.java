package com.obravan.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravan.R;

/**
 * Black tips dialog like CommonMsgBlackDialog (same layout), whose buttons take a
 * View.OnClickListener. Call builder() first. Only the parts that a setter was called for show;
 * a button closes the dialog and then runs its listener.
 */
public class CommonBlackDialog {
    private Context mContext;
    private Dialog mDialog;
    private TextView mTitle, mContentMsg;
    private Button mPositiveBtn, mNegativeBtn;
    private ImageView iv_tag;

    public CommonBlackDialog(Context context) {
        mContext = context;
    }

    @SuppressLint("InflateParams")
    public CommonBlackDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_black_tips, null);
        mTitle = view.findViewById(R.id.dialog_tips_title);
        mContentMsg = view.findViewById(R.id.dialog_tips_content_msg);
        mPositiveBtn = view.findViewById(R.id.dialog_tips_positive_btn);
        mNegativeBtn = view.findViewById(R.id.dialog_tips_negative_btn);
        iv_tag = view.findViewById(R.id.iv_tag);
        // This dialog has no message title or date.
        view.findViewById(R.id.tv_msg_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_msg_date).setVisibility(View.GONE);
        iv_tag.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        mContentMsg.setVisibility(View.GONE);
        mPositiveBtn.setVisibility(View.GONE);
        mNegativeBtn.setVisibility(View.GONE);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();

        mDialog = new Dialog(mContext, R.style.TipsDialog3);
        mDialog.setContentView(view);
        mDialog.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT); // 调节dialog宽度
        mDialog.getWindow().setGravity(Gravity.CENTER); // 保持dialog水平居中
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public CommonBlackDialog setTagIcon(int resId) {
        iv_tag.setVisibility(View.VISIBLE);
        iv_tag.setImageResource(resId);
        return this;
    }

    public CommonBlackDialog setTitle(String title) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
        return this;
    }

    public CommonBlackDialog setContentMsg(String message) {
        mContentMsg.setVisibility(View.VISIBLE);
        mContentMsg.setText(TextUtils.isEmpty(message) ? "内容" : message);
        return this;
    }

    public CommonBlackDialog setPositiveBtn(String name, final View.OnClickListener listener) {
        setButton(mPositiveBtn, TextUtils.isEmpty(name) ? "确定" : name, listener);
        return this;
    }

    public CommonBlackDialog setNegativeBtn(String name, final View.OnClickListener listener) {
        setButton(mNegativeBtn, TextUtils.isEmpty(name) ? "取消" : name, listener);
        return this;
    }

    private void setButton(Button button, String name, final View.OnClickListener listener) {
        button.setText(name);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // 先关闭对话框
            mDialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void show() {
        mDialog.show();
    }
}
