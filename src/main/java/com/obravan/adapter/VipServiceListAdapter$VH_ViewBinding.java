/*
 * Looks up the single tv_wechat TextView of a VipServiceListAdapter row holder and nulls it on
 * unbind. A missing or wrongly typed view fails at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.obravan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class VipServiceListAdapter$VH_ViewBinding implements Unbinder {
  private VipServiceListAdapter.VH target;

  public VipServiceListAdapter$VH_ViewBinding(VipServiceListAdapter.VH target, View source) {
    this.target = target;

    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
  }

  @Override
  public void unbind() {
    VipServiceListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wechat = null;
  }
}
