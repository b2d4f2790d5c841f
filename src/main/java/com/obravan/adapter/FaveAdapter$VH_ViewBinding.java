/*
 * Binds the seven views of one FaveAdapter row to FaveAdapter.VH and clears them again. Each
 * lookup in the constructor throws when its id is missing or the view has a different type. unbind
 * sets the same fields to null and throws IllegalStateException if it is called a second time.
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

public class FaveAdapter$VH_ViewBinding implements Unbinder {
  private FaveAdapter.VH target;

  @UiThread
  public FaveAdapter$VH_ViewBinding(FaveAdapter.VH target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_leader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'iv_leader'", ImageView.class);
    target.tv_vote_number = Utils.findRequiredViewAsType(source, R.id.tv_vote_number, "field 'tv_vote_number'", TextView.class);
    // tv_self_vote_number and tv_title are the two views this row has beyond the five it shares
    // with the artist row.
    target.tv_self_vote_number = Utils.findRequiredViewAsType(source, R.id.tv_self_vote_number, "field 'tv_self_vote_number'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaveAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above.
    this.target = null;

    target.iv_img = null;
    target.tv_number = null;
    target.tv_name = null;
    target.iv_leader = null;
    target.tv_vote_number = null;
    target.tv_self_vote_number = null;
    target.tv_title = null;
  }
}
