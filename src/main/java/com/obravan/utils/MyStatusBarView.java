/*
 * A LinearLayout subclass that adds nothing; its two constructors only pass their arguments to
 * LinearLayout.
 */
package com.obravan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyStatusBarView extends LinearLayout {

    public MyStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStatusBarView(Context context) {
        super(context);
    }
}
