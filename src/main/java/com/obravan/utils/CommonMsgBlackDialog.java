/*
 * Builds a dark-themed message dialog in two phases: builder() inflates the layout, hides the
 * optional views and creates the window, then chained setters fill in text, colours and click
 * handlers and record which parts were requested in boolean flags. show() turns those flags into
 * visibility through setLayout() before displaying, so a setter that only sets a flag takes effect
 * at show time. Every setter and isShowing() dereference views or mDialog assigned in builder(),
 * so builder() must be called first. Button clicks run the caller's listener and then dismiss, and
 * any dismissal is forwarded to the optional OnDismissListener.
 */
package com.obravan.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravan.R;

public class CommonMsgBlackDialog {
    private Context mContext;
    private Dialog mDialog;
    private RelativeLayout mLayout;
    private TextView mTitle, tv_msg_title, tv_msg_date;
    private TextView mContentMsg;
    private Button mPositiveBtn, mNegativeBtn;
    private ImageView iv_tag;

    /**
     * Flags recording which parts were requested; setLayout() reads them at show time to decide
     * which views to make visible.
     */
    private boolean mIsShowTitle = false;
    private boolean mIsShowContentMsg = false;
    private boolean mIsShowPositiveBtn = false;
    private boolean mIsShowMiddleBtn = false;
    private boolean mIsShowNegativeBtn = false;
    /**
     * Read when the dialog is dismissed rather than when builder() runs, so it may be set before
     * or after builder().
     */
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }
    /**
     * Button callbacks receive the clicked button view and run before the dialog dismisses itself.
     */
    public interface OnNegativeListener {
        void onNegative(View view);
    }


    public interface OnPositiveListener {
        void onPositive(View view);
    }


    public interface OnMiddleListener {
        void onMiddle(View view);
    }
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Requires builder() to have run, because mDialog is only assigned there.
     */
    public boolean isShowing(){
       return mDialog.isShowing();
    }

    public CommonMsgBlackDialog(Context context) {
        mContext = context;
    }

    @SuppressLint("InflateParams")
    public CommonMsgBlackDialog builder() {
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // size is set explicitly below instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_black_tips, null);
        mLayout = (RelativeLayout) view.findViewById(R.id.dialog_tips_layout);
        mTitle = (TextView) view.findViewById(R.id.dialog_tips_title);
        tv_msg_title = view.findViewById(R.id.tv_msg_title);
        tv_msg_date = view.findViewById(R.id.tv_msg_date);
        mContentMsg = (TextView) view.findViewById(R.id.dialog_tips_content_msg);
        mPositiveBtn = (Button) view.findViewById(R.id.dialog_tips_positive_btn);
        mNegativeBtn = (Button) view.findViewById(R.id.dialog_tips_negative_btn);
        iv_tag = view.findViewById(R.id.iv_tag);
        // The tag, title, content and both buttons start hidden; setLayout() and the individual
        // setters only ever switch them to visible.
        iv_tag.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        mContentMsg.setVisibility(View.GONE);
        mPositiveBtn.setVisibility(View.GONE);
        mNegativeBtn.setVisibility(View.GONE);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();

        mDialog = new Dialog(mContext, R.style.TipsDialog3);
        mDialog.setContentView(view);
        // Window width is 95% of the display width, truncated to int: a 1080-pixel display gives
        // (int)(1080 * 0.95f) = 1026 pixels, while height follows the content.
        mDialog.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT); // 调节dialog宽度
        mDialog.getWindow().setGravity(Gravity.CENTER); // 保持dialog水平居中
        // Bridges the platform dismiss event, whether from a button, a back press or dismiss(), to
        // the caller's listener, which may be null.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }

            }
        });

        // These calls go through mDialog, so they must follow its creation; the defaults allow
        // cancelling with back but ignore taps outside the window.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 默认title
     *
     * @param title
     * @return
     */
    public CommonMsgBlackDialog setTitle(String title) {
        mIsShowTitle = true;
        // A null or empty title falls back to a fixed default text instead of leaving the title
        // blank.
        if (TextUtils.isEmpty(title)) {
            mTitle.setText("温馨提示");
        } else {
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置title
     *
     * @param resId
     * @return
     */
    public CommonMsgBlackDialog setTitle(int resId) {
        mIsShowTitle = true;
        mTitle.setText(resId);
        return this;
    }

    /**
     * 默认 message
     *
     * @param message
     * @return
     */
    public CommonMsgBlackDialog setContentMsg(String message) {
        mIsShowContentMsg = true;
        // Null or empty input falls back to a fixed placeholder text rather than an empty content
        // area.
        if (TextUtils.isEmpty(message)) {
            mContentMsg.setText("内容");
        } else {
            mContentMsg.setText(message);
        }
        return this;
    }

    /**
     * message
     *
     * @param title
     * @return
     */
    public CommonMsgBlackDialog setMsgTitle(String title) {
        // Shown immediately rather than through a flag, so it does not count toward setLayout()'s
        // check for configured parts; null or empty input leaves an empty line visible.
        tv_msg_title.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(title)) {
            tv_msg_title.setText("");
        } else {
            tv_msg_title.setText(title);
        }
        return this;
    }

    /**
     * message
     *
     * @param date
     * @return
     */
    public CommonMsgBlackDialog setMsgDate(String date) {
        // Like setMsgTitle, shown at once and untracked by any flag; null or empty input shows
        // blank text.
        tv_msg_date.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(date)) {
            tv_msg_date.setText("");
        } else {
            tv_msg_date.setText(date);
        }
        return this;
    }

    /**
     * 设置message
     *
     * @param resId
     * @return
     */
    public CommonMsgBlackDialog setContentMsg(int resId) {
        mIsShowContentMsg = true;
        mContentMsg.setText(resId);
        return this;
    }

    /**
     * Dialog能否取消
     *
     * @param cancel
     * @return
     */
    public CommonMsgBlackDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    /**
     * 触摸Dialog外能否取消
     *
     * @param cancel
     * @return
     */
    public CommonMsgBlackDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置底部positive按钮事件
     *
     * @param listener
     * @return
     */
    public CommonMsgBlackDialog setPositiveBtn(String name, final OnPositiveListener listener) {
        // Unlike setPositiveBtnText, this shows the button immediately and installs the click
        // handler in one call; a later setPositiveBtnListener replaces that handler.
        mIsShowPositiveBtn = true;
        if (TextUtils.isEmpty(name)) {
            mPositiveBtn.setText("确定");
        } else {
            mPositiveBtn.setText(name);
        }
        mPositiveBtn.setVisibility(View.VISIBLE);
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's callback runs before the dismissal, so it can still read the
                // dialog's views; a null listener turns the button into a plain close button.
                if (listener != null) {
                    listener.onPositive(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * @param resId
     * @return
     */
    public CommonMsgBlackDialog setTagIcon(int resId) {
        // Shown immediately and not tracked by a flag, so an icon alone does not count as a
        // configured part in setLayout().
        iv_tag.setVisibility(View.VISIBLE);
        iv_tag.setImageResource(resId);
        return this;
    }

    /**
     * 设置底部negative按钮事件
     *
     * @param listener
     * @return
     */
    public CommonMsgBlackDialog setNegativeBtn(String name, final OnNegativeListener listener) {
        // Mirrors setPositiveBtn, with its own fallback text for null or empty names.
        mIsShowNegativeBtn = true;
        if (TextUtils.isEmpty(name)) {
            mNegativeBtn.setText("取消");
        } else {
            mNegativeBtn.setText(name);
        }
        mNegativeBtn.setVisibility(View.VISIBLE);
        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Only ever makes views visible, never hides them, so a view shown earlier stays shown. Across
     * the seven button branches the positive button is shown exactly when its flag is set and the
     * negative one exactly when its flag is set, whatever the middle flag holds. existButton ends
     * true if any of the five flags is set; with none set, the title is shown with a placeholder
     * text instead of an empty dialog.
     */
    private void setLayout() {
        boolean existButton = false;
        if (mIsShowTitle) {
            mTitle.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (mIsShowContentMsg) {
            mContentMsg.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (mIsShowPositiveBtn && mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (mIsShowPositiveBtn && !mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (mIsShowPositiveBtn && mIsShowMiddleBtn && !mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (!mIsShowPositiveBtn && mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mNegativeBtn.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (mIsShowPositiveBtn && !mIsShowMiddleBtn && !mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (!mIsShowPositiveBtn && mIsShowMiddleBtn && !mIsShowNegativeBtn) {
            existButton = true;
        }

        if (!mIsShowPositiveBtn && !mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mNegativeBtn.setVisibility(View.VISIBLE);
            existButton = true;
        }

        if (!existButton) {
            mTitle.setText("未设置任何组件!");
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setLayout() runs first so flag-only setters take effect; calling show() again reapplies it.
     */
    public void show() {
        setLayout();
        mDialog.show();
    }

    public void dismiss() {
        // Unlike isShowing(), this checks for null, so it does nothing before builder() or when
        // the dialog is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Same as setTitle(String) except for a different fallback text on null or empty input.
     */
    public CommonMsgBlackDialog setTitleText(String text) {
        mIsShowTitle = true;
        if (TextUtils.isEmpty(text)) {
            mTitle.setText("提示");
        } else {
            mTitle.setText(text);
        }
        return this;
    }

    public CommonMsgBlackDialog setTitleText(int id) {
        mIsShowTitle = true;
        mTitle.setText(id);
        return this;
    }

    /**
     * Styling setters also set the flag, so changing only the colour or size still shows the
     * title, with whatever text the layout gives it.
     */
    public CommonMsgBlackDialog setTitleTextColor(int color) {
        mIsShowTitle = true;
        mTitle.setTextColor(color);
        return this;
    }

    public CommonMsgBlackDialog setTitleTextSize(int size) {
        mIsShowTitle = true;
        // The int is widened to float, which TextView.setTextSize treats as scaled pixels.
        mTitle.setTextSize(size);
        return this;
    }

    public CommonMsgBlackDialog setContentMsgText(String text) {
        mIsShowContentMsg = true;
        if (TextUtils.isEmpty(text)) {
            mContentMsg.setText("内容");
        } else {
            mContentMsg.setText(text);
        }
        return this;
    }

    public CommonMsgBlackDialog setContentMsgText(int id) {
        mIsShowContentMsg = true;
        mContentMsg.setText(id);
        return this;
    }

    public CommonMsgBlackDialog setContentMsgTextColor(int color) {
        mIsShowContentMsg = true;
        mContentMsg.setTextColor(color);
        return this;
    }

    public CommonMsgBlackDialog setContentMsgTextSize(int size) {
        mIsShowContentMsg = true;
        mContentMsg.setTextSize(size);
        return this;
    }

    /**
     * Sets only the flag and text; this class installs no click handler unless setNegativeBtn or
     * setNegativeBtnListener is also called.
     */
    public CommonMsgBlackDialog setNegativeBtnText(String text) {
        mIsShowNegativeBtn = true;
        if (TextUtils.isEmpty(text)) {
            mNegativeBtn.setText("取消");
        } else {
            mNegativeBtn.setText(text);
        }
        return this;
    }

    public CommonMsgBlackDialog setNegativeBtnText(int id) {
        mIsShowNegativeBtn = true;
        mNegativeBtn.setText(id);
        return this;
    }

    public CommonMsgBlackDialog setNegativeBtnTextColor(int color) {
        mIsShowNegativeBtn = true;
        mNegativeBtn.setTextColor(color);
        return this;
    }

    public CommonMsgBlackDialog setNegativeBtnTextSize(int size) {
        mIsShowNegativeBtn = true;
        mNegativeBtn.setTextSize(size);
        return this;
    }

    public CommonMsgBlackDialog setNegativeBtnListener(final OnNegativeListener listener) {
        // Setting the flag means the button is shown at show time, keeping its layout text unless
        // a text setter is also used.
        mIsShowNegativeBtn = true;
        //设置取消按钮点击事件

        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Counterpart of setNegativeBtnText with the positive fallback text; no click handler is
     * attached here.
     */
    public CommonMsgBlackDialog setPositiveBtnText(String text) {
        mIsShowPositiveBtn = true;
        if (TextUtils.isEmpty(text)) {
            mPositiveBtn.setText("确定");
        } else {
            mPositiveBtn.setText(text);
        }
        return this;
    }

    public CommonMsgBlackDialog setPositiveBtnText(int id) {
        mIsShowPositiveBtn = true;
        mPositiveBtn.setText(id);
        return this;
    }

    public CommonMsgBlackDialog setPositiveBtnTextColor(int color) {
        mIsShowPositiveBtn = true;
        mPositiveBtn.setTextColor(color);
        return this;
    }

    public CommonMsgBlackDialog setPositiveBtnTextSize(int size) {
        mIsShowPositiveBtn = true;
        mPositiveBtn.setTextSize(size);
        return this;
    }

    public CommonMsgBlackDialog setPositiveBtnListener(final OnPositiveListener listener) {
        // Replaces any handler from setPositiveBtn; the click still dismisses after the callback
        // even when the listener is null.
        mIsShowPositiveBtn = true;
        //设置确定按钮点击事件
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Getters return the live views, so direct changes persist, though setLayout() may still
     * switch them to visible at show time.
     */
    public TextView getTitleView() {
        return mTitle;
    }

    public TextView getContentView() {
        return mContentMsg;
    }

    public Button getPositiveBtn() {
        return mPositiveBtn;
    }

    public Button getNegativeBtn() {
        return mNegativeBtn;
    }
}
