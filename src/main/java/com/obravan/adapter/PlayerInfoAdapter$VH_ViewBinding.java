/*
 * Fills the iv_img and iv_tag ImageView fields of a PlayerInfoAdapter row holder from its item
 * view, and throws if either id is missing or has another view type. unbind nulls both fields;
 * only the first unbind succeeds and later ones throw.
 */
package com.obravan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class PlayerInfoAdapter$VH_ViewBinding implements Unbinder {
  private PlayerInfoAdapter.VH target;

  public PlayerInfoAdapter$VH_ViewBinding(PlayerInfoAdapter.VH target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerInfoAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_tag = null;
  }
}
