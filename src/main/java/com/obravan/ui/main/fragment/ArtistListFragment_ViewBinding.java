/*
 * Binds ArtistListFragment's list, search box, search icon and retry panel, and routes clicks on
 * the icon and the panel to the fragment's onClick. The two clickable views are kept in their own
 * fields so unbind can detach their listeners.
 */
package com.obravan.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;

public class ArtistListFragment_ViewBinding implements Unbinder {
  private ArtistListFragment target;

  /**
   * Holds the iv_search view so its click listener can be removed on unbind.
   */
  private View view2131296489;

  /**
   * Holds the ry_re_refresh view so its click listener can be removed on unbind.
   */
  private View view2131296617;

  public ArtistListFragment_ViewBinding(final ArtistListFragment target, View source) {
    this.target = target;

    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
    View view;
    // The icon is found as a plain view, then cast. The same view gets a debounced listener that
    // forwards the clicked view, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    // Same pattern for the retry panel, whose id also reaches the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.ry_re_refresh, "field 'ry_re_refresh' and method 'onClick'");
    target.ry_re_refresh = Utils.castView(view, R.id.ry_re_refresh, "field 'ry_re_refresh'", RelativeLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ArtistListFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xry = null;
    target.iv_search = null;
    target.ed_search = null;
    target.ry_re_refresh = null;

    // Listeners are detached from the kept views, so a click after unbind no longer calls into the
    // fragment, whose view fields are already null.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
