/*
 * Screen that shows the user's own games and a list of strategy apps, with a title bar that fades
 * in as the page scrolls. onCreate runs initView, which sizes the status-bar spacer, prepares a
 * fadeable title background, hooks the scroll listener and asks the presenter to load. The
 * presenter answers through onDataLoaded, onLoadFailed and onLoadFinished, which toggle the two
 * sections and the StatusViewHelper laid over the scroll view. updateTitleAlpha maps a scroll
 * offset to title opacity, back-button tint and title text alpha, and both the scroll listener and
 * the load callbacks go through it.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.config.ServerConfig;

import app.home.AppDetailLauncher;


import app.util.AppUtils;

import app.sdk.utils.StatsReporter;

import java.util.HashMap;
import java.util.List;

import app.presenter.CollectStrategyPresenter;

public class CollectStrategyActivity extends BaseTitleActivity<CollectStrategyPresenter> implements
        CollectStrategyPresenter.CollectStrategyView {

    /**
     * Wraps the scroll view to show loading, retry or content states; it is created in initView,
     * so it is null before then, which is why the callbacks check it.
     */
    public StatusViewHelper stateHelper;
    /**
     * Status bar height in pixels, measured once in initView and reused for the spacer height and
     * the tips margin.
     */
    public int statusBarHeight;
    /**
     * Mutated title background; updateTitleAlpha reads it back through
     * mLayoutTitle.getBackground() and changes its alpha.
     */
    public Drawable titleBackground;

    @BindView(R.id.view_status)
    public View mViewStatus;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    @BindView(R.id.collection_my_game)
    public CollectStrategyMyGameHView mCollectionMyGame;

    @BindView(R.id.collection_rec_game)
    public CollectStrategyRecGameVView mCollectionRecGame;

    @BindView(R.id.layout_my_game_empty)
    public LinearLayout mLayoutMyGameEmpty;

    @BindView(R.id.layout_rec_game)
    public LinearLayout mLayoutRecGame;

    @BindView(R.id.tv_award_tips)
    public TextView mTvAwardTips;

    @BindView(R.id.layout_show_tips)
    public AlphaLinearLaoyut mLayoutShowTips;

    @Override
    public CollectStrategyPresenter createPresenter() {
        return new CollectStrategyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_collect_strategy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @SuppressWarnings("deprecation")
    public final void initView() {
        // The page draws under the status bar, so the spacer height and tips margin below add that
        // height back.
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);

        stateHelper = new StatusViewHelper(mViewScroll);

        getSwipeBackLayout().setRecyclerView(mCollectionMyGame);

        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLayoutShowTips
                .getLayoutParams();
        // Keeps the tips button 10 dp below the status bar instead of under it.
        layoutParams.topMargin = AppUtils.dp2px(10) + statusBarHeight;

        titleBar.setBackgroundResource(android.R.color.transparent);
        // mutate() gives this view its own drawable state, so changing its alpha does not also
        // fade other views drawn from the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white)
                .mutate();
        mLayoutTitle.setBackground(titleBackground);
        mViewScroll
                .setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                    @Override
                    public void onScrollChange(NestedScrollView view,
                            int scrollX, int scrollY, int oldScrollX,
                            int oldScrollY) {
                        updateTitleAlpha(scrollY);
                    }
                });

        // Applies the unscrolled state before any scroll event arrives: fully transparent
        // background and tinted back button.
        updateTitleAlpha(0);

        setTitle2("攻略征集");

        // The presenter replies through the CollectStrategyView callbacks below.
        presenter.loadData();
    }

    /**
     * Maps a vertical scroll offset in pixels to title opacity over the first 73 dp. For example,
     * if 73 dp is 200 px, y = 100 gives radio 0.5 and alpha 127 (255 × 0.5 = 127.5, truncated);
     * any y of 200 or more clamps radio to 1 and alpha to 255.
     */
    public final void updateTitleAlpha(float y) {
        float radio = Math.min(1f, y / AppUtils.dp2px(73));
        int alpha = (int) Math.min(255, 255 * radio);
        Drawable drawable = mLayoutTitle.getBackground();
        // With no background drawable, only the tint and the title alpha are updated.
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        // Only at the very top (offset below 1) is the back icon tinted with ppx_view_white; any
        // scroll removes the tint, so the icon shows its own colors over the fading-in background.
        if (y < 1) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources()
                    .getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }
        titleView.setAlpha(radio);
    }

    @Override
    public void onDataLoaded(List<AppInfo> myGame,
            List<StrategyAppInfo> datas) {
        // Passes the pixel size of 0 dp, re-applying the unscrolled title look when fresh content
        // arrives.
        updateTitleAlpha(AppUtils.dp2px(0));
        if (stateHelper != null) {
            stateHelper.dismiss();
        }
        // Award text comes from server config and is rendered as HTML.
        mTvAwardTips.setText(Html.fromHtml(ServerConfig.collectStrategyAwardTips));

        // A null or empty list hides the horizontal list and shows the empty-state layout instead.
        if (myGame != null && myGame.size() > 0) {
            mCollectionMyGame.setVisibility(View.VISIBLE);
            mCollectionMyGame.setDatas(myGame);
            mLayoutMyGameEmpty.setVisibility(View.GONE);
        } else {
            mCollectionMyGame.setVisibility(View.GONE);
            mLayoutMyGameEmpty.setVisibility(View.VISIBLE);
        }

        // With no recommended entries, the whole mLayoutRecGame section is hidden, not only the
        // list.
        if (datas != null && datas.size() > 0) {
            mLayoutRecGame.setVisibility(View.VISIBLE);
            mCollectionRecGame.setDatas(datas);
        } else {
            mLayoutRecGame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed() {
        // 73 dp makes radio 1, so the title is fully opaque and the back button untinted over the
        // error view.
        updateTitleAlpha(AppUtils.dp2px(73));
        if (stateHelper != null) {
            // Retry reissues presenter.loadData(), so the same callbacks handle the second
            // attempt.
            stateHelper.showAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
        }
    }

    @Override
    public void onLoadFinished() {
        if (stateHelper != null) {
            stateHelper.show();
        }
    }

    @Override
    public void onPageLeave() {
        super.onPageLeave();

        // Reports how long the page was open, using stayDuration from the base class, under
        // entrance ID 76.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("entranceID", "76");
        map.put("entranceName", "攻略征集");
        map.put("duration", String.valueOf(stayDuration));
        StatsReporter.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    @OnClick(R.id.layout_show_tips)
    public void onClick(View view) {
        // Only the tips layout is bound to this handler; it opens the link configured in
        // ServerConfig.
        switch (view.getId()) {
        case R.id.layout_show_tips:
            AppDetailLauncher.openLink(ServerConfig.collectStrategyTipsLink);
            break;
        }
    }
}
