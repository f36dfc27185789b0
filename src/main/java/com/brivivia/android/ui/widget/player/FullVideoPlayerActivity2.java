/*
 * Moves an existing VideoPlayerView into a full-screen landscape activity and hands it back when
 * the activity ends. launch keeps only a weak static reference to the view and starts this
 * activity from the top of ActivityStack; initView takes that reference once, puts the view in a
 * FrameLayout under a back button, and finishes if the view is gone. release, called from pause,
 * stop, finish and destroy, acts only once the activity is finishing or destroyed: it unregisters
 * the finish receiver, turns full-screen mode off and detaches the view. sendFinishAction lets
 * other code close the screen through FinishReceiver.
 */
package com.brivivia.android.ui.widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.framework.base.BaseBroadcastReceiver;

import app.util2.BroadcastUtils;

import app.activity.ActivityStack;

import app.sdk.utils.DisplayUtils;

import java.lang.ref.WeakReference;

/**
 * 全屏播放器Activity
 *
 */
public class FullVideoPlayerActivity2 extends BaseActivity {

    /**
     * Hand-off slot between launch and takePlayerView; weak, so a player whose screen is gone can
     * still be garbage collected.
     */
    public static WeakReference<VideoPlayerView> playerRef;

    public static void launch(VideoPlayerView playerView) {
        // Drops any earlier player that was never taken, so only the latest call's view is shown.
        if (playerRef != null) {
            playerRef.clear();
        }
        playerRef = new WeakReference<>(playerView);

        // With no top activity nothing is started, and the stored reference waits for a later
        // launch.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, FullVideoPlayerActivity2.class);
            activity.startActivity(intent);
        }
    }

    public VideoPlayerView playerView = null;

    @Override
    public int getLayoutId() {
        // The content view is the container built in initView.
        return 0;
    }

    public FrameLayout container = null;

    public BaseBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags, orientation and requestWindowFeature must be set before any content view
        // is added, so they run before super.onCreate and initView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initView();
        // The receiver is registered after initView, so release, which runs when initView finishes
        // early, can unregister it.
        receiver = new FinishReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FinishReceiver.ACTION);
        BroadcastUtils.register(receiver, intentFilter);
    }

    public final void initView() {
        // One-shot take: a null result means launch was never called or the player was already
        // collected.
        playerView = takePlayerView();
        if (playerView == null ) {
            finish();
            return;
        }
        container = new FrameLayout(this);
        // The player fills the container.
        container.addView(playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        ImageView ivBack = new ImageView(this);
        ivBack.setImageResource(R.drawable.app_ic_title_back);
        // The back button is a 36dp square pinned to the left over the player.
        int padding = DisplayUtils.dip2px(36.0F);
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(padding, padding);
        backParams.gravity = Gravity.LEFT;
        ivBack.setLayoutParams(backParams);
        ivBack.setColorFilter(Color.WHITE);
        ivBack.setOnClickListener(this::onBackClicked);
        container.addView(ivBack);

        setContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onPause() {
        release();
        super.onPause();
    }

    @Override
    public void onStop() {
        release();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.resumeIfNeeded();
    }

    @Override
    public void finish() {
        release();
        super.finish();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    public final void release() {
        // Only real teardown detaches the player; an ordinary pause or stop while the activity
        // stays alive leaves the player in the container.
        if (isFinishing() || isDestroyed()) {
            BroadcastUtils.unregister(receiver);
            if (container != null) {
                if (playerView != null) {
                    // Leaves full-screen mode before detaching, so the caller can put the same
                    // view back in its normal layout.
                    playerView.setFullScreen(false);
                    container.removeView(playerView);
                }
            }
            // Nulling the fields makes later calls from the other lifecycle methods skip the view
            // removal.
            playerView = null;
            container = null;
        }
    }

    /**
     * Clears the static slot after reading it, so a second instance cannot claim a view that is
     * already attached here.
     */
    public final VideoPlayerView takePlayerView() {
        VideoPlayerView playerView = null;
        if (playerRef != null) {
            playerView = playerRef.get();
            playerRef.clear();
            playerRef = null;
        }
        return playerView;
    }

    /**
     * Finishes its activity on the first matching broadcast, then clears the reference so later
     * broadcasts do nothing.
     */
    public static class FinishReceiver extends BaseBroadcastReceiver {

        private static final String ACTION = "FullVideoPlayerActivity2_finish";

        public final WeakReference<Activity> activityRef;

        public FinishReceiver(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            Activity activity = activityRef.get();
            if (activity != null) {
                activityRef.clear();
                activity.finish();
            }
        }

    }

    /**
     * Used by other code to close the full-screen player; it reaches the receiver only while an
     * instance is registered.
     */
    public static void sendFinishAction() {
        Intent intent = new Intent();
        intent.setAction(FinishReceiver.ACTION);
        BroadcastUtils.send(intent);
    }

}
