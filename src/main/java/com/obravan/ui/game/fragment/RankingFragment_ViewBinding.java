/*
 * Binds the fragment's list and retry panel from its root view and sends taps on the panel to
 * RankingFragment.onClick through a debouncing listener. unbind clears the bound fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.obravan.ui.game.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the panel once the target's fields are
   * cleared.
   */
  private View viewRyReRefresh;

  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    this.target = target;

    View view;
    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ry_re_refresh, "field 'ry_re_refresh' and method 'onClick'");
    target.ry_re_refresh = Utils.castView(view, R.id.ry_re_refresh, "field 'ry_re_refresh'", RelativeLayout.class);
    viewRyReRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xry = null;
    target.ry_re_refresh = null;

    viewRyReRefresh.setOnClickListener(null);
    viewRyReRefresh = null;
  }
}
