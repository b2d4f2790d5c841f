/*
 * Builds and shows a centred input dialog with an optional title, one editable text field and up
 * to three buttons, set up through chained setters. builder() must run first: it inflates the
 * layout, hides every part, creates the Dialog at 80% of the display width and wires the dismiss
 * callback, and all setters except setOnDismissListener use the views or dialog it creates. Each
 * setter records a show flag as well as changing its view. show() then turns those flags into
 * visibility, button backgrounds and dividers in setLayout(), displays the dialog, and later
 * focuses the field and opens the keyboard. A button click runs its listener, if any, and then
 * dismisses the dialog, which reaches the OnDismissListener.
 */
package com.obravan.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravan.R;
import com.obravan.utils.InputMethodUtils;

@SuppressWarnings("unused")
public class CommonInputDialog {
    private Context mContext;
    private Dialog mDialog;
    private LinearLayout mLayout;
    private TextView mTitle;
    private EditText mContentMsg;
    private Button mPositiveBtn, mMiddleBtn, mNegativeBtn;
    private View mDividerLeftLine, mDividerRightLine;

    /**
     * Show flags are set by the setters and read only in setLayout(). None is ever reset to false,
     * so a part configured once stays shown on every later show().
     */
    private boolean mIsShowTitle = false, mIsShowContentMsg = false;
    private boolean mIsShowPositiveBtn = false, mIsShowMiddleBtn = false, mIsShowNegativeBtn = false;
    /**
     * This field is read when the dialog is dismissed, not when builder() runs, so it may be set
     * before or after builder() or show().
     */
    private OnDismissListener onDismissListener;

    public CommonInputDialog(Context context) {
        mContext = context;
    }

