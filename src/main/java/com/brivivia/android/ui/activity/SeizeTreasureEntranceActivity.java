/*
 * Shows a points-based treasure-draw list whose rows open a detail page once the user is logged
 * in, has a bound phone number and has passed real-name checks. The inherited list machinery uses
 * the presenter from createPresenter and the ListHeaderHelper from createListConfig. When that
 * helper builds the header, it fills the header fields and only then calls initTitleBar, which
 * needs them. Scrolling the list fades the title bar in. Each loaded page's extra JSON supplies
 * the description text and the rule page address stored in the static ruleUrl.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.SeizeTreasureEntranceListAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.home.AppDetailLauncher;

import app.sdk.utils.StatsReporter;

import app.cache.user.UserManager;


import app.util.AppUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import app.base.ui.BaseListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ToastUtil;

import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.base.list.BaseListConfig;

import com.brivivia.sdk.common.base.list.PageData;

public class SeizeTreasureEntranceActivity extends BaseListActivity<CommonListPresenter<SeizeTreasureBaseInfo>, SeizeTreasureBaseInfo>
        implements View.OnClickListener {

    /**
     * Status bar height in pixels, measured in initTitleBar and used to size the status
     * placeholder and pad the header buttons.
     */
    public int mStatusBarHeight;
    public SeizeTreasureEntranceListAdapter mAdapter;
    public ListHeaderHelper mHeaderHelper;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.view_status)
    public View mViewStatus;
    /**
     * These header views are not bound by annotation; createHeaderView assigns them from the
     * inflated header layout.
     */
    public AlphaLinearLaoyut mLayoutRule;
    public AlphaLinearLaoyut mLayoutMyTreasure;
    public LinearLayout mViewButtons;
    public TextView mTvDesc;
    /**
     * Static, so the rule address last loaded by any instance stays set for later instances until
     * a new page overwrites it.
     */
    public static String ruleUrl;

    /**
     * 滚动偏移值
     *
     * @return 偏移值
     */
    public int getScrollOffset() {
        // Estimates pixels scrolled from the first visible row, assuming every row above it has
        // that row's height; e.g. firstPosition 2, height 300, top -50 gives 2*300+50 = 650.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            View itemView = layoutManager.findViewByPosition(firstPosition);
            if (itemView != null) {
                int viewTop = itemView.getTop();
                int h = itemView.getHeight();
                int result = firstPosition * h - viewTop;
                return result;
            }
        }
        // Returns 0 when there is no layout manager or the first visible row has no view yet.
        return 0;
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo data) {
        // The three gates run in order and each stops at the first unmet requirement, opening the
        // matching screen and showing a toast; the same chain guards the my-treasure button in
        // onClick.
        if (!UserManager.isLogin()) {
            AppDetailLauncher.openLogin();
            showToast("请先登录");
            return;
        }
        if (TextUtils.isEmpty(UserManager.getUserInfo().getPhone())) {
            ContactUtils.bindPhone();
            ToastUtil.show("请先绑定手机号");
            return;
        }
        // Any real-name status other than 1 counts as not verified.
        if (UserManager.getUserInfo().getRealNameStatus() != 1) {
            AppDetailLauncher.openRealNameAuth();
            ToastUtil.show("请先实名认证");
            return;
        }

        // Passes false as the third argument to openTreasureDetail.
        if (null != data) {
            AppDetailLauncher.openTreasureDetail(data.getId(), data.getOpenIssue(), false);
        }
    }

    @Override
    public BaseListAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        // Kept in a field as well as returned to the base class.
        mAdapter = new SeizeTreasureEntranceListAdapter();
        return mAdapter;
    }

    @Override
    public CommonListPresenter<SeizeTreasureBaseInfo> createPresenter() {
        return new CommonListPresenter<SeizeTreasureBaseInfo>(this, SeizeTreasureBaseInfo.class, 11117, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_rule: {
                // An empty ruleUrl means no page with a rule_url has loaded yet, so the user is
                // asked to retry.
                if (TextUtils.isEmpty(ruleUrl)) {
                    ToastUtil.show("稍后重试");
                } else {
                    ContactUtils.openWebPage(ruleUrl, "夺宝规则");
                }
            }
            break;
            case R.id.layout_my_treasure:
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getUserInfo().getPhone())) {
                    ContactUtils.bindPhone();
                    ToastUtil.show("请先绑定手机号");
                    return;
                }
                if (UserManager.getUserInfo().getRealNameStatus() != 1) {
                    AppDetailLauncher.openRealNameAuth();
                    ToastUtil.show("请先实名认证");
                    return;
                }
                AppDetailLauncher.openMyTreasure();
                break;
        }
    }

    public final void initTitleBar() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        // The base titleBar is made transparent so that only mLayoutTitle's background, faded in
        // updateTitleAlpha, shows behind the title.
        mStatusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);

        // mViewStatus comes from the view binding and mViewButtons from createHeaderView, so both
        // must be set before this runs.
        ViewGroup.LayoutParams params = mViewStatus.getLayoutParams();
        params.height = mStatusBarHeight;
        mViewButtons.setPadding(0, mStatusBarHeight, 0, 0);
        titleBar.setBackgroundResource(android.R.color.transparent);

        // mutate() gives this view its own drawable state, so the setAlpha calls in
        // updateTitleAlpha do not change other users of the same white color drawable.
        Drawable drawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(drawable);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollOffset = getScrollOffset();

                if (scrollOffset <= 0) {
                    // 当滑动高度等于0时，改变标题栏透明度
                    setTitleAlpha(SeizeTreasureEntranceActivity.this, 0);
                } else {
                    // 根据滑动高度计算标题栏透明度
                    float alpha = (scrollOffset / 400f) * 255;
                    setTitleAlpha(SeizeTreasureEntranceActivity.this, alpha);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Starts fully transparent, with the back button tinted white, before any scroll.
        updateTitleAlpha(0);
    }

    public final void updateTitleAlpha(float alpha) {
        // The input is rescaled against 73 dp in pixels and capped at 1; e.g. if that comes to 219
        // px, an input of 127.5 gives a ratio of about 0.58 and a background alpha of 148.
        float fixWidth = AppUtils.dpToPx(73);
        float ratio = Math.min(1, alpha / fixWidth);
        int endAlpha = 255;
        float viewAlpha = endAlpha * ratio;
        viewAlpha = Math.min(255, viewAlpha);
        int bgAlpha = (int) viewAlpha;

        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(bgAlpha);
        }
        // Only inputs below 1 keep the white tint, so the tint stays for a 1 px offset (0.6375)
        // and is cleared from a 2 px offset (1.275).
        if (alpha < 1) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }

        titleView.setAlpha(ratio);
    }

    public static class ListHeaderHelper extends BaseListConfig<SeizeTreasureBaseInfo> {

        /**
         * A SoftReference, so the helper does not keep the activity reachable, and each method
         * falls back to the base view once it is cleared.
         */
        public final SoftReference<SeizeTreasureEntranceActivity> activityRef;

        public ListHeaderHelper(SeizeTreasureEntranceActivity activity) {
            super(SeizeTreasureEntranceActivity.getRecyclerView(activity),
                    SeizeTreasureEntranceActivity.getListController(activity));
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SeizeTreasureEntranceActivity ctx = activityRef.get();
            if (ctx == null) {
                return super.createHeaderView();
            }
            View view = LayoutInflater.from(ctx).inflate(
                    R.layout.app_view_header_seize_treasure_entrance,
                    SeizeTreasureEntranceActivity.getHeaderRecyclerView(ctx), false);
            // These assignments must precede initHeader below, because initTitleBar pads
            // mViewButtons.
            ctx.mViewButtons = view.findViewById(R.id.view_buttons);
            ctx.mTvDesc = view.findViewById(R.id.tv_desc);
            ctx.mLayoutRule = view.findViewById(R.id.layout_rule);
            ctx.mLayoutMyTreasure = view.findViewById(R.id.layout_my_treasure);
            ctx.mLayoutRule.setOnClickListener(ctx);
            ctx.mLayoutMyTreasure.setOnClickListener(ctx);
            SeizeTreasureEntranceActivity.initHeader(ctx);
            return view;
        }

        @Override
        public View createEmptyView() {
            SeizeTreasureEntranceActivity ctx = activityRef.get();
            if (ctx == null) {
                return super.createEmptyView();
            }
            View view = LayoutInflater.from(ctx)
                    .inflate(R.layout.app_view_load_empty, SeizeTreasureEntranceActivity.getEmptyRecyclerView(ctx), false);
            return view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_seize_treasure;
    }

    @Override
    public ListController.ListConfig createListConfig() {
        // Created once and reused on later calls.
        if (mHeaderHelper == null) {
            mHeaderHelper = new ListHeaderHelper(this);
        }
        return mHeaderHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);
        setTitle2("积分夺宝");
    }

    @Override
    public void onDataLoaded(PageData<SeizeTreasureBaseInfo> data, boolean isRefresh) {
        super.onDataLoaded(data, isRefresh);
        // The extra JSON may carry desc and rule_url; optString yields an empty string for a
        // missing key, which onClick treats as not yet loaded.
        String extra = data.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                String desc = jsonObject.optString("desc");
                String ruleUrl = jsonObject.optString("rule_url");
                mTvDesc.setText(desc);
                SeizeTreasureEntranceActivity.ruleUrl = ruleUrl;
            } catch (JSONException e) {
                // Malformed JSON is only logged, so the description and ruleUrl keep their earlier
                // values.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageLeave() {
        super.onPageLeave();
        // Reports how long the user stayed on the page under a fixed entrance id and name.
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "75");
        params.put("entranceName", "积分夺宝");
        params.put("duration", String.valueOf(this.stayDuration));
        StatsReporter.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * These static helpers give the nested ListHeaderHelper access to the activity's methods and
     * inherited fields.
     */
    public static void initHeader(SeizeTreasureEntranceActivity activity) {
        activity.initTitleBar();
    }

    public static void setTitleAlpha(SeizeTreasureEntranceActivity activity, float v) {
        activity.updateTitleAlpha(v);
    }

    public static RecyclerView getRecyclerView(SeizeTreasureEntranceActivity activity) {
        return activity.recyclerView;
    }

    public static ListController.ListCallback getListController(SeizeTreasureEntranceActivity activity) {
        return activity.listCallback;
    }

    public static RecyclerView getHeaderRecyclerView(SeizeTreasureEntranceActivity activity) {
        return activity.recyclerView;
    }

    public static RecyclerView getEmptyRecyclerView(SeizeTreasureEntranceActivity activity) {
        return activity.recyclerView;
    }
}
