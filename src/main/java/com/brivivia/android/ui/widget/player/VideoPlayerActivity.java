/*
 * Shows one video full screen. onCreate reads the media info, start position, play state and
 * caller id from the launching Intent, and closes at once when there is no media source. When the
 * screen is portrait and the video is at least as wide as it is tall, it asks for landscape, then
 * hands everything to the player view. On finish it sends a local QUIT_FULL_PLAY broadcast with
 * the player's current position, play state and the caller id, so the inline player that opened it
 * can continue from there.
 */
package com.brivivia.android.ui.widget.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.base.ui.BasePresenter;
import app.config.BroadcastActions;
import app.model.ImageInfo;
import app.util2.BroadcastUtils;

/**
 * 视频播放的全屏界面
 */
public class VideoPlayerActivity extends BaseMvpActivity {
    public VideoPlayerView playerView;
    public ImageInfo imageInfo;
    public int startPosition;
    public boolean wasPlaying;
    public String comeFromId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_video_player;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no source there is nothing to play, so the screen closes; finish() still calls
        // broadcastPlayState, but playerView is still null here, so nothing is sent.
        imageInfo = getIntent().getParcelableExtra("INTENT_KEY_IMAGEINFO");
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getMediaSource())) {
            finish();
            return;
        }

        startPosition = getIntent().getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", 0);
        wasPlaying = getIntent().getBooleanExtra("INTENT_KEY_CURR_PLAY_STATE", false);
        comeFromId = getIntent().getStringExtra("INTENT_KEY_COME_FROM_ID");
        Configuration configuration = getResources().getConfiguration();
        // Defaults to horizontal, so a missing or non-numeric width or height (Integer.valueOf
        // throws) still leads to landscape; "1920" by "1080" gives true, "720" by "1280" gives
        // false.
        boolean isVideoHorizontal = true;
        try {
            isVideoHorizontal = Integer.valueOf(imageInfo.getMediaWidth()) >= Integer.valueOf(imageInfo.getMediaHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only portrait is switched; a vertical video, or a screen already in landscape, keeps its
        // orientation.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && isVideoHorizontal) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        playerView = findViewById(R.id.video_player_view);
        playerView.setFullScreen(true);
        playerView.setImageInfo(imageInfo, startPosition, wasPlaying);
    }


    public void broadcastPlayState() {
        // The receiving player matches on comeFromId, so without it, or without a view, no
        // broadcast is sent.
        if (playerView != null && !TextUtils.isEmpty(comeFromId)) {
            Intent intent = new Intent(BroadcastActions.QUIT_FULL_PLAY);
            intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", playerView.getPlayingState());
            intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", playerView.getCurrPosition());
            intent.putExtra("INTENT_KEY_COME_FROM_ID", comeFromId);
            BroadcastUtils.sendLocalBroadcast(intent);
        }
    }

    /**
     * Every path through finish() reports the state, including the player view's full-screen
     * button, which calls finish() on this Activity.
     */
    @Override
    public void finish() {
        broadcastPlayState();
        super.finish();
    }
}
