/*
 * Binds PlayerListFragment's four view fields by id and routes clicks on iv_search and
 * ry_re_refresh to its onClick through DebouncingOnClickListener. The two clickable views are kept
 * in fields so that unbind can remove their listeners. unbind clears the fragment's fields, then
 * detaches the listeners, and throws IllegalStateException if it is called a second time.
 */
package com.obravan.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;

public class PlayerListFragment_ViewBinding implements Unbinder {
  private PlayerListFragment target;

  /**
   * Kept only so unbind can detach the iv_search click listener.
   */
  private View view2131296489;

  /**
   * Kept only so unbind can detach the ry_re_refresh click listener.
   */
  private View view2131296617;

  @UiThread
  public PlayerListFragment_ViewBinding(final PlayerListFragment target, View source) {
    this.target = target;

    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
    View view;
    // findRequiredView followed by castView lets one lookup both fill the field and receive the
    // listener; a missing id or wrong type fails here.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131296489 = view;
    // The debouncing listener keeps a rapid second tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ry_re_refresh, "field 'ry_re_refresh' and method 'onClick'");
    target.ry_re_refresh = Utils.castView(view, R.id.ry_re_refresh, "field 'ry_re_refresh'", RelativeLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xry = null;
    target.iv_search = null;
    target.ed_search = null;
    target.ry_re_refresh = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners after unbind.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
