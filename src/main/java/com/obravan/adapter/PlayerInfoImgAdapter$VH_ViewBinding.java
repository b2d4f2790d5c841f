/*
 * Fills the single iv_img ImageView of a PlayerInfoImgAdapter row holder from its item view, and
 * throws if the layout has no such view. unbind clears the field; it may run only once, as a
 * second call throws.
 */
package com.obravan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class PlayerInfoImgAdapter$VH_ViewBinding implements Unbinder {
  private PlayerInfoImgAdapter.VH target;

  public PlayerInfoImgAdapter$VH_ViewBinding(PlayerInfoImgAdapter.VH target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerInfoImgAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
