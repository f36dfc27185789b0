/*
 * Shows one media item full screen, reading the ImageInfo, start position, play state and origin
 * id from the launching Intent and passing them to a VideoPlayerView. It rotates to landscape only
 * for media at least as wide as it is tall. Every finish goes through broadcastPlayState, which
 * sends the player's current state and position back under Actions.quitFullPlay, tagged with the
 * origin id, so the origin screen can pick up where full-screen playback stopped.
 */
package com.brivivia.android.ui.widget.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.base.BaseMvpActivity;
import app.model.ImageInfo;

import app.util2.BroadcastUtils;

import app.base.ui.BasePresenter;

/**
 * 全屏播放器Activity
 *
 */
public class FullVideoPlayerActivity extends BaseMvpActivity {

    public ImageInfo imageInfo;

    public int currPosition;

    public boolean playState;

    public String comeFromId;

    public VideoPlayerView playerView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_video_player;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void finish() {
        broadcastPlayState();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without an ImageInfo that has a media source, the screen finishes at once; playerView is
        // still null then, so the broadcast in finish returns early.
        imageInfo = (ImageInfo) getIntent().getParcelableExtra("INTENT_KEY_IMAGEINFO");
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getMediaSource())) {
            finish();
            return;
        }
        currPosition = getIntent().getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", 0);
        playState = getIntent().getBooleanExtra("INTENT_KEY_CURR_PLAY_STATE", false);
        comeFromId = getIntent().getStringExtra("INTENT_KEY_COME_FROM_ID");

        final Configuration configuration = getResources().getConfiguration(); // 获取设置的配置信息
        // Stays 1 (wide) when width or height fails to parse, so unreadable sizes fall back to
        // landscape; e.g. 1920x1080 gives 1, 720x1280 gives 0.
        int mediaWidth = 1;
        try {
            mediaWidth = Integer.valueOf(imageInfo.getMediaWidth()) >= Integer.valueOf(imageInfo.getMediaHeight()) ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 横屏显示
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && mediaWidth == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setColorFilter(Color.WHITE);
        btnBack.setOnClickListener(this::onBackClicked);

        playerView = (VideoPlayerView) findViewById(R.id.video_player_view);
        playerView.setFullScreen(true);
        playerView.setImageInfo(imageInfo, currPosition, playState);
    }

    /**
     * Does nothing without a player or an origin id, so screens launched without
     * INTENT_KEY_COME_FROM_ID get no broadcast back.
     */
    public void broadcastPlayState() {
        if (playerView == null || TextUtils.isEmpty(comeFromId)) {
            return;
        }
        Intent intent = new Intent(Actions.quitFullPlay);
        intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", playerView.getPlayingState());
        intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", playerView.getCurrPosition());
        intent.putExtra("INTENT_KEY_COME_FROM_ID", comeFromId);
        BroadcastUtils.send(intent);
    }

    private void onBackClicked(View view) {
        finish();
    }

}
