/*
 * Binds the hot label, title and image of one game row to GameInfoListAdapter.VH and clears them
 * again. A missing or wrongly typed view throws during construction, and a second unbind throws
 * IllegalStateException.
 */
package com.obravan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class GameInfoListAdapter$VH_ViewBinding implements Unbinder {
  private GameInfoListAdapter.VH target;

  @UiThread
  public GameInfoListAdapter$VH_ViewBinding(GameInfoListAdapter.VH target, View source) {
    this.target = target;

    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail fast instead of clearing
    // twice.
    this.target = null;

    target.tv_hot = null;
    target.tv_title = null;
    target.iv_img = null;
  }
}
