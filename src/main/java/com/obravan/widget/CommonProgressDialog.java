/*
 * Shows a centred, non-cancellable dialog whose single text view displays progress text. builder()
 * must be called before any other method except setOnDismissListener. It inflates the layout,
 * creates the Dialog at 80% of the display width and registers a wrapper that calls the stored
 * dismiss listener. Callers update the text through setContentMsg() while the dialog is up and
 * close it with dismiss().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravan.R;

/**
 * 带有进度显示的对话框
 */
@SuppressWarnings("unused")
public class CommonProgressDialog {
    private Context mContext;
    private Dialog mDialog;
    private RelativeLayout mLayout;
    private OnDismissListener onDismissListener;

    TextView tv_progress;    // 进度文本

    public CommonProgressDialog(Context context) {
        mContext = context;
    }

    public CommonProgressDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress_tips, null);

        // 获取自定义Dialog布局中的控件
        mLayout = view.findViewById(R.id.dialog_tips_layout);
        tv_progress = view.findViewById(R.id.tv_progress);

        // 获取屏幕宽度
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.ProgressTipsDialog);
        mDialog.setContentView(view);

        // 调整Dialog大小：宽为屏幕宽度的80%
        mDialog.getWindow().setLayout((int) (display.getWidth() * 0.8F), LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        // The wrapper reads onDismissListener at dismiss time, so the listener may be set after
        // builder().
        mDialog.setOnDismissListener(dialog -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });

        // 不可用返回键取消
        setCancelable(false);

        // 点击空白处不消失
        setCanceledOnTouchOutside(false);
        return this;
    }


    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }


    public CommonProgressDialog setContentMsg(String msg) {
        // A null or empty message shows "0%". Any other text is shown as given, so callers format
        // the value themselves, for example "45%".
        tv_progress.setText(TextUtils.isEmpty(msg) ? "0%" : msg);
        tv_progress.postInvalidate();
        return this;
    }

    /**
     * This returns the live progress view, so text set through it skips the "0%" fallback.
     */
    public TextView getMsg() {
        return tv_progress;
    }

    /**
     * 设置Dialog是否可以用"取消键(如Back键等)"取消
     **/
    public CommonProgressDialog setCancelable(boolean isCancelable) {
        mDialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置点击空白处Dialog是否消失
     **/
    public CommonProgressDialog setCanceledOnTouchOutside(boolean isCancelable) {
        mDialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * This does nothing before builder() or when the dialog is not showing.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
