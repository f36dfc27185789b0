/*
 * Hosts the 1折淘号 marketplace screen. The activity owns the title bar, search bar, filter button
 * and pull-to-refresh, while a TradeListFragment added under a fixed tag owns the list and its
 * presenter. Refresh, keyword clearing, filtering and the filter highlight all go through
 * tradeFragment.getPresenter(), so initFragment must have set tradeFragment before any of them
 * runs. onDataLoaded, onClassListLoaded, stopRefreshing and loadIconAndShowRule are public entry
 * points that update the screen from outside. The StickyNavLayout is given the fragment's
 * scrolling view, and its scroll position decides whether swipe-to-refresh may start.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.config.FleaRuleHelper;
import app.home.AppDetailLauncher;

import app.sdk.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import app.config.FleaConfig;

import app.presenter.FleaMarketPresenter;

import com.brivivia.android.ui.fragment.TradeListFragment;

import databinding.ActivityFleaMarketBinding;

import app.util.ImageOptions;
import app.sdk.utils.StatsReporter;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * 1折淘号
 */
public class FleaMarketActivity extends BaseTitleActivity<FleaMarketPresenter>
        implements FleaMarketPresenter.View, View.OnClickListener {
    /**
     * Used to find an existing fragment after recreation, so that a second copy is not added.
     */
    private final String fragmentTag = "FRAGMENT_TAG_TRADE";
    private TradeListFragment tradeFragment;
    private ActivityFleaMarketBinding binding;
    /**
     * Null until onClassListLoaded runs; it is passed as is to the filter dialog.
     */
    private List<ClassInfo> classList;  //类型列表

    /**
     * Limits the rule check in loadIconAndShowRule to its first call.
     */
    private boolean firstResume = true;

    @Override
    public View createContentView() {
        binding = ActivityFleaMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the layout from resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initTitleBar();
        initView();
        // Runs last because it hands tradeFragment's scrollable view to the sticky layout that
        // initView configured.
        initFragment();
    }

    private void initTitleBar() {
        setTitle2("1折淘号");
        binding.titleBar.ruleView.setVisibility(View.VISIBLE);
        binding.titleBar.ruleView.setImageResource(R.drawable.app_ic_flea_market_rule);
        binding.titleBar.recordView.setVisibility(View.VISIBLE);
        binding.titleBar.recordView.setImageResource(R.drawable.app_ic_flea_market_record);
    }

    private void initView() {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The spinner travels from 0 to 250 px below the top.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The check receives the activity rather than the anonymous listener.
                if(!AppUtils.isAlive(FleaMarketActivity.this)){
                    return;
                }
                // Refresh is delegated to the fragment's presenter; the spinner is stopped later
                // by onDataLoaded or stopRefreshing.
                getTradeFragment(FleaMarketActivity.this).getPresenter().refresh();
            }
        });
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavListener() {
            @Override
            public void onStickyChanged(boolean b) {

            }

            @Override
            public void onScrollChanged(int currentY) {
                // Swipe refresh can start only when the sticky layout is at the top. For example,
                // currentY 0 allows it, while currentY 40 reports that the child can still scroll
                // up and suppresses the gesture.
                getBinding(FleaMarketActivity.this).refreshLayout.setCanChildScrollUp(currentY > 0);
            }
        });
        binding.stickyNavLayout.setDisableScoll(false);
        binding.stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
        // The filter highlight starts off.
        setFilterSelected(false);
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // On first creation a new fragment is added. After recreation the manager already holds
        // one, and it is reused when tradeFragment is still null.
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            tradeFragment = TradeListFragment.newInstance();
            transaction.add(R.id.id_stickynavlayout_viewgroup, tradeFragment, fragmentTag);
            transaction.commit();
        } else if ((tradeFragment == null) && (fragmentManager.findFragmentByTag(fragmentTag) instanceof TradeListFragment)) {
            tradeFragment = (TradeListFragment) fragmentManager.findFragmentByTag(fragmentTag);
        }
        // Tells the sticky layout which child scrolls in nested fashion, so the header collapses
        // together with the list.
        binding.stickyNavLayout.setSpecifyNestedScrollingChildView(tradeFragment.getScrollableView());
    }

    @Override
    public void onPageLeave() {
        super.onPageLeave();
        // Reports time spent on this page with a fixed entrance id of 85 and this entrance name;
        // stayDuration comes from the base class.
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("entranceID", "85");
        attrs.put("entranceName", "1折淘号");
        attrs.put("duration", String.valueOf(stayDuration));
        StatsReporter.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", attrs);
    }

    @OnClick({R.id.iv_title_share, R.id.iv_title_apply_record, R.id.layout_class_type, R.id.iv_delete, R.id.layout_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_share: //1折淘号规则
                showRuleDialog(FleaConfig.ruleText);
                break;

            case R.id.iv_title_apply_record:
                // 申请记录
                AppDetailLauncher.openApplyRecord();
                break;
            case R.id.layout_class_type: //1折淘号类型选择
                showClassFilterDialog();
                break;

            case R.id.iv_delete:    //清空搜索关键字
                // Clearing the text also clears the presenter's keyword by passing null.
                binding.searchEdit.setText("");
                binding.deleteIcon.setVisibility(View.GONE);
                tradeFragment.getPresenter().setKeyword(null);
                break;

            case R.id.layout_search:    //进入关键字搜索页面
                // Opens the search page with search_for_key set to 2 and no transition animation.
                Intent searchIntent = new Intent(FleaMarketActivity.this, SearchSaleAppActivity.class);
                searchIntent.putExtra("search_for_key", 2);
                startActivity(searchIntent);
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    public void onClassListLoaded(List<ClassInfo> classList) {
        setClassList(classList);
    }

    /**
     * 数据加载完成后更新筛选状态
     */
    public void onDataLoaded() {
        // Stops the spinner and recomputes the filter highlight from the presenter's current
        // values.
        binding.refreshLayout.setRefreshing(false);
        updateFilterState(tradeFragment.getPresenter().getMinPrice(), tradeFragment.getPresenter().getMaxPrice(),
                tradeFragment.getPresenter().getClassId());
    }

    /**
     * 显示规则
     * @param ruleText 规则文本
     */
    private void showRuleDialog(String ruleText) {
        ConfirmDialog dialog = new ConfirmDialog(this, ruleText);
        dialog.setTitle("关于1折淘号");
        dialog.show();
    }

    /**
     * 1折淘号类型筛选
     */
    private void showClassFilterDialog() {
        MarketFilterDialog dialog = new MarketFilterDialog(this, classList);
        // The dialog is seeded with the presenter's current min price, max price and class id, so
        // it opens on the active filter.
        dialog.setFilterValues(tradeFragment.getPresenter().getMinPrice(), tradeFragment.getPresenter().getMaxPrice(),
                tradeFragment.getPresenter().getClassId());
        dialog.setFilterListener(new MarketFilterDialog.FilterListener() {
            @Override
            public void onFilter(int classType, int priceType, String searchKey) {
                applyFilter(classType, priceType, searchKey);
            }
        });
        dialog.show();
    }

    private void updateFilterState(int classType, int priceType, String searchKey) {
        // onDataLoaded passes min price as classType, max price as priceType and class id as
        // searchKey. For example, (0, 0, "") leaves the highlight off, while (0, 50, null) turns
        // it on.
        boolean isSelected = classType > 0 || priceType > 0 || !TextUtils.isEmpty(searchKey);
        setFilterSelected(isSelected);
    }

    @Override
    public FleaMarketPresenter createPresenter() {
        return new FleaMarketPresenter(this);
    }

    /**
     * 展示搜索词
     */
    @Override
    public void showSearchKeyword(int esTabType, String keyword) {
        binding.searchEdit.setText(keyword);
        // The delete icon is shown even when keyword is empty.
        binding.deleteIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 加载页面图标
     */
    public void loadIconAndShowRule() {
        if (!TextUtils.isEmpty(FleaConfig.iconUrl)) {
            // Loaded with the application context, so the Glide request is not tied to this
            // activity's lifecycle.
            RequestBuilder<Drawable> builder = Glide.with(BaseApplication.getAppContext())
                    .load(FleaConfig.iconUrl).diskCacheStrategy(ImageOptions.DEFAULT);
            builder.placeholder(R.drawable.app_img_default_icon).into(binding.iconView);
        }
        // 检查是否显示规则说明
        if (firstResume) {
            // FleaRuleHelper decides per user id whether the rules should appear. Only the first
            // call can ever show them, because firstResume is cleared either way.
            if (FleaRuleHelper.getInstance().shouldShowRule(UserManager.getUserId())) {
                showRuleDialog(FleaConfig.ruleText);
            }
            firstResume = false;
        }
    }

    public void stopRefreshing(){
        binding.refreshLayout.setRefreshing(false);
    }


    public void applyFilter(int classType, int priceType, String searchKey) {
        // Only the presenter is told here; the highlight catches up when onDataLoaded runs.
        tradeFragment.getPresenter().filter(classType, priceType, searchKey);
    }

    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }

    public void setFilterSelected(boolean selected){
        // The layout and its icon always share one selected state.
        binding.classTypeLayout.setSelected(selected);
        binding.filterIcon.setSelected(selected);
    }

    /**
     * Static accessors let the anonymous listeners in initView reach fields of the activity.
     */
    private static ActivityFleaMarketBinding getBinding(FleaMarketActivity activity){
        return activity.binding;
    }

    private static TradeListFragment getTradeFragment(FleaMarketActivity activity){
        return activity.tradeFragment;
    }
}
