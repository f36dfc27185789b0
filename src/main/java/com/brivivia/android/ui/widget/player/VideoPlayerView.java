/*
 * A video widget wrapping a VideoView with play and pause, 15 s forward and 5 s back, a seek bar,
 * a mute toggle, a full-screen button and a controller bar that hides itself. setImageInfo loads a
 * cover thumbnail, routes the source through the app's video cache proxy and sets the start
 * position; play and pause flip the paused flag and swap the video and the cover, while
 * progressUpdater re-posts itself every second during playback. play writes this view's playerId
 * into the static currentPlayerId, and any other instance still playing pauses itself on its next
 * progress tick. Local broadcasts share the mute state held in the static voiceState, pause every
 * player, and bring position and play state back from full screen, matched by scaleId. Pause and
 * resume on going to the background come from a LazyFragment listener when one is set, otherwise
 * from Activity lifecycle callbacks registered while attached.
 */
package com.brivivia.android.ui.widget.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.LazyFragment;
import app.config.BroadcastActions;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.ImageInfo;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

import java.util.UUID;

/**
 * 视频播放控件
 * <p>
 * 注意：设置了{@link #setCurrBaseLifeCycleFragment(LazyFragment)}时，由该Fragment的回调控制
 * 切到后台时{@link VideoView}的暂停和恢复；未设置时使用{@link Application.ActivityLifecycleCallbacks}
 */
