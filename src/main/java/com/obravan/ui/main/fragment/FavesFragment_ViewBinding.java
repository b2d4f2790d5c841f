/*
 * Binds a FavesFragment to its inflated layout. It looks up the list, the search field and the
 * search icon, and sends icon clicks through a debouncing listener to the fragment's onClick. It
 * keeps the icon view so that unbind can remove that listener, and unbind clears every field it
 * set.
 */
package com.obravan.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;

public class FavesFragment_ViewBinding implements Unbinder {
  private FavesFragment target;

  /**
   * Holds the search icon only so that unbind can detach its click listener.
   */
  private View view7f0900e9;

  public FavesFragment_ViewBinding(final FavesFragment target, View source) {
    this.target = target;

    View view;
    target.xry = Utils.findRequiredViewAsType(source, R.id.xry, "field 'xry'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
  }

  @Override
  public void unbind() {
    FavesFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xry = null;
    target.iv_search = null;
    target.ed_search = null;

    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
