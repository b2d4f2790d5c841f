/*
 * Binds ArtistItemFragment's name strip, its background text and its pager to the inflated layout,
 * and nulls them on unbind.
 */
package com.obravan.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.NoscrollVieWPager;

public class ArtistItemFragment_ViewBinding implements Unbinder {
  private ArtistItemFragment target;

  public ArtistItemFragment_ViewBinding(ArtistItemFragment target, View source) {
    this.target = target;

    target.ly_head = Utils.findRequiredViewAsType(source, R.id.ly_head, "field 'ly_head'", RecyclerView.class);
    target.tv_head_bg = Utils.findRequiredViewAsType(source, R.id.tv_head_bg, "field 'tv_head_bg'", TextView.class);
    // The viewPager field is looked up under the vp id, so the layout must give the pager that id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoscrollVieWPager.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException; after the first call, the fragment's three
    // view fields are null.
    ArtistItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_head = null;
    target.tv_head_bg = null;
    target.viewPager = null;
  }
}