public class VideoPlayerView extends RelativeLayout implements View.OnClickListener,
        LazyFragment.LazyListener {
    /**
     * Invoked from the operate button's click just before play(); play() called from code does not
     * fire it.
     */
    public interface PlayerListener {

        void onStart();
    }
    /**
     * Shared by all instances; a playing view whose playerId no longer matches pauses itself in
     * scheduleProgress.
     */
    public static String currentPlayerId;

    public VideoView videoView;
    public ImageView operateButton;
    public ImageView bigStartButton;
    public TextView currTimeText;
    public TextView allTimeText;
    public ImageView fullScreenButton;
    public ImageView soundButton;
    public SeekBar seekBar;
    public View videoLayout;
    public LinearLayout controllerLayout;
    public ProgressBar progressBar;
    public ImageInfo imageInfo;
    public ImageView screenIconButton;
    public ImageView fastRewindButton;
    public ImageView fastForwardButton;
    public BaseBroadcastReceiver broadcastReceiver;
    public View coverLayout;
    //声音状态，0：未设置，1：开启，2：关闭
    public static int voiceState;
    public PlayerListener onPlayerListener;

    //当前的进度值
    public int currPosition;
    //全屏还是未全屏播放
    public boolean fullScreen = false;
    /**
     * Read in onCompletion: when true, playback starts again right after the video ends.
     */
    public boolean autoReplay;

    /**
     * 需要设置这个属性，才能拉回前台的时候准确的触发重新播放的动作
     */
    public LazyFragment lifeCycleFragment;

    /**
     * 当前控件的Id，与{@link #currentPlayerId}比较，判断是否为当前正在播放的控件{@link #play()}
     */
    public String playerId = UUID.randomUUID().toString();

    /**
     * 默认为true，这里只通过{@link #play()}{@link #pause()}进行控制，不要设置进去，这样
     * 做很容易引起播放不正确的问题
     */
    public boolean paused = true;

    /**
     * 在播放的中间如果退到了后台，我们就要保存现在的状态，然后在允许的情况下在重新
     * 回到前台的时候播放
     */
    public boolean pausedBeforeBackground = true;

    /**
     * Proxy URL returned by the video cache for the media source; the VideoView is given this path
     * rather than the source URL.
     */
    public String localVideoPath;
    /**
     * Built from this view's toString plus the current millis when full screen opens; a
     * QUIT_FULL_PLAY broadcast only updates this view when its come-from id equals this value.
     */
    public String scaleId; //进入全屏的Id

    /**
     * 未设置{@link #lifeCycleFragment}时，随所在Activity的暂停和恢复控制播放
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        // The check on getContext() limits the callbacks to the Activity hosting this view, and
        // they are ignored once a fragment drives pause and resume.
        @Override
        public void onActivityResumed(Activity activity) {
            if (lifeCycleFragment == null
                    && getContext() == activity) {
                resumeIfNeeded();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (lifeCycleFragment == null
                    && getContext() == activity) {
                pauseForBackground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
    public Application app;
    /**
     * Captured in onPrepared; until then setVoiceVolume skips the volume call but still records
     * voiceState.
     */
    public MediaPlayer mediaPlayer;

    /**
     * 播放中每秒刷新一次播放进度
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Once paused the runnable stops re-posting itself, so the loop ends on its own and
            // play() starts it again.
            if (!paused) {
                int position = videoView.getCurrentPosition();
                // The spinner hides as soon as the position moves past the stored value, even if
                // no BUFFERING_END info arrives.
                if (position > currPosition) {
                    progressBar.setVisibility(GONE);
                }
                currPosition = position;
                updateProgress();
                scheduleProgress();
            }
        }
    };

    /**
     * Posted by resetHideTimer five seconds after the last interaction with the controls.
     */
    public Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            if (controllerLayout.getVisibility() == VISIBLE) {
                controllerLayout.setVisibility(GONE);
            }
        }
    };

    public VideoPlayerView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Sets the current MediaPlayer's volume to full or zero, stores the choice in the shared
     * voiceState and broadcasts AUDIO_HAS_CHANGE, so every attached player's sound button follows.
     */
    private void setVoiceVolume(boolean open) {
        try {
            if (mediaPlayer != null) {
                if (open) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                } else {
                    mediaPlayer.setVolume(0f, 0f);
                }
            }

            voiceState = open ? 1 : 2;
            BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.AUDIO_HAS_CHANGE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public boolean getPlayingState() {
        return !paused;
    }

    public ImageInfo getmImageInfo() {
        return imageInfo;
    }

    /**
     * Maps the position in ms onto the seek bar's range: with max 100, position 30000 and duration
     * 120000 the bar is set to 100*30000/120000 = 25. A duration of 0 or less, before the video is
     * prepared, leaves the bar alone but still updates both time texts.
     */
    public final void updateProgress() {
        if (videoView != null) {
            int max = seekBar.getMax();
            int duration = videoView.getDuration();
            if (duration > 0) {
                seekBar.setProgress(max * currPosition / duration);
            }

            currTimeText.setText(formatTime(currPosition));
            allTimeText.setText(formatTime(duration));
        }
    }

    /**
     * 播放视频，暂停播放{@link #pause()}
     */
    public void play() {
        // Without a source, play() drops to the paused state instead.
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getMediaSource())) {
            pause();
            return;
        }
        // Calls while already playing do nothing, so the seek to currPosition happens only when
        // leaving the paused state.
        if (!paused)
            return;

        paused = false;
        videoView.setVisibility(View.VISIBLE);
        currentPlayerId = playerId; //只要调用了play那么就代表当前绑定的是此VideoView，会导致上一个播放的被停止
        screenIconButton.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE); //默认显示转圈圈，等到BUFFER_END或播放进度前进之后才隐藏
        // Continues from currPosition, which pause, the seek controls, setImageInfo and a returned
        // QUIT_FULL_PLAY keep up to date.
        videoView.seekTo(currPosition);
        videoView.start();
        videoView.requestFocus();
        operateButton.setSelected(true);
        updateProgress();
        scheduleProgress();
        coverLayout.setVisibility(GONE);
    }

    public void pause() {
        if (paused) {
            return;
        }
        paused = true;
        // Saves the position before pausing so the next play() continues from here.
        currPosition = videoView.getCurrentPosition();
        videoView.pause();
        videoView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        operateButton.setSelected(false);
        screenIconButton.setVisibility(VISIBLE);// 暂停显示出封面图
        coverLayout.setVisibility(View.VISIBLE);
        Log.e("player", currPosition + "");
    }

    /**
     * Lifecycle callbacks are registered on every attach and unregistered in onDetachedFromWindow,
     * so a detached view stops reacting to Activity pause and resume.
     */
    @Override
    public void onAttachedToWindow() {
        if (app == null) {
            app = (Application) BaseApplication.getAppContext();
        }

        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        super.onAttachedToWindow();

        /**
         * 注册广播，接收声音开关、退出全屏和暂停播放的广播
         */
        if (broadcastReceiver == null) {
            // Built once per attach; onDetachedFromWindow unregisters it and sets it to null, so
            // the next attach registers a new one.
            broadcastReceiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    if (TextUtils.equals(BroadcastActions.AUDIO_HAS_CHANGE, intent.getAction())) {
                        if (soundButton != null) {
                            soundButton.setSelected(voiceState == 1);
                        }
                    } else if (TextUtils.equals(BroadcastActions.QUIT_FULL_PLAY, intent.getAction())) {
                        // Only the view that opened full screen takes the returned state. It does
                        // not play at once; it sets pausedBeforeBackground, so a later
                        // resumeIfNeeded, such as when the host Activity resumes, continues
                        // playback only if full screen was playing.
                        if (TextUtils.equals(intent.getStringExtra("INTENT_KEY_COME_FROM_ID"), scaleId)) {
                            currPosition = intent.getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", 0);
                            pausedBeforeBackground = !intent.getBooleanExtra("INTENT_KEY_CURR_PLAY_STATE", false);
                        }
                    } else if (TextUtils.equals(BroadcastActions.PAUSE_ALL_PLAYING, intent.getAction())) {
                        // Sent by broadcastStop; every attached player pauses.
                        if (videoView != null) {
                            pause();
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BroadcastActions.AUDIO_HAS_CHANGE);
            intentFilter.addAction(BroadcastActions.QUIT_FULL_PLAY);
            intentFilter.addAction(BroadcastActions.PAUSE_ALL_PLAYING);

            BroadcastUtils.registerLocal(broadcastReceiver, intentFilter);
        }

        // voiceState may have changed while the view was detached, so the button is synced again.
        if (soundButton != null) {
            soundButton.setSelected(voiceState == 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_operate:
                // The operate button is selected exactly while playing, since play() selects it
                // and pause() clears it.
                if (operateButton.isSelected()) {
                    pause();
                } else {
                    if (onPlayerListener != null) {
                        onPlayerListener.onStart();
                    }
                    play();
                }
                resetHideTimer();
                break;
            case R.id.iv_fast_forward:
                // Jumps 15 s ahead, clamped to the duration: position 110000 with duration 120000
                // gives 125000, which is too far, so it seeks to 120000.
                int position = videoView.getCurrentPosition();
                int duration = videoView.getDuration();

                if (position + 15 * 1000 <= duration) {
                    position += 15 * 1000;
                } else {
                    position = duration;
                }
                currPosition = position;
                videoView.seekTo(position);
                updateProgress();
                resetHideTimer();
                break;
            case R.id.iv_fast_rewind:
                // Jumps 5 s back, clamped at 0: 8000 becomes 3000, and 3000 becomes 0.
                int position2 = videoView.getCurrentPosition();

                if (position2 > 5 * 1000) {
                    position2 -= 5 * 1000;
                } else {
                    position2 = 0;
                }

                currPosition = position2;
                videoView.seekTo(position2);
                updateProgress();
                resetHideTimer();
                break;
            case R.id.iv_scale:
                // In full screen the button closes the hosting Activity, whose finish() reports
                // the state back. Inline, it asks PageRouter to open the video player with the
                // current position, the playing flag and a fresh scaleId.
                if (fullScreen) {
                    ((Activity) getContext()).finish();
                } else {
                    if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getMediaSource())) {
                        scaleId = this + "" + System.currentTimeMillis();
                        PageRouter.openVideoPlayer(imageInfo, currPosition, !paused, scaleId);
                    }
                }
                break;
            case R.id.iv_sound:
                // Selected means sound on.
                soundButton.setSelected(!soundButton.isSelected());
                setVoiceVolume(soundButton.isSelected());
                resetHideTimer();
                break;
            case R.id.iv_big_start:
                // Delegates to the operate button so both buttons share one play and pause path.
                operateButton.performClick();
                break;
            case R.id.layout_video:
            case R.id.video_view:
                //没有视频地址时不显示控制栏
                if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getMediaSource())) {
                    if (controllerLayout.getVisibility() == VISIBLE) {
                        controllerLayout.setVisibility(GONE);
                    } else {
                        controllerLayout.setVisibility(VISIBLE);
                        resetHideTimer();
                    }
                }
                break;
            case R.id.layout_controller:
                // Tapping the bar itself hides it.
                controllerLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Undoes what onAttachedToWindow registered. The fragment listener is dropped too, so
        // after re-attaching setCurrBaseLifeCycleFragment has to be called again for
        // fragment-driven pause and resume.
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        super.onDetachedFromWindow();

        if (broadcastReceiver != null) {
            BroadcastUtils.unregisterLocal(broadcastReceiver);
            broadcastReceiver = null;
        }

        if (lifeCycleFragment != null) {
            lifeCycleFragment.removeListener(this);
            lifeCycleFragment = null;
        }
    }

    /**
     * 为当前{@link VideoPlayerView}设置{@link LazyFragment}，由其回调控制切到后台时的暂停和恢复
     *
     * @param baseLifeCycleFragment 可以为null，为null时只移除之前设置的监听
     */
    public void setCurrBaseLifeCycleFragment(LazyFragment baseLifeCycleFragment) {
        // The previous fragment's listener is removed first, so the view never listens to two
        // fragments.
        if (lifeCycleFragment != null) {
            lifeCycleFragment.removeListener(this);
            lifeCycleFragment = null;
        }

        lifeCycleFragment = baseLifeCycleFragment;
        if (lifeCycleFragment != null) {
            lifeCycleFragment.addListener(this);
        }
    }

    /**
     * 设置{@link #controllerLayout}的底部边距
     *
     * @param bottomMargin 底部边距的大小，不大于0时不设置
     */
    public void setControllerMarginBottom(int bottomMargin) {
        if (bottomMargin > 0) {
            // Writes the margin into the controller's existing params object.
            MarginLayoutParams layoutParams = (MarginLayoutParams) controllerLayout.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
        }
    }

    public void setFullScreen(boolean fullScreen) {
        // Decides whether the full-screen button closes the screen or opens full screen; the
        // button's selected state mirrors it.
        this.fullScreen = fullScreen;
        fullScreenButton.setSelected(fullScreen);
    }

    public void setImageInfo(ImageInfo imageInfo) {
        setImageInfo(imageInfo, 0, false);
    }

    public void setOnPlayerLintener(PlayerListener listener) {
        onPlayerListener = listener;
    }

    /**
     * 设置播放信息，这里是播放的核心
     *
     * @param imageInfo        图片信息
     * @param position         播放的起始位置
     * @param autoStartPlaying 是否自动播放
     */
    public void setImageInfo(ImageInfo imageInfo, int position, boolean autoStartPlaying) {
        // The field is set even when null; a null shows a toast and leaves the rest of the player
        // as it was.
        this.imageInfo = imageInfo;
        if (imageInfo == null) {
            ToastUtil.showToast("imageInfo不能为null");
            return;
        }

        // Posted so the view has been measured: a view wider than tall gets the high thumbnail,
        // otherwise the low one; an empty URL keeps the current cover.
        screenIconButton.post(() -> {
            String url = null;
            if (getWidth() > getHeight()) {
                url = this.imageInfo.getMediaThumbHigh();
            } else {
                url = this.imageInfo.getMediaThumbLow();
            }

            if (TextUtils.isEmpty(url)) {
                return;
            }

            // DiskCacheStrategy.DATA makes Glide cache the downloaded original image rather than
            // the resized result.
            ImageLoader
                    .getRequestManager(BaseApplication.getAppContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(screenIconButton);
        });

        if (!TextUtils.isEmpty(imageInfo.getMediaSource())) {
            soundButton.setVisibility(VISIBLE);
            bigStartButton.setVisibility(VISIBLE);
            coverLayout.setVisibility(View.VISIBLE);
            localVideoPath = ThisApplication.getVideoCache(getContext()).getProxyUrl(imageInfo.getMediaSource());
            // pause() runs before the position is stored because it would overwrite currPosition
            // with the old video's position.
            pause();
            videoView.seekTo(position);
            currPosition = position;
            videoView.setVideoPath(localVideoPath);
            // play() then seeks to currPosition, so playback starts at the given position.
            if (autoStartPlaying)
                play();
        } else {
            // With no source the big start button and cover are hidden, and play() would only
            // pause.
            soundButton.setVisibility(GONE);
            bigStartButton.setVisibility(GONE);
            coverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否显示全屏播放按钮
     *
     * @param visible 是否显示全屏播放按钮，显示：true，不显示：false
     */
    public void setScaleVisibility(boolean visible) {
        fullScreenButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the controller bar at the bottom.
     */
    public void setBottomLayoutVisibility(boolean visible) {
        controllerLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * With auto replay the video starts over when it ends instead of stopping.
     */
    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 重设置自动隐藏的计时时间
     */
    public final void resetHideTimer() {
        // Removing before posting keeps one pending hide, so each interaction restarts the full
        // five seconds.
        controllerLayout.removeCallbacks(hideControllerTask);
        controllerLayout.postDelayed(hideControllerTask, 5 * 1000);
    }

    /**
     * Inflates the layout, binds the views and routes every clickable child to onClick; the
     * controller bar starts hidden.
     */
    public final void initViews() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.app_view_video_player, this);

        operateButton = findViewById(R.id.iv_operate);
        bigStartButton = findViewById(R.id.iv_big_start);
        fastForwardButton = findViewById(R.id.iv_fast_forward);
        fastRewindButton = findViewById(R.id.iv_fast_rewind);
        currTimeText = findViewById(R.id.tv_curr_time);
        allTimeText = findViewById(R.id.tv_all_time);
        fullScreenButton = findViewById(R.id.iv_scale);
        soundButton = findViewById(R.id.iv_sound);
        screenIconButton = findViewById(R.id.iv_screen_icon);
        videoLayout = findViewById(R.id.layout_video);
        controllerLayout = findViewById(R.id.layout_controller);
        coverLayout = findViewById(R.id.layout_cover);
        seekBar = findViewById(R.id.seekBar);
        videoView = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.progressBar);

        fastForwardButton.setOnClickListener(this);
        fastRewindButton.setOnClickListener(this);
        operateButton.setOnClickListener(this);
        bigStartButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        videoView.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        controllerLayout.setOnClickListener(this);

        controllerLayout.setVisibility(GONE);
        // The first player in the process sets the shared state to muted.
        if (voiceState == 0) {
            voiceState = 2;
        }
        soundButton.setSelected(voiceState == 1);
        // mediaPlayer is still null here, so this only records voiceState and broadcasts the
        // change.
        setVoiceVolume(soundButton.isSelected());

        fullScreenButton.setSelected(fullScreen);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && videoView != null) {
                    // Converts bar progress back to ms: progress 25 with max 100 and duration
                    // 120000 seeks to 25*120000/100 = 30000. Only changes made by the user seek;
                    // setProgress from updateProgress does not.
                    currPosition = progress * videoView.getDuration() / seekBar.getMax();
                    videoView.seekTo(currPosition);
                    updateProgress();
                    resetHideTimer();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        bindMediaListeners();
    }

    /**
     * 暂停播放逻辑
     */
    public final void pauseForBackground() {
        // Records whether the video was already paused, so resumeIfNeeded restarts only videos
        // that were playing.
        pausedBeforeBackground = paused;
        pause();
    }

    /**
     * Any visibility change reported by the fragment leads to resumeIfNeeded.
     */
    @Override
    public void onLazyVisibilityChanged(boolean lastVisible, boolean currVisible) {
        resumeIfNeeded();
    }

    @Override
    public void onLazyVisible() {
        pauseForBackground();
    }

    /**
     * 恢复想要的播放状态，这里来实现
     */
    public final void resumeIfNeeded() {
        // Plays only if the video was playing when it was sent to the background.
        if (!pausedBeforeBackground) {
            play();
        }
    }

    /**
     * 设置VideoView的播放回调
     */
    public final void bindMediaListeners() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The MediaPlayer is kept for volume control, and the current sound choice is
                // applied to each newly prepared player.
                mediaPlayer = mp;
                setVoiceVolume(soundButton.isSelected());
                updateProgress();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the video rewinds and shows the paused state; with autoReplay set,
                // play() starts it again at once.
                videoView.seekTo(0);
                pause();
                if (autoReplay) {
                    play();
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the VideoView shows no error
                // dialog of its own and onCompletion is not called.
                pause();
                return true;
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    case 703: //网络带宽信息
                        // The spinner shows during buffering only while playing, so a paused view
                        // keeps its cover clean.
                        if (!paused) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        // The spinner hides once frames render or buffering ends.
                        progressBar.setVisibility(View.GONE);
                        break;
                    default:
                        // Any other info code, including unknown vendor codes, leaves playback
                        // as it is.
                        break;
                }

                // Returning false reports the info as not consumed.
                return false;
            }
        });
    }

    /**
     * Replaces any pending tick and posts the next one a second later. If another instance has
     * since claimed currentPlayerId, this one pauses, and the already-posted tick then finds it
     * paused and stops.
     */
    public final void scheduleProgress() {
        videoView.removeCallbacks(progressUpdater);
        videoView.postDelayed(progressUpdater, 1000);
        if (!TextUtils.equals(currentPlayerId, playerId)) {
            pause();
            return;
        }
    }

    /**
     * 广播暂停所有{@link VideoPlayerView}的播放
     */
    public static void broadcastStop() {
        // Static, so callers without a reference to any player can pause every attached one.
        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.PAUSE_ALL_PLAYING));
    }

    /**
     * Partial seconds round up: 61500 ms gives 61+1 = 62 s, shown as "01:02"; 0 or less gives
     * "00:00". Minutes do not roll over into hours, so 3600000 ms shows "60:00".
     */
    public final String formatTime(int ms) {
        int second = (ms / 1000) + (ms % 1000 > 0 ? 1 : 0);

        if (second <= 0) {
            return "00:00";
        }

        int minute = second / 60;
        int sec = second % 60;

        return (minute < 10 ? "0" : "") + minute + ":" + (sec >= 10 ? "" : "0") + sec;
    }
}
