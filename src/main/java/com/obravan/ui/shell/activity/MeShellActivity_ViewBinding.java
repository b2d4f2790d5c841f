/*
 * Connects MeShellActivity's four view fields and its recharge click to views found under a root.
 * Unbind removes the click listener and nulls every reference. The constructor that takes only the
 * activity searches its decor view.
 */
package com.obravan.ui.shell.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class MeShellActivity_ViewBinding implements Unbinder {
  private MeShellActivity target;

  /**
   * The clicked view is kept so unbind can remove its listener; the activity holds no field for
   * it.
   */
  private View rechargeClickView;

  @UiThread
  public MeShellActivity_ViewBinding(MeShellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeShellActivity_ViewBinding(final MeShellActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_me_account = Utils.findRequiredViewAsType(source, R.id.tv_me_account, "field 'tv_me_account'", TextView.class);
    target.tv_money_shell = Utils.findRequiredViewAsType(source, R.id.tv_money_s, "field 'tv_money_shell'", TextView.class);
    target.tv_money_reduce = Utils.findRequiredViewAsType(source, R.id.tv_money_reduce, "field 'tv_money_reduce'", TextView.class);
    // The text "method 'onClick'" only names what needed the view in the exception thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_recharge_click, "method 'onClick'");
    rechargeClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one quick double tap opens RechargeActivity once.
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
    MeShellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_me_account = null;
    target.tv_money_shell = null;
    target.tv_money_reduce = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // refers to the activity.
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
  }
}
