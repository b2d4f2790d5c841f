/*
 * Puts the titlebar and x5WebView views of an X5WebView screen into its titleBar and x5WebView
 * fields, and nulls both fields again on unbind.
 */
package com.obravan.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;
import com.tencent.smtt.sdk.WebView;

public class X5WebView_ViewBinding implements Unbinder {
  private X5WebView target;

  public X5WebView_ViewBinding(X5WebView target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public X5WebView_ViewBinding(X5WebView target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", EaseTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", WebView.class);
  }

  @Override
  public void unbind() {
    X5WebView target = this.target;
    // Unbind may run only once, because target is nulled and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
  }
}
