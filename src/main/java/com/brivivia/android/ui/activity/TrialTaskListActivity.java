/*
 * Shows a paged list of trial tasks under a title bar that fades in as the list scrolls, with a
 * header row that opens the user's own trial tasks. The base list activity builds the list from
 * the presenter, adapter and header config returned by the three create methods. Each load or
 * refresh restarts one shared one-second countdown that lowers every task's remaining seconds in
 * place and repaints rows with a payload. Leaving the page reports how long it was open, and a
 * one-time dialog is shown per user on first entry.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.TrialTaskListAdapter;
import com.brivivia.android.ui.dialog.TrialTaskDialog;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.home.AppDetailLauncher;
import app.home.BtgoPreferences;

import app.sdk.utils.StatsReporter;

import app.util.AppUtils;
import app.cache.user.UserManager;

import app.sdk.utils.DisplayUtils;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.PageData;

import app.presenter.TrialTaskListPresenter;

import com.brivivia.sdk.common.base.list.BaseListConfig;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 试玩任务页面
 */
public class TrialTaskListActivity extends BaseListActivity<TrialTaskListPresenter, TrialTaskListInfo> implements TrialTaskListPresenter.Callback {

    // 任务倒计时
    public CountDownTimer countDownTimer;

    @BindView(R.id.view_status)
    public View mViewStatus;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    /**
     * Status bar height in pixels, read once in setupHeader and added to the 49dp title height so
     * the title block sits below an immersive status bar.
     */
    public int statusBarHeight;
    /**
     * Only its alpha changes after setup, driven by scrolling.
     */
    public Drawable titleBackground;  // 标题背景

    /**
     * Set in createAdapter, so the base list and startCountDown work on the same adapter instance.
     */
    public TrialTaskListAdapter taskAdapter;

    @Override
    public TrialTaskListPresenter createPresenter() {
        return new TrialTaskListPresenter(this);
    }

    @Override
    public BaseListAdapter<TrialTaskListInfo, ?> createAdapter() {
        taskAdapter = new TrialTaskListAdapter();
        return taskAdapter;
    }

    /**
     * The config reads recyclerView and listCallback from the activity when it is built.
     */
    @Override
    public ListController.ListConfig createListConfig() {
        return new TrialTaskHeaderProvider(this);
    }

    /**
     * List config whose only change is a custom header: an entrance row that opens the user's own
     * trial tasks.
     */
    public static class TrialTaskHeaderProvider extends BaseListConfig<TrialTaskListInfo> {
        /**
         * Soft reference, so the config does not strongly hold the activity; once it is cleared,
         * createHeaderView falls back to the base header.
         */
        public final SoftReference<TrialTaskListActivity> activityRef;

        public TrialTaskHeaderProvider(TrialTaskListActivity context) {
            super(context.recyclerView, context.listCallback);
            activityRef = new SoftReference<>(context);
        }

