package com.obravan.widget.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Banner indicator: one dot per page, drawn on the canvas; the current page's dot is larger and
 * opaque.
 */
public class ZoomIndicator extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 3 * getResources().getDisplayMetrics().density;
    private int count, current;

    public ZoomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight((int) (radius * 4));
    }

    public void setCount(int count) {
        this.count = count;
        current = 0;
        setMinimumWidth((int) (radius * 4 * count));
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dot centres are 4 radii apart, the row centred in the view.
        float gap = radius * 4, x = (getWidth() - gap * (count - 1)) / 2f, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x99FFFFFF);
            canvas.drawCircle(x + i * gap, y, i == current ? radius * 1.6f : radius, paint);
        }
    }
}
