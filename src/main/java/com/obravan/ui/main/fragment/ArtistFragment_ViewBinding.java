/*
 * Binds ArtistFragment's view fields to the views in its inflated layout and sets them back to
 * null on unbind.
 */
package com.obravan.ui.main.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;
import com.obravan.widget.NoscrollVieWPager;

public class ArtistFragment_ViewBinding implements Unbinder {
  private ArtistFragment target;

  /**
   * Each lookup by id is required, so a layout that lacks one of these views, or holds one of
   * another type, fails here instead of leaving a null field.
   */
  public ArtistFragment_ViewBinding(ArtistFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoscrollVieWPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", EaseTitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: the first call drops target and nulls the fragment's view fields,
    // and a second call throws IllegalStateException.
    ArtistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.titlebar = null;
    target.tablayout = null;
    target.tv_title = null;
    target.iv_logo = null;
  }
}
