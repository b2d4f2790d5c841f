/*
 * Binds MyNotice's title bar field to the view with id titlebar and clears it on unbind; the
 * lookup fails if the view is absent, and a second unbind throws.
 */
package com.obravan.ui.rn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class MyNotice_ViewBinding implements Unbinder {
  private MyNotice target;

  public MyNotice_ViewBinding(MyNotice target) {
    // The decor view is the root searched for the title bar.
    this(target, target.getWindow().getDecorView());
  }

  public MyNotice_ViewBinding(MyNotice target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  public void unbind() {
    MyNotice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.titleBar = null;
  }
}
