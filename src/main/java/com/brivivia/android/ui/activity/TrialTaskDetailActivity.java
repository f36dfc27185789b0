/*
 * Shows one app's trial-play task: a header card with the app's details over a blurred copy of its
 * icon, a countdown, a sign-up button and a list of subtasks. The app id arrives in the intent and
 * is parsed to an int for the presenter. onCreate builds the views and asks the presenter for
 * data. The presenter answers through the view callbacks: onTaskInfoUpdated fills the header and
 * sign-up state, onTaskListLoaded fills the adapter, and onTaskActionDone patches one row. One
 * ProgressDialog serves every loading state, and trialStatus, appInfo and noticeContent pass state
 * from those callbacks to the click handlers.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.AsyncLoader;
import app.sdk.ui.helper.StatusViewHelper;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.ui.adapter.TrialTaskDetailAdapter;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import app.model.TaskListResult;

import app.sdk.utils.DisplayUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.presenter.TrialTaskPresenter;

import app.util2.ToastUtil;

/**
 * 试玩任务详情
 */

public class TrialTaskDetailActivity extends BaseTitleActivity<TrialTaskPresenter> implements TrialTaskPresenter.TrialTaskView, View.OnClickListener {
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.bt_trial_state)
    public AlphaButton mBtTrialState;
    @BindView(R.id.tv_integral_desc)
    public TextView mTvIntegralDesc;
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_app_item)
    public View mLayoutAppItem;
    @BindView(R.id.taginfos_layout)
    public TagInfosLayout mTagInfosLayout;
    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_class)
    public TextView mTvClass;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;
    @BindView(R.id.tv_welfare_tips)
    public TextView mTvWelfareTips;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;

    /**
     * Created in initView around the presenter; each row click is routed to handleTaskPopup.
     */
    public TrialTaskDetailAdapter adapter;

    /**
     * Wraps mViewContent to show an empty state; onTaskListLoaded dismisses it when a list
     * arrives.
     */
    public StatusViewHelper statusHelper;

    public int statusBarHeight; //状态栏
    public Drawable titleBackground; //标题背景
    /**
     * A single non-cancelable dialog reused by every show and hide call below.
     */
    public ProgressDialog progressDialog;

    //试玩任务标志：id 状态（0：未开始 1：进行中(即试玩中)）
    public String appId; //游戏id
    /**
     * Set by onTaskInfoUpdated; onClick reads it, and only 0 lets a sign-up request go out.
     */
    public int trialStatus;
    /**
     * Written by handleTaskPopup and read by popupRunnable when its delay ends, so a newer tap
     * replaces the text of a popup still pending.
     */
    public String noticeContent;  //提示弹窗文本
    /**
     * Holds the last non-null app passed to onTaskInfoUpdated; a tap on the app card does nothing
     * while it is null.
     */
    public AppInfo appInfo;

    /**
     * Created once when the activity object is built, using the application context, and reused
     * for every blur.
     */
    public RenderScript renderScript = RenderScript.create(BaseApplication.getAppContext());

    @Override
    @OnClick({
            R.id.bt_trial_state,
            R.id.layout_app_item
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_trial_state:
                // Sign-up goes to the presenter only while not started; once in progress a toast
                // says the user is already signed up.
                if (trialStatus == 0) {
                    // appId was checked non-empty in getIntentData, but it must also be numeric or
                    // parseInt throws.
                    presenter.signUpTrial(Integer.parseInt(appId));
                } else {
                    ToastUtil.show("你已报名了该任务");
                }
                break;

            case R.id.layout_app_item:
                // Needs a non-empty id; a missing app name is passed as an empty string.
                if (appInfo != null && !TextUtils.isEmpty(appInfo.getAppId())) {
                    AppDetailLauncher.startAppDetail(appInfo.getAppId(),
                            TextUtils.isEmpty(appInfo.getAppName()) ? "" : appInfo.getAppName(), 0);
                }
                break;
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        appId = getIntent().getStringExtra("key_app_id");
        // Without an id the screen can load nothing, so it toasts an error and finishes.
        if (TextUtils.isEmpty(appId)) {
            ToastUtil.show("数据异常，请稍后重试");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task_detail_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        loadTaskDetail();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the window is torn down, so it does not outlive its
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Drops any popup still scheduled by handleTaskPopup so it cannot fire after destruction.
        mRecyclerView.removeCallbacks(popupRunnable);
        if (mTvTimer != null) {
            mTvTimer.stopCountDown();
        }
    }

    /**
     * Sets up the immersive header, the list and the dialog; it uses presenter, so the presenter
     * must already exist when onCreate calls this.
     */
    public final void initView() {
        //沉浸状态栏
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);
        statusHelper = new StatusViewHelper(mViewContent);
        getScrollToTopHelper().setRecyclerView(mRecyclerView);

        //状态栏高度用假的状态栏模拟
        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
        // The fake status bar view fills the area behind the system status bar, and the title
        // block grows by the same amount on top of its 49dp.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        mLayoutTitle.getLayoutParams().height = DisplayUtils.dip2px(49) + statusBarHeight;

        titleBar.setBackgroundResource(android.R.color.transparent);
        // mutate gives this view its own copy of the drawable, so the alpha changes in
        // updateTitleAlpha do not reach other users of the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // Starts with a transparent header and a white back button before any scroll event
        // arrives.
        updateTitleAlpha(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TrialTaskDetailAdapter(presenter);
        adapter.setOnItemClickListener((position, data) -> handleTaskPopup(position, data));
        mRecyclerView.setAdapter(adapter);

        progressDialog = new ProgressDialog(this);
        // Back presses cannot dismiss it; only the callbacks below hide it.
        progressDialog.setCancelable(false);

        initRefreshLayout();
    }

    /**
     * 初始化刷新布局
     */
    public final void initRefreshLayout() {
        // A pull of 100 px triggers a refresh, and the spinner moves between offsets 0 and 250.
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole task detail, header and list alike.
                loadTaskDetail();
            }
        });
    }

    public final void loadTaskDetail() {
        //获取任务详情
        presenter.loadData();
    }

    /**
     * 根据scrollY来设置标题透明度 255(不透明) 0（透明） 1/255
     */
    public final void updateTitleAlpha(float scrollY) {
        // Fades over the first 73dp of scroll: if 73dp is 219 px, scrollY 110 gives alpha 0.50 and
        // alphaValue 127, and any scroll past 219 px clamps to 1 and 255.
        float alpha = scrollY / AppUtils.dpToPx(73);
        alpha = Math.min(1, alpha);

        int alphaValue = (int) Math.min(255, alpha * 255);
        //更新背景透明色
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alphaValue);
        }
        //滚动到顶部时着色为白色
        if (scrollY < 1) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }

        // The title text uses the same 0 to 1 fraction directly, so it fades in together with the
        // background.
        this.titleView.setAlpha(alpha);
    }

    @Override
    public TrialTaskPresenter createPresenter() {
        // Parses appId, so a numeric appId must be set before the presenter is created.
        return new TrialTaskPresenter(this, Integer.parseInt(appId));
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void hideLoadingAndReload() {
        progressDialog.dismiss();
        // Used after an action that changes the task; it hides the dialog and fetches the detail
        // again.
        loadTaskDetail();
    }

    @Override
    public void showWaitingDialog() {
        // Showing a dialog on an activity that is no longer alive is skipped, which matters
        // because these calls come from asynchronous results.
        if (!app.sdk.utils.AppUtils.isAlive(TrialTaskDetailActivity.this)) {
            return;
        }
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();
    }

    @Override
    public void hideRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyView() {
        if (statusHelper != null) {
            statusHelper.showEmpty();
        }
    }

    @Override
    public void showServerLoading() {
        if (!app.sdk.utils.AppUtils.isAlive(TrialTaskDetailActivity.this)) {
            return;
        }
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();
    }

    @Override
    public void showSubmitLoading() {
        if (!app.sdk.utils.AppUtils.isAlive(TrialTaskDetailActivity.this)) {
            return;
        }
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();
    }

    @Override
    public void onTaskInfoUpdated(AppInfo appInfo, long endTime, String desc, int status, int ratio) {
        if (!app.sdk.utils.AppUtils.isAlive(TrialTaskDetailActivity.this)) {
            return;
        }

        // The status is stored even when appInfo is null, so the button and onClick always follow
        // the latest status.
        this.trialStatus = status;
        if (appInfo != null) {
            this.appInfo = appInfo;
            mLayoutAppItem.setVisibility(View.VISIBLE);
            // Starts a background fetch of the icon; the blurred result becomes the header
            // background when it arrives.
            loadBackgroundImage(appInfo.getIcon());
            setTitle2(appInfo.getAppName());

            mTvGameName.setText(appInfo.getAppName());
            mTvGameName.setTextColor(Color.WHITE);
            mTagInfosLayout.setTagInfos(appInfo.getTag());
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon);
            requestBuilder.into(mIvAppIcon);
            // The download button takes the portal's app model, read from the same app JSON.
            mBtnMagic.setTag(app.model.AppInfo.parse(new com.google.gson.Gson().toJson(appInfo)));
            mBtnMagic.refreshState();

            // Category and size are hidden when empty or below one byte, so their text shows only
            // when there is something to show.
            mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            mTvClass.setText(String.valueOf(appInfo.getMargeName()));
            mTvClass.setTextColor(Color.WHITE);

            mTvFileSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
            mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));
            mTvFileSize.setTextColor(Color.WHITE);

            mTagsLayout.setTags(appInfo.getRatioTip());
            mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
            mTvWelfareTips.setText(appInfo.getSimpleFuli());

            // The score row is shown only when a star score string exists, with 分 appended, for
            // example 8.5 becomes 8.5分.
            if (appInfo.getStarInfo() != null && !TextUtils.isEmpty(appInfo.getStarInfo().getAScore())) {
                mTvScore.setText(appInfo.getStarInfo().getAScore() + "分");
                mLayoutScore.setVisibility(View.VISIBLE);
            } else {
                mLayoutScore.setVisibility(View.GONE);
            }
        }

        mTvIntegralDesc.setText(desc);
        // The countdown is restarted on every update with the new end time.
        mTvTimer.setEndTime(endTime);
        mTvTimer.start();

        // A ratio of -1 means no remaining share is shown; otherwise status 0 with ratio 30 reads
        // 报名试玩 (剩余30%).
        if (ratio == -1) {
            mBtTrialState.setText(status == 0 ? "报名试玩" : "试玩中");
        } else {
            mBtTrialState.setText(status == 0 ? "报名试玩 (剩余" + ratio + "%)" : "试玩中");
        }
        // In progress (1) gets a gray, non-clickable button; any other status gets the gradient
        // background, though only 0 stays clickable.
        mBtTrialState.setBackgroundResource(status == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_shape_gradient_7634_r24);
        mBtTrialState.setClickable(status == 0);

        //设置初始认领状态
        adapter.setSignupStatus(status);
    }

    @Override
    public void onTaskListLoaded(TaskListResult result) {
        // The refresh spinner and empty state are cleared whether or not the list has items.
        mSwipeRefreshLayout.setRefreshing(false);
        if (statusHelper != null) {
            statusHelper.dismiss();
        }

        if (adapter == null) {
            return;
        }

        List<MakeMoneyTaskInfo> list = result.getTaskList();
        // Only a non-empty list replaces the rows; a null or empty result leaves the current rows
        // in place.
        if (list != null && list.size() > 0) {
            adapter.clearData();//清空任务列表
            adapter.addAllData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTaskActionDone(long taskId, String taskMsg, MakeMoneyTaskInfo taskInfo, int position) {
        progressDialog.dismiss();
        ToastUtil.show(taskMsg);
        //更新当前列表item
        if (adapter.getItemCount() > position) {
            // A returned task replaces the row at that position; a null one removes the row.
            if (taskInfo != null) {
                adapter.getData().set(position, taskInfo);
            } else {
                adapter.getData().remove(position);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void retryRefresh() {
        progressDialog.dismiss();
        // Waits 3000 ms before reloading, and checks again that the activity is still alive, since
        // it may have finished during the wait.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!app.sdk.utils.AppUtils.isAlive(TrialTaskDetailActivity.this)) {
                    return;
                }
                progressDialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(true);
                loadTaskDetail();
            }
        }, 3000);
    }

    @Override
    public void cancelLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onRequestFailed(String msg) {
        progressDialog.dismiss();
        ToastUtil.show(msg);
    }

    //更新活动图背景
    public final void loadBackgroundImage(String imageUrl) {
        // The image is fetched in doInBackground, and the blurred bitmap is applied in onResult.
        AsyncLoader.execute(new AsyncLoader.AsyncLoaderTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() {
                return loadGifBitmap(imageUrl);
            }
        }, new AsyncLoader.AsyncLoaderCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                //模糊化背景
                Bitmap resultBitmap = applyBlur(result);
                // A failed load gives null, applyBlur keeps it null, and the background image is
                // then cleared.
                mIvBg.setImageBitmap(resultBitmap);
            }
        });
    }

    public final Bitmap applyBlur(Bitmap bitmap) {
        return blurBitmap(bitmap);
    }

    /**
     * Decodes the stream as a Movie and draws it at time 0 into an ARGB_8888 bitmap of the movie's
     * size, so for a GIF the result is a single still frame.
     */
    public static Bitmap loadGifBitmap(String url) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            try {
                URL getUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
                inputStream = connection.getInputStream();
                Movie movie = Movie.decodeStream(inputStream);
                bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                movie.draw(canvas, 0, 0);
                canvas.save();
            } catch (IOException e) {
                e.printStackTrace();
                return bitmap;
            }
        } catch (Throwable ex) {
            //其他异常忽略，返回当前结果
        }
        return bitmap;
    }

    /**
     * Posted with a delay by handleTaskPopup; it does nothing if noticeContent is empty when it
     * runs.
     */
    public Runnable popupRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(noticeContent)) {
                presenter.handleNotice(noticeContent);
            }
        }
    };

    public Bitmap blurBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // The blur writes into this second bitmap through the output allocation.
            Bitmap outBitmap = Bitmap.createBitmap(bitmap);
            Allocation input = Allocation.createFromBitmap(renderScript, outBitmap);
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            // U8_4 matches the four bytes per pixel of ARGB_8888 bitmaps.
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // ScriptIntrinsicBlur accepts radii above 0 up to 25; 15 gives a strong blur for a
            // header background.
            float radius = 15f;
            intrinsicBlur.setRadius(radius);
            intrinsicBlur.setInput(input);
            intrinsicBlur.forEach(output);
            output.copyTo(outBitmap);
            return outBitmap;
        } else {
            return null;
        }
    }

    /**
     * 处理点击某个任务展示弹窗后续逻辑
     */
    private void handleTaskPopup(int position, Object data) {
        // Any tapped task runs its jump; only tasks in state 0 with non-empty actParams may also
        // schedule a popup.
        if (data != null) {
            MakeMoneyTaskInfo taskInfo = (MakeMoneyTaskInfo) data;
            //跳转
            AppDetailLauncher.handleJump(taskInfo.getJumpInfo());
            //显示弹窗
            if (taskInfo.getTaskState() == 0 && taskInfo.getJumpInfo() != null
                    && !TextUtils.isEmpty(taskInfo.getJumpInfo().actParams)) {
                try {
                    JSONObject jsonObject = new JSONObject(taskInfo.getJumpInfo().actParams);
                    int type = jsonObject.optInt("type");//弹窗类型：1 弹窗
                    noticeContent = jsonObject.optString("content");
                    // The popup delay is in seconds and defaults to 5, so a missing time posts it
                    // after 5000 ms.
                    int time = jsonObject.optInt("time", 5);
                    if (type == 1) {
                        // Any popup still pending is cancelled first, so rapid taps leave only the
                        // last one scheduled.
                        mRecyclerView.removeCallbacks(popupRunnable);
                        mRecyclerView.postDelayed(popupRunnable, time * 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
