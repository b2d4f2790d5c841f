/*
 * Binds the star-page activity's layout views to its fields and wires one debounced click handler,
 * then releases everything on unbind. The constructor looks up each view by id under the given
 * root and casts it to the field's type, failing if the id is absent. The vote button has no
 * activity field, so its view is kept here and its clicks go to target.onClick. unbind may run
 * only once after binding; it nulls the target, each view field and the vote button's listener.
 */
package com.obravan.ui.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class PlayerStarActivity_ViewBinding implements Unbinder {
  private PlayerStarActivity target;

  /**
   * Held so unbind can detach the click listener; the activity itself keeps no reference to this
   * view.
   */
  private View voteClickView;

  public PlayerStarActivity_ViewBinding(PlayerStarActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerStarActivity_ViewBinding(final PlayerStarActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", EaseTitleBar.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_leader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'iv_leader'", ImageView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.tv_star_rank_name = Utils.findRequiredViewAsType(source, R.id.tv_star_rank_name, "field 'tv_star_rank_name'", TextView.class);
    target.iv_rank_des = Utils.findRequiredViewAsType(source, R.id.iv_rank_des, "field 'iv_rank_des'", ImageView.class);
    target.tv_next_level = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tv_next_level'", TextView.class);
    target.tv_current_level = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tv_current_level'", TextView.class);
    // The description string is what Butter Knife puts in its error if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_vote_click, "method 'onClick'");
    voteClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerStarActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.iv_user_img = null;
    target.tv_index = null;
    target.tv_name = null;
    target.iv_leader = null;
    target.tv_des = null;
    target.tv_vote_num = null;
    target.tv_star_rank_name = null;
    target.iv_rank_des = null;
    target.tv_next_level = null;
    target.tv_current_level = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    voteClickView.setOnClickListener(null);
    voteClickView = null;
  }
}
