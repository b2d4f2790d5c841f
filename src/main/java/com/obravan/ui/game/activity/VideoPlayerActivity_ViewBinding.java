/*
 * Binds the player view with id vd into VideoPlayerActivity's videoPlayerView field, and nulls
 * that field on unbind.
 */
package com.obravan.ui.game.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.obravan.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Looks the view up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.vd, "field 'videoPlayerView'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Unbind works once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
  }
}
