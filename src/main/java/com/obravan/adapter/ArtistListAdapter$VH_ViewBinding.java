/*
 * Binds the six views of one artist row to the holder's fields and clears them again. The
 * constructor looks up each id in the row view and casts it, throwing if a view is missing or has
 * the wrong type. unbind nulls the same fields and works only once; a second call throws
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

public class ArtistListAdapter$VH_ViewBinding implements Unbinder {
  private ArtistListAdapter.VH target;

  @UiThread
  public ArtistListAdapter$VH_ViewBinding(ArtistListAdapter.VH target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message when this lookup fails.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_leader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'iv_leader'", ImageView.class);
    target.tv_vote_number = Utils.findRequiredViewAsType(source, R.id.tv_vote_number, "field 'tv_vote_number'", TextView.class);
    target.tv_vote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tv_vote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_number = null;
    target.tv_name = null;
    target.iv_leader = null;
    target.tv_vote_number = null;
    target.tv_vote = null;
  }
}