        @Override
        public View createHeaderView() {

            TrialTaskListActivity context = activityRef.get();
            if (context == null) {
                return super.createHeaderView();
            }
            // Inflated with attachToRoot false, so the list's layout params apply while the list
            // itself adds the view.
            View view = LayoutInflater.from(context).inflate(R.layout.app_view_header_trial_task_entrance, context.recyclerView, false);

            AlphaLinearLaoyut layout_my_trial_task = view.findViewById(R.id.layout_my_trial_task);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout_my_trial_task.getLayoutParams();
            // Top margin is 10dp plus the status bar height because the page draws under the
            // status bar; right margin is 15dp.
            layoutParams.setMargins(0, DisplayUtils.dp2px(10f) + app.sdk.utils.AppUtils.getStatusBarHeight(context), DisplayUtils.dp2px(15f), 0);

            layout_my_trial_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDetailLauncher.openMyTrialTask();
                }
            });

            return view;
        }
    }

    /**
     * The countdown is restarted after each load and each refresh, so it always covers the items
     * currently shown.
     */
    @Override
    public void onDataLoaded(PageData<TrialTaskListInfo> view, boolean hasMore) {
        super.onDataLoaded(view, hasMore);
        startCountDown();
    }

    @Override
    public void onDataRefreshed(PageData<TrialTaskListInfo> view, boolean hasMore) {
        super.onDataRefreshed(view, hasMore);
        startCountDown();
    }

    /**
     * Reports the inherited stayDuration together with a fixed entrance id and name.
     */
    @Override
    public void onPageLeave() {
        super.onPageLeave();
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "80");
        params.put("entranceName", "试玩任务");
        params.put("duration", String.valueOf(stayDuration));
        StatsReporter.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task;
    }

    /**
     * setupHeader runs after super.onCreate so that it can use the bound views, titleBar,
     * recyclerView and swipeRefreshLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHeader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks from touching the adapter once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 设置 header 相关布局
     */
    public final void setupHeader() {

        // 沉浸式状态栏
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);

        // 刷新控件背景色
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));

        // 初始化动态高度
        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
        // Example: at density 3 with a 72px status bar, the title block is 147 + 72 = 219px.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        mLayoutTitle.getLayoutParams().height = DisplayUtils.dp2px(49f) + statusBarHeight;

        titleBar.setBackgroundResource(android.R.color.transparent);

        // mutate() gives this view its own drawable state, so later setAlpha calls do not change
        // other users of the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A distance of 0 or less keeps the title fully transparent; otherwise the
                // distance is scaled by 255/400, so 200px becomes 127.5.
                if (getScrollDistance() <= 0) {
                    float alpha = 0;
                    setTitleAlpha(alpha);
                } else {
                    float alpha = (getScrollDistance() / 400f) * 255;
                    setTitleAlpha(alpha);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Applies the top-of-list look before any scroll event arrives.
        setTitleAlpha(0);

        setTitle2("试玩任务");

        // Shown at most once per user id, because the preference is cleared right after showing.
        if (BtgoPreferences.getInstance().shouldShowTrialTaskDialog(UserManager.getUserId())) {
            new TrialTaskDialog(this).show();
            BtgoPreferences.getInstance().setShowTrialTaskDialog(UserManager.getUserId(), false);
        }
    }

    // 获取滚动的距离
    public int getScrollDistance() {
        // The cast needs a LinearLayoutManager; with no manager, or no view for the first
        // position, the result is 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(firstVisiblePosition);
            if (firstVisiableChildView != null) {
                int itemHeight = firstVisiableChildView.getHeight();
                // Assumes every row above has the first visible row's height. Example: position 2,
                // height 300px, top -50px gives 2 * 300 + 50 = 650px.
                return (firstVisiblePosition) * itemHeight - firstVisiableChildView.getTop();
            }
        }
        return 0;
    }

    // 更新标题透明度
    public final void setTitleAlpha(float alpha) {

        // Normalised by 73dp and capped at 1. Example: with 73dp = 219px, an input of 127.5 gives
        // about 0.58, so the header alpha is (int) (255 * 0.58) = 148.
        float titleAlpha = Math.min(1, alpha / (AppUtils.dpToPx(73f)));

        // 设置 header 背景透明度
        int headerAlpha = (int) Math.min(255, 255f * titleAlpha);
        Drawable headerBg = mLayoutTitle.getBackground();
        if (headerBg != null) {
            headerBg.setAlpha(headerAlpha);
        }

        // The back button stays white only for inputs under 1, i.e. at the very top; any scroll
        // clears the tint while the background keeps fading in.
        if (alpha < 1) {
            // 设置回退按钮颜色
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            // 恢复回退按钮默认颜色
            ImageViewCompat.setImageTintList(backButton, null);
        }

        // 设置标题透明度
        titleView.setAlpha(titleAlpha);
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo item) {
        AppDetailLauncher.openTrialTaskDetail(String.valueOf(item.getId()));
    }

    /**
     * Keeps at most one timer by cancelling the earlier one first.
     */
    public final void startCountDown() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Runs for 6000 * 1000 ms (100 minutes) with one tick per second, but is normally
        // cancelled earlier in onTick.
        countDownTimer = new CountDownTimer(6000 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                boolean isFinish = true;
                // Only tasks with time left lose a second, so values never drop below 0 through
                // this loop.
                for (int i = 0; i < taskAdapter.getData().size(); i++) {
                    TrialTaskListInfo info = taskAdapter.getData().get(i);
                    if (info.getRemainSeconds() > 0) {
                        info.setRemainSeconds(info.getRemainSeconds() - 1);
                        isFinish = false;
                    }
                }
                // Covers every row including headers and passes the updateView payload, which
                // RecyclerView forwards to the adapter's partial bind.
                taskAdapter.notifyItemRangeChanged(0, taskAdapter.getItemCount() + taskAdapter.getHeaderCount(), "updateView");
                // isFinish stays true only when no task had time left at the start of this tick,
                // so the timer stops one tick after the last task reaches 0.
                if (isFinish) {
                    countDownTimer.cancel();
                }

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }
}
