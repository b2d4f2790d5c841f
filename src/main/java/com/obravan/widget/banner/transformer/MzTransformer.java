package com.obravan.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Scales pages down as they leave the centre, so side pages show smaller.
 */
public class MzTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
