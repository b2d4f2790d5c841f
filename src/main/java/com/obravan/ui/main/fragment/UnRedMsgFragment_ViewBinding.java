/*
 * Finds the view with id xry in the given root and assigns it to the fragment's xry field, failing
 * if it is missing or of another type; unbind clears the field again.
 */
package com.obravan.ui.main.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;

public class UnRedMsgFragment_ViewBinding implements Unbinder {
  private UnRedMsgFragment target;

  @UiThread
  public UnRedMsgFragment_ViewBinding(UnRedMsgFragment target, View source) {
    this.target = target;

    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    UnRedMsgFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xry = null;
  }
}
