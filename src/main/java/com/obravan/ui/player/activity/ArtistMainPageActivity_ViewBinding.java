/*
 * Binds the activity's view fields with ButterKnife. The constructor looks up each required view
 * by id in the source view, by default the window's decor view, and assigns it to the activity's
 * package-visible field. unbind() clears those fields once. xry_img and the two refresh layouts
 * are not bound here; getHeadView finds them in the inflated header.
 */
package com.obravan.ui.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.widget.EaseTitleBar;

public class ArtistMainPageActivity_ViewBinding implements Unbinder {
  private ArtistMainPageActivity target;

  public ArtistMainPageActivity_ViewBinding(ArtistMainPageActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ArtistMainPageActivity_ViewBinding(ArtistMainPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", EaseTitleBar.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_leader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'iv_leader'", ImageView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_offerMsg = Utils.findRequiredViewAsType(source, R.id.tv_offerMsg, "field 'tv_offerMsg'", TextView.class);
    // The layout id xry_rink is bound to the field named xry_rank.
    target.xry_rank = Utils.findRequiredViewAsType(source, R.id.xry_rink, "field 'xry_rank'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtistMainPageActivity target = this.target;
    // A second unbind throws; the binding drops its target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.iv_user_img = null;
    target.tv_index = null;
    target.tv_name = null;
    target.iv_leader = null;
    target.tv_des = null;
    target.tv_more = null;
    target.tv_offerMsg = null;
    target.xry_rank = null;
  }
}
