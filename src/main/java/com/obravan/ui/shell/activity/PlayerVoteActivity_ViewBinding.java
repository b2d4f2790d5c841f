/*
 * Fills PlayerVoteActivity's nine view fields from views found under a root and sends clicks on
 * seven views to its single onClick. Unbind clears them. Each clickable view is also kept in its
 * own field, because unbind must remove those listeners and the activity holds no reference to
 * them. Any missing id makes the constructor throw.
 */
package com.obravan.ui.shell.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class PlayerVoteActivity_ViewBinding implements Unbinder {
  private PlayerVoteActivity target;

  /**
   * Each of the seven clickable views gets its own field because the local variable view is reused
   * for every lookup.
   */
  private View reduceBgView;
  private View addBgView;
  private View voteClickView;

  private View rlVsView;

  private View rlVcView;

  private View rlVwView;

  private View rlVcrView;

  @UiThread
  public PlayerVoteActivity_ViewBinding(PlayerVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are found before listeners are set, so target's views are already assigned when a click
   * reaches onClick.
   */
  @UiThread
  public PlayerVoteActivity_ViewBinding(final PlayerVoteActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", EaseTitleBar.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_leader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'iv_leader'", ImageView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_vote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tv_vote'", TextView.class);
    target.tv_shell_num = Utils.findRequiredViewAsType(source, R.id.tv_shell_num, "field 'tv_shell_num'", TextView.class);
    target.ed_vote_num = Utils.findRequiredViewAsType(source, R.id.ed_vote_num, "field 'ed_vote_num'", EditText.class);
    // The minus, plus, vote and four preset views all call the same onClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_reduce_bg, "method 'onClick'");
    reduceBgView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. A fast double tap on plus therefore adds one vote, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bg, "method 'onClick'");
    addBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_click, "method 'onClick'");
    voteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vs, "method 'onClick'");
    rlVsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vc, "method 'onClick'");
    rlVcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vw, "method 'onClick'");
    rlVwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vcr, "method 'onClick'");
    rlVcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerVoteActivity target = this.target;
    // After this check target is nulled, so a repeated unbind throws rather than running the
    // clearing below on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.iv_pic = null;
    target.tv_index = null;
    target.tv_name = null;
    target.iv_leader = null;
    target.tv_rank = null;
    target.tv_vote = null;
    target.tv_shell_num = null;
    target.ed_vote_num = null;

    // All seven listeners are removed, because each anonymous listener keeps a reference to
    // target.
    reduceBgView.setOnClickListener(null);
    reduceBgView = null;
    addBgView.setOnClickListener(null);
    addBgView = null;
    voteClickView.setOnClickListener(null);
    voteClickView = null;
    rlVsView.setOnClickListener(null);
    rlVsView = null;
    rlVcView.setOnClickListener(null);
    rlVcView = null;
    rlVwView.setOnClickListener(null);
    rlVwView = null;
    rlVcrView.setOnClickListener(null);
    rlVcrView = null;
  }
}
