/*
 * Connects LoginActivity to its layout. The constructor looks up five views by id, assigns the two
 * edit fields and three text views the activity uses, and gives each clickable view a debouncing
 * listener that forwards to LoginActivity.onClick. It keeps references to the clicked views so
 * that unbind can detach their listeners and clear the activity's fields. unbind may run only
 * once.
 */
package com.obravan.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View getcodeClickView;
  private View btLoginClickView;
  private View regionClickView;
  private View tvPlayerProtocolClickView;
  private View tvBackClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from the layout or has the wrong type, and
    // the quoted text names the field in the error.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeClickView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap on get-code does not send two
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClick'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", TextView.class);
    btLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The region id fills the mTvRegion field, so the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.region, "field 'mTvRegion' and method 'onClick'");
    target.mTvRegion = Utils.castView(view, R.id.region, "field 'mTvRegion'", TextView.class);
    regionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The protocol and back views only get a listener; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_player_protocol, "method 'onClick'");
    tvPlayerProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.ed_code = null;
    target.getcode = null;
    target.bt_login = null;
    target.mTvRegion = null;

    // Removing the listeners means the views no longer hold the inner classes that reference the
    // activity.
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    btLoginClickView.setOnClickListener(null);
    btLoginClickView = null;
    regionClickView.setOnClickListener(null);
    regionClickView = null;
    tvPlayerProtocolClickView.setOnClickListener(null);
    tvPlayerProtocolClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
