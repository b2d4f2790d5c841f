/*
 * Binds PlayerFragment's three view fields to views found by id in the given root view, and clears
 * them again on unbind. The constructor fails through Utils.findRequiredViewAsType if a view is
 * missing or has the wrong type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.obravan.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.NoscrollVieWPager;

public class PlayerFragment_ViewBinding implements Unbinder {
  private PlayerFragment target;

  @UiThread
  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    target.ly_head = Utils.findRequiredViewAsType(source, R.id.ly_head, "field 'ly_head'", RecyclerView.class);
    target.tv_head_bg = Utils.findRequiredViewAsType(source, R.id.tv_head_bg, "field 'tv_head_bg'", TextView.class);
    // The pager field is filled from the view with id vp, not one named after the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoscrollVieWPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.ly_head = null;
    target.tv_head_bg = null;
    target.viewPager = null;
  }
}
