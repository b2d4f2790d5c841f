/*
 * Fills MeLoveActivity's titleBar from the view with id titlebar, searched under the activity's
 * decor view or a given root, and clears it on unbind. One binding serves one target for one
 * unbind.
 */
package com.obravan.ui.shell.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class MeLoveActivity_ViewBinding implements Unbinder {
  private MeLoveActivity target;

  @UiThread
  public MeLoveActivity_ViewBinding(MeLoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeLoveActivity_ViewBinding(MeLoveActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeLoveActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
