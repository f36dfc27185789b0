/*
 * Lists the tasks of one type with a header for rules, time, current points and a mall button.
 * taskType is set from the INTENT_KEY_TYPE extra in createPresenter, and onCreate reads it after
 * super.onCreate to pick the title. Tapping a pending task dispatches its action, and when its
 * JSON actData has type 1, refreshRunnable is scheduled to query the task with the stored content
 * after the given number of seconds. The TaskPage presenter reports querying through onQueryStart,
 * onSuccess and onFail, and claiming through onPrepare and onTaskLoaded, all sharing one
 * non-cancelable progress dialog. Each resume after the first shows the refresh spinner and
 * refreshes the list 2 seconds later.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MakeMoneyTaskListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.data.entity.TaskItem;
import app.home.PageRouter;
import app.presenter.TaskPage;
import app.base.ui.BaseListAdapter;
import app.sdk.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务列表
 */
public class MakeMoneyTaskListActivity extends
        BaseListActivity<TaskPage, TaskItem>
        implements TaskPage.TaskView,
        View.OnClickListener {

    /**
     * Defaults to 1 until createPresenter reads the extra. Values 1 to 4 map to titles in
     * onCreate, and any other value leaves the title empty.
     */
    public int taskType = 1;       // 任务类型
    public TextView ruleView;      // 领取规则
    public TextView timeView;      // 时间
    public TextView integralView;  // 当前积分
    public AlphaButton mallButton; // 积分商城
    public ProgressDialog progressDialog;      // 进度框
    /**
     * This flag lets the first onResume, which follows onCreate, skip the delayed refresh.
     */
    public boolean firstLoad = true;           // 是否是首次加载
    /**
     * Holds the content of the last tapped task's actData. refreshRunnable reads it, and each new
     * tap overwrites it.
     */
    public String content;                     // 轮询查询的内容


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);

        // The title stays empty for a task type outside 1 to 4.
        String title = "";
        switch (taskType) {
            case 1:
                title = "限时活动";
                break;
            case 2:
                title = "每日任务";
                break;
            case 3:
                title = "新手任务";
                break;
            case 4:
                title = "成就任务";
                break;
        }

        setTitle2(title);

        // 进度框
        progressDialog = new ProgressDialog(this);
        // Because the dialog is not cancelable, only code closes it: onTaskEmpty, onFail, the
        // delayed step in onSuccess, onTaskLoaded and onDestroy.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        // The removeCallbacks call that follows cancels any poll that has not fired by the time
        // the screen resumes, on every resume including the first.
        super.onResume();
        // 刷新数据、更新积分
        recyclerView.removeCallbacks(refreshRunnable);

        // 首次加载不刷新
        if (firstLoad) {
            firstLoad = false;
            return;
        }

        // The spinner shows immediately, while listController.refresh runs only after 2000 ms.
        if (refreshLayout != null && presenter != null) {
            refreshLayout.setRefreshing(true);
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listController.refresh();
                }
            }, 2000);
        }
    }
    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_view_header_make_money_task, null);
        ruleView = (TextView) headerView.findViewById(R.id.tv_rule);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        integralView = (TextView) headerView.findViewById(R.id.tv_myintegral);
        mallButton = (AlphaButton) headerView.findViewById(R.id.btn_integral_mall);
        mallButton.setOnClickListener(this);
        return headerView;
    }

    @Override
    public void onTaskEmpty() {
        // An empty task result only closes the progress dialog.
        progressDialog.dismiss();
    }

    @Override
    public BaseListAdapter createListConfig() {
        // The adapter is given the presenter, so createPresenter must have run before this is
        // called.
        return new MakeMoneyTaskListAdapter(presenter);
    }

    /** 查询轮询数据，开始时回调 */
    @Override
    public void onQueryStart() {
        // The dialog is shown only while AppUtils.isAlive reports the activity, since showing a
        // dialog on a finishing activity fails.
        if (progressDialog != null && AppUtils.isAlive(this)) {
            progressDialog.setMessage("完成任务，正在向服务器反馈任务状态");
            progressDialog.show();
        }
    }

    /** 查询轮询数据，失败时回调 */
    @Override
    public void onFail() {
        progressDialog.dismiss();
    }

    /** 查询轮询数据，成功时回调 */
    @Override
    public void onSuccess() {
        // Dismissing the dialog and refreshing wait 3000 ms. If the activity is no longer alive by
        // then, the step is skipped and onDestroy closes any dialog still showing.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isAlive(MakeMoneyTaskListActivity.this)) {
                    return;
                }

                progressDialog.dismiss();
                refreshLayout.setRefreshing(true);
                listController.refresh();
            }
        }, 3000);
    }

    /** 领取积分，开始时回调 */
    @Override
    public void onPrepare() {
        if (AppUtils.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    /**
     * 更新基本数据，当前积分
     */
    @Override
    public void onTaskDeleted(long integral) {
        // Writes only the points line: 250 gives 我的积分：250. onTaskLoaded reuses it after a claim.
        integralView.setText("我的积分：" + integral);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public TaskPage createPresenter() {
        taskType = getIntent().getIntExtra("INTENT_KEY_TYPE",1);
        return new TaskPage(this,taskType);
    }

    /**
     * 更新头部积分配置
     */
    @Override
    public void onTaskUpdated(String rule, long integral, String time10, long surplus, long total) {
        // The rule is parsed as HTML, and the time line is hidden when time10 is empty.
        ruleView.setText(Html.fromHtml(rule + ""));
        timeView.setText(time10 +"");
        integralView.setText("我的积分：" + integral);
        timeView.setVisibility(TextUtils.isEmpty(time10) ?View.GONE :View.VISIBLE);
    }

    /**
     * 任务领取成功回调
     * @param isModify 当前积分
     * @param tips 提示语句
     * @param model 数据项
     * @param position 数据的位置
     */
    @Override
    public void onTaskLoaded(long isModify, String tips, TaskItem model, int position) {
        // The presenter's tips are shown when present, and otherwise a default success toast.
        progressDialog.dismiss();
        showToast(TextUtils.isEmpty(tips) ? "积分领取成功" : tips);
        // 更新积分
        onTaskDeleted(isModify);

        // The row at position is replaced with the returned model, or removed when the model is
        // null. An out-of-range position is skipped: with 5 items, position 5 changes nothing.
        if (listConfig.getItemCount() > position) {
            if (model != null) {
                listConfig.getData().set(position, model);
            } else {
                listConfig.getData().remove(position);
            }
            listConfig.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemLoaded(int action, TaskItem infoData) {
        // Every tap is dispatched first, whatever the task state, and infoData is used without a
        // null check.
        PageRouter.dispatch(infoData.getActObj());

        // Only tasks in state 0 set up a poll.
        if (infoData.getTaskState() == 0) {

            if (infoData.getActObj() != null && !TextUtils.isEmpty(infoData.getActObj().getActData())) {
                try {
                    JSONObject obj = new JSONObject(infoData.getActObj().getActData());
                    // type and content are required, so a missing key throws JSONException, which
                    // is caught, and no poll is scheduled. time is optional, so an absent value
                    // gives 5 s, posted as 5000 ms.
                    int type = obj.getInt("type");
                    content = obj.getString("content");
                    int time = obj.optInt("time", 5);

                    if (type == 1) { // 在本页轮询
                        // Pending callbacks are removed before posting, so at most one poll is
                        // waiting at a time.
                        recyclerView.removeCallbacks(refreshRunnable);
                        recyclerView.postDelayed(refreshRunnable, time * 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_integral_mall: // 积分商城
                PageRouter.openIntegralMall();
                break;
        }
    }

    /**
     * Runs on the main thread through recyclerView, and queries the presenter only when content is
     * non-empty.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(content)) {
                presenter.loadTask(content);
            }
        }
    };
}
