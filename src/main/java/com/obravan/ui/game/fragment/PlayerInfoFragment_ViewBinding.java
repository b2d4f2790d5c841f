/*
 * Binds only the xry list of PlayerInfoFragment by id and nulls it on unbind; the header views are
 * found in PlayerInfoFragment.initHead instead. A missing or mistyped xry view fails in the
 * constructor, and a second unbind throws IllegalStateException.
 */
package com.obravan.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;

public class PlayerInfoFragment_ViewBinding implements Unbinder {
  private PlayerInfoFragment target;

  @UiThread
  public PlayerInfoFragment_ViewBinding(PlayerInfoFragment target, View source) {
    this.target = target;

    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xry = null;
  }
}