    @SuppressLint("InflateParams")
    public CommonInputDialog builder() {
        // Inflating with a null root drops the layout root's own LayoutParams, which is why the
        // window size is set explicitly further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_tips, null);

        mLayout = (LinearLayout) view.findViewById(R.id.dialog_tips_layout);
        mTitle = (TextView) view.findViewById(R.id.dialog_tips_title);
        mContentMsg = (EditText) view.findViewById(R.id.dialog_tips_content_msg);
        mDividerLeftLine = view.findViewById(R.id.dialog_tips_divider_left_line);
        mDividerRightLine = view.findViewById(R.id.dialog_tips_divider_right_line);
        mPositiveBtn = (Button) view.findViewById(R.id.dialog_tips_positive_btn);
        mMiddleBtn = (Button) view.findViewById(R.id.dialog_tips_middle_btn);
        mNegativeBtn = (Button) view.findViewById(R.id.dialog_tips_negative_btn);

        // Every part starts hidden so that setLayout() only has to reveal what the flags ask for.
        // setLayout() itself never hides anything.
        mTitle.setVisibility(View.GONE);
        mContentMsg.setVisibility(View.GONE);
        mDividerLeftLine.setVisibility(View.GONE);
        mDividerRightLine.setVisibility(View.GONE);
        mPositiveBtn.setVisibility(View.GONE);
        mMiddleBtn.setVisibility(View.GONE);
        mNegativeBtn.setVisibility(View.GONE);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        mDialog = new Dialog(mContext, R.style.TipsDialog);
        mDialog.setContentView(view);

        // The width is 80% of the default display width in pixels, truncated to int, so a 1080 px
        // display gives 864. The height wraps the content.
        mDialog.getWindow().setLayout((int) (display.getWidth() * 0.8F), LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // The wrapper looks up onDismissListener when the dismiss happens, so a listener set later
        // is still called. It runs for button clicks, back-key cancels and dismiss() alike.
        mDialog.setOnDismissListener(dialog -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });

        // 默认可用返回键取消
        setCancelable(true);

        // 点击空白处默认不消失
        setCanceledOnTouchOutside(false);
        return this;
    }


    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * This needs builder() first, because mDialog is null until then.
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /***
     * 设置标题
     **/
    public CommonInputDialog setTitle(String title) {
        mIsShowTitle = true;
        // A null or empty title falls back to a fixed default label instead of hiding the title.
        // The flag set above still makes the title visible.
        if (TextUtils.isEmpty(title)) {
            mTitle.setText("提示");
        } else {
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * The int is a string resource id, not a number to display.
     */
    public CommonInputDialog setTitle(int title) {
        mIsShowTitle = true;
        mTitle.setText(title);
        return this;
    }

    /***
     * 设置弹出框内容
     **/
    public CommonInputDialog setContentMsg(String contentMsg) {
        mIsShowContentMsg = true;
        // Empty content leaves any existing text as it is and only sets a placeholder hint.
        // Non-empty text is filled in with the cursor after its last character, so "abc" puts the
        // selection at 3.
        if (TextUtils.isEmpty(contentMsg)) {
            mContentMsg.setHint("请输入");
        } else {
            mContentMsg.setText(contentMsg);
            mContentMsg.setSelection(contentMsg.length());
        }
        return this;
    }

    /**
     * The int is a string resource id.
     */
    public CommonInputDialog setContentMsg(int contentMsg) {
        mIsShowContentMsg = true;
        mContentMsg.setText(contentMsg);
        return this;
    }


    /**
     * 设置Dialog是否可以用"取消键(如Back键等)"取消
     **/
    public CommonInputDialog setCancelable(boolean isCancelable) {
        mDialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置点击空白处Dialog是否消失
     **/
    public CommonInputDialog setCanceledOnTouchOutside(boolean isCancel) {
        mDialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /***
     * 正向按钮
     **/
    public CommonInputDialog setPositiveBtn(String text,
                                            final OnPositiveListener listener) {
        // Calling this again replaces the earlier label and click handler. An empty text gives a
        // fixed default label.
        mIsShowPositiveBtn = true;
        if (TextUtils.isEmpty(text)) {
            mPositiveBtn.setText("确定");
        } else {
            mPositiveBtn.setText(text);
        }
        // The field is read at click time and passed trimmed, so "  42 " arrives as "42". The
        // dialog is dismissed after the listener returns, or at once when the listener is null.
        mPositiveBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositive(v, mContentMsg.getText().toString().trim());
            }
            mDialog.dismiss();
        });
        return this;
    }

    /***
     * 中间按钮
     **/
    public CommonInputDialog setMiddleBtn(String text,
                                          final OnMiddleListener listener) {
        // An empty text gives a fixed default label. The listener receives only the clicked view,
        // not the field text.
        mIsShowMiddleBtn = true;
        if (TextUtils.isEmpty(text)) {
            mMiddleBtn.setText("选择");
        } else {
            mMiddleBtn.setText(text);
        }
        mMiddleBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMiddle(v);
            }
            mDialog.dismiss();
        });

        return this;
    }

    /***
     * 反向按钮
     **/
    public CommonInputDialog setNegativeBtn(String text,
                                            final OnNegativeListener listener) {
        mIsShowNegativeBtn = true;
        if (TextUtils.isEmpty(text)) {
            mNegativeBtn.setText("取消");
        } else {
            mNegativeBtn.setText(text);
        }
        mNegativeBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegative(v);
            }
            mDialog.dismiss();
        });

        return this;
    }

    /**
     * 设置控件的布局
     */
    private void setLayout() {
        // This runs on every show(). isShow records whether anything at all was revealed, so that
        // an otherwise empty dialog still shows a notice.
        boolean isShow = false;
        if (mIsShowTitle) {
            mTitle.setVisibility(View.VISIBLE);
            isShow = true;
        }

        if (mIsShowContentMsg) {
            mContentMsg.setVisibility(View.VISIBLE);
            isShow = true;
        }

        // The seven button blocks below cover each non-empty combination of the three flags
        // exactly once, so at most one of them runs. With all three buttons, each gets its own
        // background and both dividers show.
        if (mIsShowPositiveBtn && mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);

            mMiddleBtn.setVisibility(View.VISIBLE);
            mMiddleBtn.setBackgroundResource(R.drawable.dialog_tips_middle_btn_sel);

            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);

            mDividerLeftLine.setVisibility(View.VISIBLE);
            mDividerRightLine.setVisibility(View.VISIBLE);
            isShow = true;
        }

        // For positive and negative only, the middle button stays hidden and only the left divider
        // shows.
        if (mIsShowPositiveBtn && !mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);
            mDividerLeftLine.setVisibility(View.VISIBLE);
            isShow = true;
        }

        // For positive and middle only, the middle button takes the negative button's background
        // and only the right divider shows.
        if (mIsShowPositiveBtn && mIsShowMiddleBtn && !mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);
            mMiddleBtn.setVisibility(View.VISIBLE);
            mMiddleBtn.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);
            mDividerRightLine.setVisibility(View.VISIBLE);
            isShow = true;
        }

        // For middle and negative only, the middle button takes the positive button's background
        // and only the left divider shows.
        if (!mIsShowPositiveBtn && mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mMiddleBtn.setVisibility(View.VISIBLE);
            mMiddleBtn.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);
            mDividerLeftLine.setVisibility(View.VISIBLE);
            isShow = true;
        }

        // Each single-button case uses the one-button background and shows no divider.
        if (mIsShowPositiveBtn && !mIsShowMiddleBtn && !mIsShowNegativeBtn) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setBackgroundResource(R.drawable.dialog_tips_only_one_btn_sel);
            isShow = true;
        }

        if (!mIsShowPositiveBtn && mIsShowMiddleBtn && !mIsShowNegativeBtn) {
            mMiddleBtn.setVisibility(View.VISIBLE);
            mMiddleBtn.setBackgroundResource(R.drawable.dialog_tips_only_one_btn_sel);
            isShow = true;
        }

        if (!mIsShowPositiveBtn && !mIsShowMiddleBtn && mIsShowNegativeBtn) {
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setBackgroundResource(R.drawable.dialog_tips_only_one_btn_sel);
            isShow = true;
        }

        // This is reached only when no title, content or button flag is set. The title is forced
        // visible with a fixed notice so the dialog is not blank.
        if (!isShow) {
            mTitle.setText("未设置任何组件!");
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setLayout() runs before the dialog shows, so visibility is settled when the window appears.
     * The keyboard request is posted to the field with a 200 ms delay, so it runs after show() has
     * returned.
     */
    public void show() {
        setLayout();
        mDialog.show();

        // On the main thread, as showKeyboard touches the field and its focus.
        mContentMsg.postDelayed(this::showKeyboard, 200);
    }

    /**
     * Touch-mode focusability is forced on because requestFocus() in touch mode only succeeds on
     * views focusable in touch mode. This does nothing before builder(), when mContentMsg is still
     * null.
     */
    public void showKeyboard() {
        if (mContentMsg != null) {
            mContentMsg.setFocusable(true);
            mContentMsg.setFocusableInTouchMode(true);
            mContentMsg.requestFocus();
            InputMethodUtils.show(mContext, mContentMsg);
        }
    }

    /**
     * This does nothing before builder() or when the dialog is not showing.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The listener receives the clicked view and the trimmed field text read at click time.
     */
    public interface OnPositiveListener {
        void onPositive(View view, String inputText);
    }

    /**
     * This listener and the negative one get only the clicked view.
     */
    public interface OnMiddleListener {
        void onMiddle(View view);
    }

    public interface OnNegativeListener {
        void onNegative(View view);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * This behaves the same as setTitle(String), including the default label for empty text.
     */
    public CommonInputDialog setTitleText(String text) {
        mIsShowTitle = true;
        if (TextUtils.isEmpty(text)) {
            mTitle.setText("提示");
        } else {
            mTitle.setText(text);
        }
        return this;
    }

    public CommonInputDialog setTitleText(int textId) {
        mIsShowTitle = true;
        mTitle.setText(textId);
        return this;
    }

    /**
     * Styling setters like this one also set the show flag, so changing only the title colour
     * makes the title appear on show().
     */
    public CommonInputDialog setTitleTextColor(int textColor) {
        mIsShowTitle = true;
        mTitle.setTextColor(textColor);
        return this;
    }

    /**
     * Sizes passed to TextView.setTextSize without a unit are in scaled pixels (sp). The same
     * holds for the other size setters.
     */
    public CommonInputDialog setTitleTextSize(int textSize) {
        mIsShowTitle = true;
        mTitle.setTextSize(textSize);
        return this;
    }

    /**
     * Unlike setContentMsg(String), this leaves the cursor where setText puts it.
     */
    public CommonInputDialog setContentMsgText(String text) {
        mIsShowContentMsg = true;
        if (TextUtils.isEmpty(text)) {
            mContentMsg.setHint("请输入");
        } else {
            mContentMsg.setText(text);
        }
        return this;
    }

    public CommonInputDialog setContentMsgText(int textId) {
        mIsShowContentMsg = true;
        mContentMsg.setText(textId);
        return this;
    }

    public CommonInputDialog setContentMsgTextColor(int textColor) {
        mIsShowContentMsg = true;
        mContentMsg.setTextColor(textColor);
        return this;
    }

    public CommonInputDialog setContentMsgTextSize(int textSize) {
        mIsShowContentMsg = true;
        mContentMsg.setTextSize(textSize);
        return this;
    }

    /**
     * This sets the label only. A click handler comes from setNegativeBtn() or
     * setNegativeBtnListener(), and the last one called wins.
     */
    public CommonInputDialog setNegativeBtnText(String text) {
        mIsShowNegativeBtn = true;
        if (TextUtils.isEmpty(text)) {
            mNegativeBtn.setText("取消");
        } else {
            mNegativeBtn.setText(text);
        }

        return this;
    }

    public CommonInputDialog setNegativeBtnText(int textId) {
        mIsShowNegativeBtn = true;
        mNegativeBtn.setText(textId);

        return this;
    }

    public CommonInputDialog setNegativeBtnTextColor(int textColor) {
        mIsShowNegativeBtn = true;
        mNegativeBtn.setTextColor(textColor);

        return this;
    }

    public CommonInputDialog setNegativeBtnTextSize(int textSize) {
        mIsShowNegativeBtn = true;
        mNegativeBtn.setTextSize(textSize);

        return this;
    }

    /**
     * This sets only the click handler and leaves the label untouched. It also marks the button
     * for display.
     */
    public CommonInputDialog setNegativeBtnListener(OnNegativeListener listener) {
        mIsShowNegativeBtn = true;
        mNegativeBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNegative(view);
            }
            mDialog.dismiss();
        });

        return this;
    }

    public CommonInputDialog setMiddleBtnText(String text) {
        mIsShowMiddleBtn = true;
        if (TextUtils.isEmpty(text)) {
            mMiddleBtn.setText("选择");
        } else {
            mMiddleBtn.setText(text);
        }

        return this;
    }

    public CommonInputDialog setMiddleBtnText(int textId) {
        mIsShowMiddleBtn = true;
        mMiddleBtn.setText(textId);
        return this;
    }

    public CommonInputDialog setMiddleBtnTextColor(int textColor) {
        mIsShowMiddleBtn = true;
        mMiddleBtn.setTextColor(textColor);
        return this;
    }

    public CommonInputDialog setMiddleBtnTextSize(int textSize) {
        mIsShowMiddleBtn = true;
        mMiddleBtn.setTextSize(textSize);
        return this;
    }

    /**
     * The handler runs the listener if one is given and then dismisses the dialog. It replaces any
     * handler set by setMiddleBtn().
     */
    public CommonInputDialog setMiddleBtnListener(OnMiddleListener listener) {
        mIsShowMiddleBtn = true;
        mMiddleBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onMiddle(view);
            }
            mDialog.dismiss();
        });

        return this;
    }

    public CommonInputDialog setPositiveBtnText(String text) {
        mIsShowPositiveBtn = true;
        if (TextUtils.isEmpty(text)) {
            mPositiveBtn.setText("确定");
        } else {
            mPositiveBtn.setText(text);
        }

        return this;
    }

    public CommonInputDialog setPositiveBtnText(int textId) {
        mIsShowPositiveBtn = true;
        mPositiveBtn.setText(textId);
        return this;
    }

    public CommonInputDialog setPositiveBtnTextColor(int textColor) {
        mIsShowPositiveBtn = true;
        mPositiveBtn.setTextColor(textColor);
        return this;
    }

    public CommonInputDialog setPositiveBtnTextSize(int textSize) {
        mIsShowPositiveBtn = true;
        mPositiveBtn.setTextSize(textSize);
        return this;
    }

    /**
     * Like setPositiveBtn(), this passes the field text trimmed at click time, but it leaves the
     * label as it is.
     */
    public CommonInputDialog setPositiveBtnListener(OnPositiveListener listener) {
        mIsShowPositiveBtn = true;
        mPositiveBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPositive(view, mContentMsg.getText().toString().trim());
            }
            mDialog.dismiss();
        });

        return this;
    }

    /**
     * These getters return the live views. Changes made through them bypass the show flags, so
     * setLayout() will not reveal a view because of them.
     */
    public TextView getTitleView() {
        return mTitle;
    }

    /**
     * This returns the EditText, typed as a TextView.
     */
    public TextView getContentView() {
        return mContentMsg;
    }

    public Button getPositiveBtn() {
        return mPositiveBtn;
    }

    public Button getMiddleBtn() {
        return mMiddleBtn;
    }

    public Button getNegativeBtn() {
        return mNegativeBtn;
    }
}
