/*
 * Video screen: start packs a title, a video URL and a cover URL into the intent, and initView
 * reads them back to set up the JZVD player and load the cover into its thumbnail. On back, the
 * player gets the press first, and pausing the screen releases every player.
 */
package com.obravan.ui.game.activity;

import android.app.Activity;
import android.content.Intent;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.obravan.R;
import com.obravan.base.EasyBaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.utils.DrawableUtils;

/**
 * Plays one video with its cover shown until playback starts. Leaving the screen releases the
 * player.
 */
public class VideoPlayerActivity extends EasyBaseActivity {

    JzvdStd videoPlayerView;

    /**
     * The three extra keys must match the ones initView reads; a null value is stored and read
     * back as null.
     */
    public static void start(Activity activity, String title, String videoUrl, String coverUrl) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("coverUrl", coverUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // setUp takes the URL first and the title second, the reverse of the order in start's
        // arguments.
        videoPlayerView.setUp(getIntent().getStringExtra("videoUrl"), getIntent().getStringExtra("title"));
        DrawableUtils.loadImage(this, videoPlayerView.thumbImageView, getIntent().getStringExtra("coverUrl"));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        // Full screen is left first.
        if (Jzvd.backPress()) {
            // Returns when the player used the press, so the screen stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players, not just this one, and since it runs in onPause, playback stops
        // whenever the screen loses the foreground, not only when it closes.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
