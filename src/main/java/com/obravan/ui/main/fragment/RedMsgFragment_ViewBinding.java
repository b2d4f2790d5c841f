/*
 * Binds a RedMsgFragment's list view from its layout, and unbind clears it; a second unbind throws
 * because the target is already nulled.
 */
package com.obravan.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;

public class RedMsgFragment_ViewBinding implements Unbinder {
  private RedMsgFragment target;

  public RedMsgFragment_ViewBinding(RedMsgFragment target, View source) {
    this.target = target;

    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RedMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xry = null;
  }
}
