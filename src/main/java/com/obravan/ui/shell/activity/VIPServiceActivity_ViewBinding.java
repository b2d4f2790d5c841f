/*
 * Binds the titlebar and xry fields of VIPServiceActivity to their layout views on construction,
 * failing if either id is missing. unbind sets both fields back to null.
 */
package com.obravan.ui.shell.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class VIPServiceActivity_ViewBinding implements Unbinder {
  private VIPServiceActivity target;

  public VIPServiceActivity_ViewBinding(VIPServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPServiceActivity_ViewBinding(VIPServiceActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", EaseTitleBar.class);
    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    VIPServiceActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.xry = null;
  }
}
