/*
 * Lists the user's trial tasks through the base list activity, with data from a
 * CommonListPresenter and rows from TrialTaskListAdapter. After each load or refresh, a one-second
 * timer counts down every task's remaining seconds in place and asks the adapter to redraw. The
 * timer stops once all tasks reach zero, when a new load replaces it, or when the activity is
 * destroyed; tapping a task opens its app detail.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.TrialTaskListAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.home.AppDetailLauncher;

import app.sdk.utils.DisplayUtils;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

import com.brivivia.sdk.common.base.list.PageData;

/**
 * “我的试玩任务”页面
 */
public class MyTrialTaskListActivity extends BaseListActivity<CommonListPresenter<TrialTaskListInfo>,
        TrialTaskListInfo> {
    /**
     * Kept so the countdown can read and change the adapter's data list directly.
     */
    public TrialTaskListAdapter taskAdapter;
    /**
     * Holds at most one timer; startCountdown and onDestroy cancel it before dropping it.
     */
    public CountDownTimer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, DisplayUtils.dp2px(10), 0, 0);
        setTitle2("我的试玩任务");

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching the adapter after the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public BaseListAdapter<TrialTaskListInfo, ?> createAdapter() {
        taskAdapter = new TrialTaskListAdapter();
        return taskAdapter;
    }

    @Override
    public CommonListPresenter<TrialTaskListInfo> createPresenter() {
        return new CommonListPresenter<>(this, TrialTaskListInfo.class, 11126, false);
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo totalResultInfo) {
        // The app id is passed on as a string.
        AppDetailLauncher.startAppDetail(String.valueOf(totalResultInfo.getAppId()));
    }

    @Override
    public void onDataLoaded(PageData<TrialTaskListInfo> pager, boolean isCache) {
        super.onDataLoaded(pager, isCache);
        // Each new page restarts the countdown, so newly loaded tasks start ticking too.
        startCountdown();
    }

    @Override
    public void onDataRefreshed(PageData<TrialTaskListInfo> pager, boolean isCache) {
        super.onDataRefreshed(pager, isCache);
        startCountdown();
    }

    public final void startCountdown() {
        // The old timer is cancelled first, so two timers never decrement the same tasks twice a
        // second.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Runs for up to 6,000,000ms (100 minutes) with one tick per second; onFinish does
        // nothing.
        countdownTimer = new CountDownTimer(6000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                boolean isAllEnd = true;
                for (int i = 0; i < taskAdapter.getData().size(); i++) {
                    TrialTaskListInfo entity = taskAdapter.getData().get(i);
                    // Only positive values are decremented, so seconds never go below zero. For
                    // example, tasks with 3 and 0 seconds reach 0 and 0 after three ticks.
                    if (entity.getRemainSeconds() > 0) {
                        entity.setRemainSeconds(entity.getRemainSeconds() - 1);
                        taskAdapter.getData().set(i, entity);
                        isAllEnd = false;
                    }
                }
                // Covers the data items plus header rows, and passes the "updateView" payload to
                // the adapter with the change.
                taskAdapter.notifyItemRangeChanged(0, taskAdapter.getItemCount() + taskAdapter.getHeaderCount(), "updateView");
                // On the first tick where no task had time left, as in the fourth tick of the
                // example above, the timer cancels itself.
                if (isAllEnd) {
                    countdownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countdownTimer.start();
    }
}
