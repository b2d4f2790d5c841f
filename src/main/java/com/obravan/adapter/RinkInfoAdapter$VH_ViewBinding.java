/*
 * Binds the six views of a RinkInfoAdapter row holder by id, then clears them again. The
 * constructor finds each view in the source view and casts it to its field's type. unbind nulls
 * the same fields and can run only once per binding object.
 */
package com.obravan.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class RinkInfoAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null so that a second call can be detected.
   */
  private RinkInfoAdapter.VH target;

  public RinkInfoAdapter$VH_ViewBinding(RinkInfoAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row layout or its view has
    // another type, so the layout needs all six ids with these widget types.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.tv_self = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tv_self'", TextView.class);
  }

  @Override
  public void unbind() {
    RinkInfoAdapter.VH target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tv_index = null;
    target.tv_icon = null;
    target.tv_name = null;
    target.tv_vote_num = null;
    target.tv_self = null;
  }
}
