/*
 * Binds a HomeFragment to its inflated layout. It looks up the banner pager, the banner indicator,
 * the game list and the empty-state panel. Clicks on the panel go through a debouncing listener to
 * the fragment's onClick. Unbind clears every field it set and removes that listener.
 */
package com.obravan.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.widget.banner.BannerViewPager;
import com.obravan.widget.banner.indicator.ZoomIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the empty-state panel so that unbind can detach its click listener.
   */
  private View view7f090169;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerCountViewPager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager, "field 'mBannerCountViewPager'", BannerViewPager.class);
    target.zoomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_scale_layout, "field 'zoomIndicator'", ZoomIndicator.class);
    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
    // This view is both stored in the fragment field and given the click listener, which is why it
    // is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ry_re_refresh, "field 'ry_re_refresh' and method 'onClick'");
    target.ry_re_refresh = Utils.castView(view, R.id.ry_re_refresh, "field 'ry_re_refresh'", RelativeLayout.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerCountViewPager = null;
    target.zoomIndicator = null;
    target.xry = null;
    target.ry_re_refresh = null;

    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
