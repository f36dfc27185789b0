/*
 * Shows a returning-user campaign page with a countdown to the campaign's end, a list of claimable
 * rewards and a list of tasks, all filled from one presenter request. onCreate builds the views
 * and calls loadData, and the presenter's callbacks then drive the loading state, refresh spinner
 * and list contents. Pull to refresh, claiming a task reward and a delayed reload after a task is
 * submitted all call loadData again. Reward claims and task submissions share one non-cancelable
 * progress dialog that their result callbacks dismiss. Tapping a task can schedule tipRunnable to
 * submit text from its jump parameters after a delay, and the title bar fades in as the scroll
 * view moves.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.android.ui.adapter.UserReturnTaskListAdapter;
import com.brivivia.android.ui.adapter.UserReturnTaskRewardsListAdapter;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import app.model.ReturnActivityInfo;

import app.sdk.utils.DisplayUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.presenter.UserReturnTaskPresenter;

public class UserReturnTaskListActivity extends BaseTitleActivity<UserReturnTaskPresenter>
        implements UserReturnTaskPresenter.Callback {

    // region 成员变量

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.view_status)
    public View mViewStatus;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    @BindView(R.id.recycler_view_reward)
    public RecyclerView mRvRewards;

    @BindView(R.id.recycler_view_task)
    public RecyclerView mRvTasks;

    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_reward)
    public TextView mTvReward;

    @BindView(R.id.tv_return)
    public TextView mTvReturn;

    /**
     * Created in initView, and null-checked at each use.
     */
    public StatusViewHelper loadStateHelper;
    public UserReturnTaskRewardsListAdapter rewardsAdapter;
    public UserReturnTaskListAdapter tasksAdapter;
    /**
     * One dialog reused for every request on this page; initView creates it before loadData runs.
     */
    public ProgressDialog progressDialog;

    /**
     * Parsed from the last qualifying task tap; each new qualifying tap overwrites it.
     */
    public String tipContent;

    /**
     * Only passed to the presenter's constructor; this class does no paging itself.
     */
    public int pageSize = 5;

    public int statusBarHeight;
    public Drawable titleBackground;  // 标题背景

    /**
     * Reads tipContent when it runs rather than when it was posted, and skips the submit if the
     * text is empty.
     */
    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(tipContent)) {
                presenter.submitTaskContent(tipContent);
            }
        }
    };

    // endregion

    // region Presenter

    @Override
    public UserReturnTaskPresenter createPresenter() {
        return new UserReturnTaskPresenter(this, pageSize);
    }

    // endregion

    // region Activity 生命周期

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_user_return_task_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because it creates the adapters, dialog and state helper that
        // the load callbacks use.
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer and removing the pending tipRunnable keeps either from firing after
        // the page is gone.
        if (mTvTimer != null) {
            mTvTimer.stopCountDown();
        }
        if (mRvTasks != null) {
            mRvTasks.removeCallbacks(tipRunnable);
        }
    }

    // endregion

    // region UserReturnTaskPresenter.Callback 实现

    @Override
    public void onRewardReceiveStart() {
        // isAlive keeps the dialog from being shown on an activity that is no longer alive; the
        // other start callbacks follow the same pattern.
        if (app.sdk.utils.AppUtils.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    /**
     * End time changes are ignored here; the timer takes its end time only from
     * onReturnInfoLoaded.
     */
    @Override
    public void onEndTimeChanged(long endTime) {
    }

    /**
     * Clears both indicators without showing an error state, so the previous content stays on
     * screen.
     */
    @Override
    public void onLoadFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (loadStateHelper != null) {
            loadStateHelper.dismiss();
        }
    }

    @Override
    public void onLoadStart() {
        if (loadStateHelper != null) {
            loadStateHelper.show();
        }
    }

    @Override
    public void onTaskRewardReceiveStart() {
        if (app.sdk.utils.AppUtils.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void onRewardReceiveFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onTaskRewardReceiveFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onTaskSubmitted() {
        // The delayed reload below checks isAlive itself, because the activity may close during
        // the 3-second wait.
        progressDialog.dismiss();

        // 3 秒后重新加载数据
        mRvTasks.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (app.sdk.utils.AppUtils.isAlive(UserReturnTaskListActivity.this)) {
                    progressDialog.dismiss();
                    // Shows the spinner by hand because this reload does not come from a pull;
                    // onReturnInfoLoaded or onLoadFailed turns it off.
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadData();
                }
            }
        }, 3 * 1000);
    }

    @Override
    public void onTaskSubmitStart() {
        if (app.sdk.utils.AppUtils.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void onTaskRewardReceived(long distCoin, String totalCoin, MakeMoneyTaskInfo info, int currentPosition) {
        progressDialog.dismiss();
        // Shows the server's total text when given, otherwise a default message, then reloads the
        // whole page instead of updating one row.
        showToast(TextUtils.isEmpty(totalCoin) ? "积分领取成功" : totalCoin);
        loadData();
    }

    @Override
    public void onReturnInfoLoaded(ReturnActivityInfo retActivityInfo) {

        // Indicators are cleared before the null check, so even an early return leaves no spinner.
        mSwipeRefreshLayout.setRefreshing(false);
        if (loadStateHelper != null) {
            loadStateHelper.dismiss();
        }

        // Returns early only if data arrives before initView has created the adapters.
        if (tasksAdapter == null) {
            return;
        }

        // 初始化倒计时
        mTvTimer.setEndTime(retActivityInfo.getEndTime());
        mTvTimer.start();

        // 显示奖励列表
        List<RewardsTaskInfo> rewardsList = retActivityInfo.getRewardList();
        // A null reward list hides its heading and list; an empty, non-null list keeps them
        // visible with no rows.
        if (rewardsList != null) {
            rewardsAdapter.clearData();
            rewardsAdapter.addAllData(rewardsList);
            rewardsAdapter.notifyDataSetChanged();
            mTvReward.setVisibility(View.VISIBLE);
            mRvRewards.setVisibility(View.VISIBLE);
        } else {
            mTvReward.setVisibility(View.GONE);
            mRvRewards.setVisibility(View.GONE);
        }

        // 显示任务列表
        List<MakeMoneyTaskInfo> taskList = retActivityInfo.getTaskList();
        // A null task list leaves the previous tasks in place.
        if (taskList != null) {
            tasksAdapter.clearData();
            tasksAdapter.addAllData(taskList);
            tasksAdapter.notifyDataSetChanged();
        }

        // 所有数据都为空，显示缺省页
        if (rewardsList == null && taskList == null && loadStateHelper != null) {
            // Shown only when both lists are null; two empty lists do not trigger it.
            loadStateHelper.showEmpty();
        }
    }

    @Override
    public void onTaskSubmitFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onRewardReceived(int position) {
        progressDialog.dismiss();
        showToast("领取成功");

        // 移除已领取的奖励
        if (rewardsAdapter.getItemCount() > position) {
            // Runs only when position is below the item count; the full redraw then shifts later
            // rows up by one.
            rewardsAdapter.getData().remove(position);
            rewardsAdapter.notifyDataSetChanged();
        }
    }

    // endregion

    // region 功能函数

    public final void initView() {

        // 沉浸式状态栏
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);

        // 状态视图帮助类
        loadStateHelper = new StatusViewHelper(mViewScroll);
        getScrollToTopHelper().setRecyclerView(mRvTasks);

        // 初始化动态高度
        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // The spacer equals the status bar height, and the title block is 49dp plus that height.
        mLayoutTitle.getLayoutParams().height = DisplayUtils.dp2px(49f) + statusBarHeight;

        titleBar.setBackgroundResource(android.R.color.transparent);

        // 标题背景色
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        // A mutated copy, so updateTitleAlpha can fade it without changing other uses of the same
        // color resource.
        mLayoutTitle.setBackground(titleBackground);

        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels and is passed unscaled.
                updateTitleAlpha(scrollY);
            }
        });
        // Sets the top-of-page look before any scroll: transparent background, white back button
        // and white title.
        updateTitleAlpha(0);

        setTitle2("回归任务");

        setupSwipeRefresh();
        setupRewardsList();
        setupTasksList();

        mTvTimer.setStyle(13, R.color.ppx_text_light, R.drawable.app_shape_white_r4, R.color.ppx_view_white);
        progressDialog = new ProgressDialog(this);
        // The user cannot dismiss it while a request runs; only the result callbacks close it.
        progressDialog.setCancelable(false);
    }

    public final void setupSwipeRefresh() {
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Offsets are in pixels: the spinner moves from 0 to 250px, and a 100px pull starts a
        // refresh.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    public final void setupRewardsList() {
        mRvRewards.setLayoutManager(new LinearLayoutManager(this));
        rewardsAdapter = new UserReturnTaskRewardsListAdapter(presenter);
        mRvRewards.setAdapter(rewardsAdapter);
    }

    public final void setupTasksList() {

        mRvTasks.setLayoutManager(new LinearLayoutManager(this));
        tasksAdapter = new UserReturnTaskListAdapter(presenter);
        // Clicks go to handleTaskClick with the row position and item.
        tasksAdapter.setOnItemClickListener((position, item) -> handleTaskClick(position, item));
        mRvTasks.setAdapter(tasksAdapter);
    }

    /**
     * Always performs the task's jump first; then, for a task in state 0 with non-empty jump
     * parameters, it may schedule a delayed submission.
     */
    private void handleTaskClick(int position, Object data) {

        if (data == null) {
            return;
        }

        // The cast assumes the task adapter holds MakeMoneyTaskInfo items.
        MakeMoneyTaskInfo info = (MakeMoneyTaskInfo) data;
        AppDetailLauncher.handleJump(info.getJumpInfo());

        if (info.getTaskState() == 0 && info.getJumpInfo() != null && !TextUtils.isEmpty(info.getJumpInfo().actParams)) {

            try {
                JSONObject jsonObject = new JSONObject(info.getJumpInfo().actParams);

                // A missing type reads as 0 and schedules nothing.
                int type = jsonObject.optInt("type");
                tipContent = jsonObject.optString("content");
                // Delay in seconds, 5 when absent; for example, time 10 posts tipRunnable 10000 ms
                // later.
                int time = jsonObject.optInt("time", 5);

                // type 为 1 时延时提交任务内容
                if (type == 1) {
                    // Removing before posting keeps only one submission pending, so a second
                    // qualifying tap restarts the delay with the newest content.
                    mRvTasks.removeCallbacks(tipRunnable);
                    mRvTasks.postDelayed(tipRunnable, time * 1000);
                }
            } catch (JSONException e) {
                // Malformed JSON only logs the error; the jump has already happened and nothing is
                // scheduled.
                e.printStackTrace();
            }
        }
    }

    /**
     * Every reload, whether from onCreate, a pull, a claim or the post-submit delay, goes through
     * this single request.
     */
    public final void loadData() {
        presenter.requestData();
    }

    public final void updateTitleAlpha(float alpha) {

        // Example: with 73dp = 219px, scrollY 110 gives 110 / 219 ≈ 0.50, so the background alpha
        // is (int) (255 * 0.50) = 128.
        float titleAlpha = Math.min(1, alpha / (AppUtils.dpToPx(73f)));

        // 设置 header 背景透明度
        int headerAlpha = (int) Math.min(255, 255f * titleAlpha);
        Drawable headerBg = mLayoutTitle.getBackground();
        if (headerBg != null) {
            headerBg.setAlpha(headerAlpha);
        }

        // Only the exact top (under 1px) keeps the white back button and title text; any scroll
        // switches to the default tint and title color while the background is still fading.
        if (alpha < 1) {
            // 设置回退按钮颜色
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
            // 设置标题字体颜色
            titleView.setTextColor(getResources().getColor(R.color.ppx_view_white));
        } else {
            // 恢复回退按钮默认颜色
            ImageViewCompat.setImageTintList(backButton, null);
            // 设置标题字体颜色
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    // endregion
}
