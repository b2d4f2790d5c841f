/*
 * Fills the six image and text fields of a PlayerListAdapter row holder from its item view. Each
 * lookup checks both the id and the view class, and throws when either check fails.
 */
package com.obravan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravan.R;

public class PlayerListAdapter$VH_ViewBinding implements Unbinder {
  private PlayerListAdapter.VH target;

  public PlayerListAdapter$VH_ViewBinding(PlayerListAdapter.VH target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_leader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'iv_leader'", ImageView.class);
    target.tv_vote_number = Utils.findRequiredViewAsType(source, R.id.tv_vote_number, "field 'tv_vote_number'", TextView.class);
    target.tv_vote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tv_vote'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerListAdapter.VH target = this.target;
    // unbind can succeed only once: it drops target first, so a repeated call finds null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping the row's views referenced after
    // unbinding.
    target.iv_img = null;
    target.tv_number = null;
    target.tv_name = null;
    target.iv_leader = null;
    target.tv_vote_number = null;
    target.tv_vote = null;
  }
}
