/*
 * Fills the one TextView field of a PlayerGroupNameAdapter row holder from its item view, and
 * throws if the layout has no tv_a. unbind empties that field again, and a second unbind throws
 * because target is already null.
 */
package com.obravan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class PlayerGroupNameAdapter$VH_ViewBinding implements Unbinder {
  private PlayerGroupNameAdapter.VH target;

  public PlayerGroupNameAdapter$VH_ViewBinding(PlayerGroupNameAdapter.VH target, View source) {
    this.target = target;

    target.tv_a = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tv_a'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerGroupNameAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_a = null;
  }
}
