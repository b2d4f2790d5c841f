/*
 * Binds PlayerMainPageActivity's fields to views in its layout and routes clicks to its onClick.
 * The constructor looks up each view by id under source, casts it to the field's type, and fails
 * when a required view is missing; four of the views also get click listeners. The clicked views
 * are kept so that unbind can detach their listeners, and unbind nulls every field it set and
 * works only once.
 */
package com.obravan.ui.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class PlayerMainPageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already released.
   */
  private PlayerMainPageActivity target;

  /**
   * The four click targets are held only so that unbind can remove their listeners.
   */
  private View viewRvStar;

  private View viewTvMore;

  private View viewTvVoteClick;

  private View viewRyFocus;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * the required lookups fail.
   */
  public PlayerMainPageActivity_ViewBinding(PlayerMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerMainPageActivity_ViewBinding(final PlayerMainPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // under source, and it also fails when the view has a different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", EaseTitleBar.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_leader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'iv_leader'", ImageView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // tv_more is both a field and a click target, so it is found once, cast for the field and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    viewTvMore = view;
    // DebouncingOnClickListener drops rapid repeat clicks until the next frame, and all of these
    // listeners share that guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout ids here say "rink" where the field names say "rank"; these lines are what map
    // one to the other.
    target.tv_rank_num = Utils.findRequiredViewAsType(source, R.id.tv_rink_num, "field 'tv_rank_num'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    target.rv_self = Utils.findRequiredViewAsType(source, R.id.rv_self, "field 'rv_self'", RelativeLayout.class);
    target.tv_self_rank_index = Utils.findRequiredViewAsType(source, R.id.tv_self_rink_index, "field 'tv_self_rank_index'", TextView.class);
    target.tv_self_vote = Utils.findRequiredViewAsType(source, R.id.tv_self_vote, "field 'tv_self_vote'", TextView.class);
    target.tv_star_rank_name = Utils.findRequiredViewAsType(source, R.id.tv_star_rank_name, "field 'tv_star_rank_name'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.xry_rank = Utils.findRequiredViewAsType(source, R.id.xry_rink, "field 'xry_rank'", XRecyclerView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_focus_state = Utils.findRequiredViewAsType(source, R.id.tv_focus_state, "field 'tv_focus_state'", TextView.class);
    // ry_focus, tv_vote_click and rv_star only route clicks; they have no field in the activity.
    view = Utils.findRequiredView(source, R.id.ry_focus, "method 'onClick'");
    viewRyFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_click, "method 'onClick'");
    viewTvVoteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_star, "method 'onClick'");
    viewRvStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerMainPageActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.iv_user_img = null;
    target.tv_index = null;
    target.tv_name = null;
    target.iv_leader = null;
    target.tv_des = null;
    target.tv_more = null;
    target.tv_rank_num = null;
    target.tv_vote_num = null;
    target.tv_check_num = null;
    target.rv_self = null;
    target.tv_self_rank_index = null;
    target.tv_self_vote = null;
    target.tv_star_rank_name = null;
    target.tv_game_name = null;
    target.xry_rank = null;
    target.tv_focus = null;
    target.tv_focus_state = null;

    // The listeners are removed so these views no longer refer back to the activity through
    // target.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewRyFocus.setOnClickListener(null);
    viewRyFocus = null;
    viewTvVoteClick.setOnClickListener(null);
    viewTvVoteClick = null;
    viewRvStar.setOnClickListener(null);
    viewRvStar = null;
  }
}
