/*
 * Shows the task-earning screen: a list of task entries under a header that holds the user's
 * points, a tips line, a points-description icon and shortcuts to the points mall, user ranking
 * and medal rules. The base list activity builds the header through getHeaderView and the adapter
 * through createListConfig. The HomePage presenter feeds pages back through onDataLoaded, and
 * after each page a delayed novice guide overlay may be shown. The points description comes from
 * ServerConfig.scoreDesc: while it is empty, the presenter's async task runs on create and on
 * every resume, and the question icon stays hidden. Red-dot changes come from RedDotManager, which
 * is registered in onCreate and removed in onDestroy, and they only trigger a list redraw.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MakeMoneyOptionListAdapter;
import com.brivivia.android.ui.widget.NoviceGuideView;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

import app.config.ServerConfig;
import app.data.entity.TaskSummary;
import app.home.BtgoPreferences;
import app.home.NoviceGuideHelper;
import app.home.PageRouter;
import app.home.PopupManager;
import app.home.RedDotManager;
import app.analytics.EventTracker;
import app.presenter.HomePage;
import app.base.ui.BaseListAdapter;
import app.model.PageResult;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * 任务赚钱界面
 */
public class MakeMoneyActivity extends
        BaseListActivity<HomePage, TaskSummary>
        implements HomePage.HomeView, View.OnClickListener, RedDotManager.RedDotListener {

    /**
     * Kept as a field so that showNoviceGuide can pass the header's measured height to the guide
     * helper.
     */
    public View mHeaderView;       // 头部View

    /**
     * These header views are assigned in getHeaderView, so they are null until the base list
     * activity asks for the header.
     */
    public TextView mIntegralTipsView, mMyIntegralView;    // 积分描述、我的积分
    public ImageView mQuestionIcon;      // 积分问号
    public AutoFitLayout mAutoFitIntegralMall, mAutoFitRanking, mAutoFitMedal; // 积分商城、用户排行、勋章

    // 新手引导蒙版
    public NoviceGuideView mNoviceGuideView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_make_money;
    }

    /**
     * Returning false tells the base list activity not to offer load-more paging for the task
     * list.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * The points line is redrawn from the cached user in UserManager, not fetched here.
     */
    @Override
    public void onRefresh() {
        // 刷新列表
        listController.refresh();
        // 刷新积分信息
        updateIntegralText();
    }

    /**
     * 初始化列表头控件
     */
    @Override
    public View getHeaderView() {
        // The header is inflated with a null parent, so the root layout params from the XML are
        // not applied at inflate time.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.app_view_header_make_money, null);
        mIntegralTipsView = (TextView) mHeaderView.findViewById(R.id.tv_integral_tips);
        mMyIntegralView = (TextView) mHeaderView.findViewById(R.id.tv_my_integral);
        mQuestionIcon =  (ImageView) mHeaderView.findViewById(R.id.iv_question);

        mAutoFitIntegralMall = (AutoFitLayout) mHeaderView.findViewById(R.id.layout_integral_mall);
        mAutoFitRanking = (AutoFitLayout) mHeaderView.findViewById(R.id.layout_ranking);
        mAutoFitMedal = (AutoFitLayout) mHeaderView.findViewById(R.id.layout_medal);

        // Every clickable header view routes to this activity's onClick, which switches on the
        // view id.
        mIntegralTipsView.setOnClickListener(this);
        mMyIntegralView.setOnClickListener(this);
        mQuestionIcon.setOnClickListener(this);

        mAutoFitIntegralMall.setOnClickListener(this);
        mAutoFitRanking.setOnClickListener(this);
        mAutoFitMedal.setOnClickListener(this);
        return mHeaderView;
    }

    /**
     * 列表适配器
     */
    @Override
    public BaseListAdapter createListConfig() {
        return new MakeMoneyOptionListAdapter();
    }

    @Override
    public HomePage createPresenter() {
        return new HomePage(this);
    }

    /**
     * 选项点击回调
     */
    @Override
    public void onItemLoaded(int action, TaskSummary infoData) {

        // Guests are sent to login and shown a toast, and the method returns early, so no event is
        // logged and nothing is dispatched.
        if (!UserManager.isLogin()) {
            PageRouter.requireLogin();
            showToast("请先登录");
            return;
        }

        // Items without an action object are ignored silently.
        if (infoData != null && infoData.getActObj() != null) {
            // The switch only logs tracking events or clears red dots. Every non-null action is
            // then dispatched below, including action ids that are not listed here.
            switch (infoData.getActObj().getActId()) {
                case 39: // 新手任务
                    // 埋点：新手任务
                    EventTracker.logEvent("ACTION_CLICK_NEW_USER_TASK");
                    break;
                case 37: // 每日签到
                    // 埋点：每日签到
                    EventTracker.logEvent("ACTION_CLICK_SIGN_EVERY_DAY");
                    break;
                case 17:
                    // 清除红点
                    RedDotManager.getInstance().clearRedDot(18);
                    // The list is redrawn so the cleared badge disappears at once instead of
                    // waiting for the next refresh.
                    listConfig.notifyDataSetChanged();
                    break;
                case 38: // 每日
                    // 埋点：每日任务
                    EventTracker.logEvent("ACTION_CLICK_TASK_EVERY_DAY");
                    break;
                case 40: // 成就任务
                    // 清除红点
                    RedDotManager.getInstance().clearRedDot(19);
                    listConfig.notifyDataSetChanged();
                    // 埋点：成就任务
                    EventTracker.logEvent("ACTION_CLICK_ACHIEVEMENT_TASK");
                    break;
                case 36: // 限时活动
                    // 埋点：限时活动
                    EventTracker.logEvent("ACTION_CLICK_LIMIT_TIME_ACTIVITY");
                    break;
            }

            // This routes to whatever page the action object describes. It runs after the tracking
            // and red-dot work in the switch.
            PageRouter.dispatch(infoData.getActObj());
        }
    }

    @Override
    public void onShared(String text, long integral) {
        // The presenter's text replaces the tips line, and the points line is refreshed from the
        // cached user.
        mIntegralTipsView.setText(text);
        updateIntegralText();
    }

    /**
     * On failure only the points line is refreshed, and the tips view keeps whatever text it
     * already shows.
     */
    @Override
    public void onFailure() {
        // 更新积分信息
        updateIntegralText();
    }

    /**
     * 数据加载完成后的回调
     */
    @Override
    public void onDataLoaded(PageResult<TaskSummary> data, boolean refresh) {
        // super runs first so the adapter holds the new items before the guide reads the item
        // count.
        super.onDataLoaded(data, refresh);
        showNoviceGuide();
    }

    /**
     * 数据加载完成后的回调
     */
    @Override
    public void onMoreDataLoaded(PageResult<TaskSummary> data, boolean refresh) {
        super.onMoreDataLoaded(data, refresh);
        showNoviceGuide();
    }

    /**
     * 红点数据变化
     */
    @Override
    public void onRedDotChanged() {
        // A redraw is enough because the adapter reads red-dot state when it binds its rows.
        listConfig.notifyDataSetChanged();
    }

    @Override
    public void onLoginRequired() {
        // The refresh waits 2000 ms. It is posted on the points view, so it runs on the main
        // thread.
        mMyIntegralView.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                // 刷新列表
                listController.refresh();
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and recyclerView are used only after super.onCreate returns.
        super.onCreate(savedInstanceState);
        setTitle2("任务赚钱");
        bindClick(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageRouter.openServiceCenter();
            }
        });
        // The description is fetched only while ServerConfig.scoreDesc is empty. onResume repeats
        // this check, so a missing value is requested again each time the screen returns.
        if (TextUtils.isEmpty(ServerConfig.scoreDesc)) {
            presenter.runAsyncTask();
        }
        RedDotManager.getInstance().addListener(this);

        recyclerView.setBackgroundResource(R.color.ppx_view_bg);

        // 引导蒙版
        mNoviceGuideView = (NoviceGuideView) findViewById(R.id.novice_guide_view);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, pairing the addListener call in
        // onCreate.
        RedDotManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 埋点：开启赚钱标签页
        EventTracker.logPage("OPEN_TAB_MAKE_MONEY");
        if (TextUtils.isEmpty(ServerConfig.scoreDesc)) {
            presenter.runAsyncTask();
        }
        // The null check covers a resume before the header has been built. The icon is visible
        // only when a description exists, matching the dialog condition in onClick.
        if (mQuestionIcon != null) {
            mQuestionIcon.setVisibility(TextUtils.isEmpty(ServerConfig.scoreDesc) ? View.GONE : View.VISIBLE);
        }
        if (mQuestionIcon != null) {
            mQuestionIcon.setVisibility(!TextUtils.isEmpty(ServerConfig.scoreDesc) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 新手引导，延迟执行
     */
    public final void showNoviceGuide() {
        // The 500 ms delay lets the list lay out first, so the header height and item count passed
        // to the helper are real values.
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // PopupManager is asked at run time, not at post time, so a popup shown during
                    // the delay can still block the guide.
                    if (PopupManager.getInstance().canShowPopup(1)) {
                        NoviceGuideHelper.showMakeMoneyListGuide(
                                MakeMoneyActivity.this, mNoviceGuideView,
                                recyclerView, mHeaderView.getHeight(), listConfig.getItemCount());
                    }
                }
            }, 500L);
        }
    }

    /**
     * 更新个人积分
     */
    public final void updateIntegralText() {
        // Guests count as 0, and UserManager.getUser is called only when logged in.
        long myIntegral = UserManager.isLogin() ? UserManager.getUser().getIntegral() : 0L;
        // A logged-in user with 120 points gets 我的积分：120. A guest gets 未登录 inside a font tag whose
        // colour is the decimal int that getColor returns for the theme colour.
        String strText = "我的积分：" + (UserManager.isLogin() ? myIntegral : "<font color='" + getResources().getColor(R.color.ppx_theme) + "'>未登录</font>");
        // Html.fromHtml turns the font tag into a coloured span, and plain numbers pass through
        // unchanged.
        mMyIntegralView.setText(Html.fromHtml(strText));
    }

    @Override
    public void onClick(View v) {
        // Both header text views share the login behaviour. For a user who is already logged in,
        // tapping them does nothing.
        switch (v.getId()) {
            case R.id.tv_my_integral:
            case R.id.tv_integral_tips: // 登录
                if (!UserManager.isLogin()) {
                    PageRouter.requireLogin();
                }
                break;
            case R.id.iv_question: // 积分
                // The dialog opens only when a description exists, the same condition that makes
                // the icon visible.
                if (!TextUtils.isEmpty(ServerConfig.scoreDesc)) {
                    ConfirmDialog dialog = new ConfirmDialog(this, ServerConfig.scoreDesc);
                    dialog.setTitle("积分介绍");
                    dialog.setPrimaryText("确定");
                    // Left gravity keeps a multi-line description readable instead of centring it.
                    dialog.setMessageGravity(Gravity.LEFT);
                    dialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
                    dialog.setSingleButton(true);
                    dialog.show();
                }
                break;
            case R.id.layout_integral_mall: // 积分商城
                PageRouter.openIntegralMall();
                // 埋点：积分商城
                EventTracker.logEvent("ACTION_CLICK_INTEGRAL_MALL");
                break;
            case R.id.layout_ranking: // 用户排行
                PageRouter.openUserRanking(0, null);
                // 埋点： 用户排行
                EventTracker.logEvent("ACTION_CLICK_USER_RANKING");
                break;
            case R.id.layout_medal: // 勋章
                // The medal shortcut does nothing until ServerConfig.medalRuleUrl is set.
                if (!TextUtils.isEmpty(ServerConfig.medalRuleUrl)) {
                    PageRouter.openWeb(ServerConfig.medalRuleUrl);
                }
                break;
        }
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        // 如果显示了引导蒙版，先关闭引导蒙版，再处理返回事件
        if (mNoviceGuideView != null && mNoviceGuideView.getVisibility() == View.VISIBLE) {
            // 关闭任务赚钱引导蒙版，并记录已显示过
            BtgoPreferences.getInstance().setMakeMoneyGuideShown(true);
            // Hiding the overlay and recording it as shown in BtgoPreferences happen together, so
            // the guide counts as seen once it is dismissed this way.
            mNoviceGuideView.setVisibility(View.GONE);
        }

        // super.onBackPressed always runs, so the same back press both dismisses a visible guide
        // and leaves the screen.
        super.onBackPressed();
    }
}
