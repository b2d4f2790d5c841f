/*
 * Shows a centred message dialog with a confirm button and an optional cancel button. builder()
 * must run first: it inflates the layout, hides the cancel button, creates the Dialog at 80% of
 * the display width and makes it cancellable by the back key and by an outside touch. Setting a
 * cancel listener reveals the cancel button. Both button handlers dismiss the dialog before
 * running their listener, and every dismissal reaches the stored OnDismissListener.
 */
package com.obravan.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravan.R;

/**
 * 提示信息弹出框
 *
 */
public class CommonTipsDialog {
    private Context mContext;
    private TextView tv_msg;
    private TextView tv_cancel;
    private TextView tv_comfirm;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;

    public CommonTipsDialog(Context context) {
        mContext = context;
    }

    public CommonTipsDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_tips, null);

        // 提示信息显示
        tv_msg = view.findViewById(R.id.tv_msg);

        // 取消按钮
        tv_cancel = view.findViewById(R.id.tv_cancel);
        // 确认按钮
        tv_comfirm = view.findViewById(R.id.tv_comfirm);
        // The cancel button stays hidden unless setOnCancelClickListener() is called, so by
        // default only confirm shows.
        tv_cancel.setVisibility(View.GONE);
        // 获取屏幕宽度
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.TipsDialog);
        mDialog.setContentView(view);

        // 调整Dialog大小：宽为屏幕宽度的80%
        mDialog.getWindow().setLayout((int) (display.getWidth() * 0.8F), LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // onDismissListener is read at dismiss time, so setOnDismissListener() may be called after
        // builder().
        mDialog.setOnDismissListener(dialog -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });

        // 默认可用返回键取消，点击空白处消失
        setCancelable(true);
        setCanceledOnTouchOutside(true);
       return this;
    }

    /**
     * 设置提示信息
     *
     * @param msg 提示文本
     * @return this
     */
    public CommonTipsDialog setMsg(String msg) {
        // A null or empty message leaves whatever text the view already holds, instead of clearing
        // it.
        if (TextUtils.isEmpty(msg)) {
            return this;
        }
        if (tv_msg != null) {
            tv_msg.setText(msg);
        }
        return this;
    }


    /**
     * 设置确认按钮监听的事件
     *
     * @param listener 监听事件
     */
    public CommonTipsDialog setOnComfirmClickListener(final View.OnClickListener listener) {
        if (tv_comfirm != null) {
            // The dialog is dismissed first, and then the listener runs. The listener is called
            // without a null check, so it must not be null.
            tv_comfirm.setOnClickListener(v -> {
                // 先关闭对话框
                if (mDialog != null)
                    mDialog.dismiss();
                listener.onClick(v);
            });
        }
        return this;
    }

    /**
     * 设置取消按钮监听的事件
     *
     * @param listener 监听事件
     */
    public CommonTipsDialog setOnCancelClickListener(final View.OnClickListener listener) {
        if (tv_cancel == null) {
            return this;
        }
        // Any call reveals the cancel button, even with a null listener. In that case a tap only
        // closes the dialog.
        tv_cancel.setVisibility(View.VISIBLE);
        tv_cancel.setOnClickListener(v -> {
            // 先关闭对话框
            if (mDialog != null)
                mDialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public boolean isShowing() {
        // This needs builder() first, because mDialog is null until then.
        return mDialog.isShowing();
    }
    /**
     * 设置Dialog是否可以用"取消键(如Back键等)"取消
     **/
    public CommonTipsDialog setCancelable(boolean isCancelable) {
        mDialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置点击空白处Dialog是否消失
     **/
    public CommonTipsDialog setCanceledOnTouchOutside(boolean isCancelable) {
        mDialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // This needs builder() to have run. The call goes straight to Dialog.dismiss() without
        // checking whether the dialog is showing.
        mDialog.dismiss();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
