/*
 * Binds the date and description text views of one message row to MessageAdapter.VH and clears
 * them again. A missing id throws on binding, and a second unbind throws IllegalStateException.
 */
package com.obravan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class MessageAdapter$VH_ViewBinding implements Unbinder {
  private MessageAdapter.VH target;

  @UiThread
  public MessageAdapter$VH_ViewBinding(MessageAdapter.VH target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later call fails the null check.
    this.target = null;

    target.tv_date = null;
    target.tv_des = null;
  }
}
