/*
 * Connects five RechargeActivity view fields to layout views and routes the clicks of five more
 * views to its onClick. The constructor does every lookup at once and fails on any id the layout
 * lacks. It keeps each clickable view so that unbind can later remove its listener. unbind clears
 * the activity's fields and the listeners, and it may be called only once.
 */
package com.obravan.ui.shell.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind also uses it to tell whether bindings were
   * already cleared.
   */
  private RechargeActivity target;

  private View viewReduce;

  private View viewAdd;

  private View viewRecharge;

  private View viewAlipay;

  private View viewWechatpay;

  /**
   * Uses the window's decor view as the root, so the layout must already be in the window for the
   * required lookups to succeed.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", EaseTitleBar.class);
    target.tv_shell_num = Utils.findRequiredViewAsType(source, R.id.tv_shell_num, "field 'tv_shell_num'", TextView.class);
    target.ed_vote_num = Utils.findRequiredViewAsType(source, R.id.ed_vote_num, "field 'ed_vote_num'", EditText.class);
    target.tv_alipay_arrow = Utils.findRequiredViewAsType(source, R.id.tv_alipay_arrow, "field 'tv_alipay_arrow'", TextView.class);
    target.tv_wechat_pay_arrow = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay_arrow, "field 'tv_wechat_pay_arrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_bg, "method 'onClick'");
    viewReduce = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a tap on
    // any of these views, further taps are dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bg, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_click, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_alipay, "method 'onClick'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_wechatpay, "method 'onClick'");
    viewWechatpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_shell_num = null;
    target.ed_vote_num = null;
    target.tv_alipay_arrow = null;
    target.tv_wechat_pay_arrow = null;

    // The saved views are needed here because the activity itself holds no reference to the five
    // clickable views.
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechatpay.setOnClickListener(null);
    viewWechatpay = null;
  }
}
