package com.obravan.utils;

import android.content.Context;
import android.view.View;

/**
 * The black tips dialog (CommonMsgBlackDialog) for callers whose buttons take a View.OnClickListener.
 * Call builder() first. Only the parts that a setter was called for show; a button runs its listener
 * and closes the dialog.
 */
public class CommonBlackDialog {
    private final CommonMsgBlackDialog dialog;

    public CommonBlackDialog(Context context) {
        dialog = new CommonMsgBlackDialog(context);
    }

    public CommonBlackDialog builder() {
        dialog.builder();
        return this;
    }

    public CommonBlackDialog setTagIcon(int resId) {
        dialog.setTagIcon(resId);
        return this;
    }

    public CommonBlackDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public CommonBlackDialog setContentMsg(String message) {
        dialog.setContentMsg(message);
        return this;
    }

    public CommonBlackDialog setPositiveBtn(String name, final View.OnClickListener listener) {
        dialog.setPositiveBtn(name, listener == null ? null : listener::onClick);
        return this;
    }

    public CommonBlackDialog setNegativeBtn(String name, final View.OnClickListener listener) {
        dialog.setNegativeBtn(name, listener == null ? null : listener::onClick);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
