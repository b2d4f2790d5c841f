/*
 * Binds a MeFragment to its inflated layout. It looks up the account and version labels, the
 * unread badge and the three row layouts it stores. All six clickable views, including three with
 * no field, forward clicks through debouncing listeners to the fragment's single onClick. It keeps
 * each clickable view in its own field so that unbind can detach every listener after clearing the
 * fragment's fields.
 */
package com.obravan.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravan.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each of these six fields holds one clickable view for the sole purpose of removing its
   * listener in unbind.
   */
  private View view7f090162;

  private View view7f09015e;

  private View view7f090163;

  private View view7f090229;

  private View view7f090164;

  private View view7f090170;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Each clickable view is looked up once, stored in the fragment where it has a field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.ry_money, "field 'ry_money' and method 'onClick'");
    target.ry_money = Utils.castView(view, R.id.ry_money, "field 'ry_money'", RelativeLayout.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_fave, "field 'ry_fave' and method 'onClick'");
    target.ry_fave = Utils.castView(view, R.id.ry_fave, "field 'ry_fave'", RelativeLayout.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_msg, "field 'ry_msg' and method 'onClick'");
    target.ry_msg = Utils.castView(view, R.id.ry_msg, "field 'ry_msg'", RelativeLayout.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_msg_tag = Utils.findRequiredViewAsType(source, R.id.iv_msg_tag, "field 'iv_msg_tag'", ImageView.class);
    // The logout text, the notice row and the privacy row are bound for clicks only, so the
    // fragment gets no reference to them.
    view = Utils.findRequiredView(source, R.id.tvlogout, "method 'onClick'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_my_notice, "method 'onClick'");
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_ys, "method 'onClick'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.tv_version = null;
    target.ry_money = null;
    target.ry_fave = null;
    target.ry_msg = null;
    target.iv_msg_tag = null;

    // Listeners are removed from the views kept here, including the three the fragment never held.
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
  }
}
