/*
 * Hosts the trade tab: a title bar, a row of shortcut buttons, a filter bar (search, category,
 * price), and a child GameMarketFragment inside a sticky scrolling layout with pull-to-refresh.
 * onViewCreated binds the views and listeners, then attaches the child fragment. Filter taps write
 * their state into the child's presenter and show the spinner. The presenter side then calls back
 * into refreshFilterState, onAppInfo or onAppChanged to stop the spinner and redraw the bar. The
 * category list opens in a PopupWindow built from one inflated view that is reused on every
 * opening.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.adapter.ClassifyAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.activity.ActivityStack;
import app.base.ui.BaseListAdapter;
import app.base.ui.PresenterFragment;
import app.analytics.EventTracker;
import app.config.ServerConfig;
import app.data.entity.ClassInfo;
import app.home.PageRouter;
import app.presenter.AppActionPresenter;
import app.presenter.AppInfoPage;
import app.ui.fragment.GameMarketFragment;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import d.b.c.f.dialog.ConfirmDialog;

import java.util.List;

/**
 * 游戏市场Fragment
 */
public class HomeMarketFragment extends PresenterFragment<AppActionPresenter> implements
        AppActionPresenter.AppActionView, View.OnClickListener {

    /**
     * Assigned by HomeMarketFragment_ViewBinding from the fragment's root view; its unbind sets
     * both back to null.
     */
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    /**
     * Assigned in initViews and then read by initTradeFragment, so initViews must run first.
     */
    public StickyNavLayout stickyNavLayout;
    public CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

    // 导航栏组件
    public TextView saleText;
    public TextView trendText;
    public TextView recordText;
    public TextView ruleText;
    public ImageView saleIcon;
    public ImageView trendIcon;
    public ImageView recordIcon;
    public ImageView ruleIcon;
    public TextView keywordText;
    public View searchLayout;
    public ImageView classTypeIcon;
    public TextView classTypeText;
    public View classTypeLayout;
    public ImageView priceSortIcon;
    public LinearLayout priceLayout;
    public ImageView deleteIcon;
    public LinearLayout barLayout;

    // 分类筛选弹窗
    public RecyclerView classRecyclerView;
    /**
     * Inflated once in initViews; every new PopupWindow reuses this same view and its
     * RecyclerView.
     */
    public View popupContentView;
    /**
     * Null after the popup is closed by a toggle or an item click; after an outside touch it stays
     * set but is no longer showing.
     */
    public PopupWindow popupWindow;
    public ClassifyAdapter classifyAdapter;
    /**
     * Supplied through setFilterList and copied into the adapter each time the popup opens.
     */
    public List<ClassInfo> filterList;

    // 具体交易Fragment
    public GameMarketFragment tradeFragment;

    public static HomeMarketFragment newInstance() {
        return new HomeMarketFragment();
    }

    /**
     * 初始化交易子Fragment
     */
    public final void initTradeFragment() {
        // Looking up the tag first avoids adding a second child when the child manager already
        // holds one, for example after recreation.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        //判断fragment是否已经添加
        if (fm.findFragmentByTag("FRAGMENT_TAG_TRADE") == null) {
            tradeFragment = GameMarketFragment.newInstance();
            fragmentTransaction.add(R.id.id_stickynavlayout_viewgroup, tradeFragment, "FRAGMENT_TAG_TRADE");
            fragmentTransaction.commit();
        } else {
            // Recovers the field from the existing child when this instance never created it
            // itself.
            if (tradeFragment == null && fm.findFragmentByTag("FRAGMENT_TAG_TRADE") instanceof GameMarketFragment) {
                tradeFragment = (GameMarketFragment) fm.findFragmentByTag("FRAGMENT_TAG_TRADE");
            }
        }
        // Dereferences tradeFragment, so one of the two branches above must have set it.
        stickyNavLayout.setSpecifyNestedScrollingChildView(tradeFragment.getRecyclerView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_market;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Runs after initViews because it needs stickyNavLayout.
        initTradeFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The page event is logged only when the tab becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            EventTracker.logPage("OPEN_TAB_MARKET");
        }
    }

    /**
     * 初始化View
     */
    public void initViews(View view) {
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("交易");
        mIvTitleService.setVisibility(View.VISIBLE);
        mIvTitleService.setOnClickListener(this);
        view.findViewById(R.id.btn_titlebar_back).setVisibility(View.GONE);

        saleIcon = (ImageView) view.findViewById(R.id.iv_sale);
        trendIcon = (ImageView) view.findViewById(R.id.iv_trend);
        recordIcon = (ImageView) view.findViewById(R.id.iv_record);
        ruleIcon = (ImageView) view.findViewById(R.id.iv_rule);
        saleIcon.setOnClickListener(this);
        trendIcon.setOnClickListener(this);
        recordIcon.setOnClickListener(this);
        ruleIcon.setOnClickListener(this);

        stickyNavLayout = (StickyNavLayout) view.findViewById(R.id.stickynavlayout);
        swipeRefreshLayout = (CanControlScrollSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        saleText = (TextView) view.findViewById(R.id.ppx_tv_sale);
        trendText = (TextView) view.findViewById(R.id.ppx_tv_trend);
        recordText = (TextView) view.findViewById(R.id.ppx_tv_record);
        ruleText = (TextView) view.findViewById(R.id.ppx_tv_rule);

        keywordText = (TextView) view.findViewById(R.id.tv_keyword);
        searchLayout = view.findViewById(R.id.layout_search);
        classTypeIcon = (ImageView) view.findViewById(R.id.iv_class_type);
        classTypeText = (TextView) view.findViewById(R.id.tv_class_type);
        classTypeLayout = view.findViewById(R.id.layout_class_type);
        priceLayout = (LinearLayout) view.findViewById(R.id.layout_price);
        TextView priceText = (TextView) view.findViewById(R.id.tv_price);
        priceSortIcon = (ImageView) view.findViewById(R.id.iv_price_sort);
        deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
        // Used as the anchor that the category popup drops down from.
        barLayout = (LinearLayout) view.findViewById(R.id.layout_bar);
        searchLayout.setOnClickListener(this);
        classTypeLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        saleText.setOnClickListener(this);
        trendText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        ruleText.setOnClickListener(this);

        // Inflated with no parent, so it can later become a popup's content view.
        popupContentView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_market_class_list, null, false);
        classRecyclerView = (RecyclerView) popupContentView.findViewById(R.id.recycler_view);
        // The categories are laid out five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        classRecyclerView.setLayoutManager(layoutManager);
        classifyAdapter = new ClassifyAdapter();
        classifyAdapter.setMarketMode(true);
        classifyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                ClassInfo classInfo = (ClassInfo) item;
                // Stores the category and its adapter position in the child presenter, shows the
                // spinner, then closes and forgets the popup.
                tradeFragment.getPresenter().setFilter(classInfo.getClassId(), classInfo.getClassName(), position);
                onRefresh();
                popupWindow.dismiss();
                popupWindow = null;
                // Appending an empty string turns the class id into the event's string value.
                EventTracker.logEvent("ACTION_USE_GOODS_FILTER", classInfo.getClassId() + "");
            }
        });
        classRecyclerView.setAdapter(classifyAdapter);

        // 设置监听
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // The spinner travels from 0 to 250 pixels down from the top.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Returns early when AppUtils.isAlive reports false for this fragment, so a late
                // gesture does not reach the presenter.
                if (!AppUtils.isAlive((Object) HomeMarketFragment.this)) {
                    return;
                }
                // A pull gesture asks the child presenter for its next page; stopRefreshing later
                // hides the spinner.
                tradeFragment.getPresenter().loadNextPage();
            }
        });

        stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavListener() {
            @Override
            public void onScrollChanged(int offsetY) {
                // At offsetY 0 the list sits at the top and pull-to-refresh works; at any offset
                // above 0, such as 40, the layout reports that the child can scroll up, which
                // blocks the pull.
                swipeRefreshLayout.setCanChildScrollUp(offsetY > 0);
            }

            @Override
            public void onStickyChanged(boolean isOnStickyState) {
            }
        });
        stickyNavLayout.setDisableScoll(false);
        // Uses the child RecyclerView registered in initTradeFragment as the nested scrolling
        // target.
        stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
    }

    @Override
    public void onClick(View v) {
        // Kept as a separate if, not part of the else-if chain below, because the service button
        // is matched by id, while the other views are matched by reference.
        if (v.getId() == R.id.iv_title_service) {
            // 联系客服
            PageRouter.openServiceCenter();
        }
        if (v == searchLayout) {
            // 搜索按钮
            startActivity(new Intent(getContext(), SearchSaleAppActivity.class));
            // Passing 0 for both animations opens the search screen with no transition.
            getActivity().overridePendingTransition(0, 0);
            EventTracker.logEvent("ACTION_CLICK_GOODS_SEARCH");
        } else if (v == deleteIcon) {
            // 删除搜索关键字
            keywordText.setText("搜索游戏");
            deleteIcon.setVisibility(View.GONE);
            // Restores the placeholder text and passes "0" as the category; no refresh is started
            // here.
            tradeFragment.getPresenter().setCategory("0");
        } else if (v == priceLayout) {
            // 价格筛选
            int sortType = tradeFragment.getPresenter().getSortTypeValue();
            if (sortType == AppInfoPage.DEFAULT_SORT) {
                sortType = AppInfoPage.MODE_LIST;
            } else if (sortType == AppInfoPage.MODE_LIST) {
                sortType = AppInfoPage.MODE_GRID;
            } else {
                sortType = AppInfoPage.DEFAULT_SORT;
            }
            tradeFragment.getPresenter().setSortType(sortType);
            onRefresh();
        } else if (v == classTypeLayout) {
            // 类型筛选
            toggleClassPopup();
            EventTracker.logEvent("ACTION_CLICK_GOODS_FILTER");
        } else if (v == saleText || v == saleIcon) {
            // 申请卖号
            if (ServerConfig.allowDeal != 1) {
                if (!TextUtils.isEmpty(ServerConfig.dealTips)) {
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), ServerConfig.dealTips);
                    dialog.setTitle("申请卖号通知");
                    dialog.setPrimaryText("确定");
                    dialog.show();
                } else {
                    showToast("申请卖号功能已关闭");
                }
                return;
            }
            if (!UserManager.isLoggedIn()) {
                showToast("请先登录");
                PageRouter.requireLogin();
                return;
            }
            if (TextUtils.isEmpty(UserManager.getBoundPhone())) {
                // Unlike the tips dialog, this one is attached to the activity on top of
                // ActivityStack.
                ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), "当前账号未绑定手机号，请绑定后再申请卖号。");
                dialog.setTitle("提示");
                dialog.setPrimaryText("取消");
                dialog.setSecondaryButton("绑定手机号", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PageRouter.openBindPhone();
                    }
                });
                dialog.show();
                return;
            }
            PageRouter.openApplySaleRole(null);
            EventTracker.logEvent("ACTION_CLICK_REQUEST_SALE_ROLE");
        } else if (v == trendText || v == trendIcon) {
            // 成交趋势
            PageRouter.openTrendDeal();
            EventTracker.logEvent("ACTION_CLICK_TRADE_SUCCESS");
        } else if (v == recordText || v == recordIcon) {
            // 交易记录
            if (!UserManager.isLoggedIn()) {
                showToast("请先登录");
                PageRouter.requireLogin();
                return;
            }
            PageRouter.openTradeHistory();
            EventTracker.logEvent("ACTION_CLICK_TRADE_RECORD");
        } else if (v == ruleText || v == ruleIcon) {
            // 交易规则
            if (!TextUtils.isEmpty(ServerConfig.tradingRulesUrl)) {
                PageRouter.openWeb(ServerConfig.tradingRulesUrl);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only shows the spinner; every caller has just started the load (setFilter, setSortType
        // or the presenter's own broadcast handling), and stopRefreshing ends it.
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 显示搜索关键字
     */
    @Override
    public void onAppInfo(String name) {
        // Shows the keyword and reveals the clear icon that the delete branch of onClick hides
        // again.
        keywordText.setText(name);
        deleteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppChanged(int totalPageSize, String label) {
        // Shows the label in the search box and reveals the clear icon, the same way as onAppInfo.
        keywordText.setText(label);
        deleteIcon.setVisibility(View.VISIBLE);
    }

    public void setFilterList(List<ClassInfo> filterList) {
        // Stores only the reference; the adapter picks it up the next time the popup opens.
        this.filterList = filterList;
    }

    /**
     * 分类筛选框
     */
    public void toggleClassPopup() {
        // A showing popupWindow means the list is open, so the same tap closes it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            // Shows the up arrow while open; the dismiss listener below puts the down arrow back.
            classTypeIcon.setImageResource(R.drawable.app_ic_market_search_type_arrow_up);
            // Clears and refills the adapter on each opening, so it picks up the latest
            // filterList.
            classifyAdapter.clearData();
            classifyAdapter.addAllData(filterList);
            // The popup is full width and only as tall as its content.
            popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // Anchored directly under barLayout with no offset.
            popupWindow.showAsDropDown(barLayout, 0, 0);
            // The arrow is reset on every dismissal, including outside touches, which do not clear
            // popupWindow; the next toggle sees it is no longer showing and opens a new one.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    classTypeIcon.setImageResource(R.drawable.app_ic_market_search_type_arrow_down);
                }
            });
        }
    }

    @Override
    public AppActionPresenter createPresenter() {
        return new AppActionPresenter(this);
    }

    // 停止刷新
    public void stopRefreshing() {
        // Called at the start of refreshFilterState and hides the spinner started by onRefresh or
        // by a pull.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 刷新筛选栏
     */
    public void refreshFilterState() {
        stopRefreshing();
        int sortType = tradeFragment.getPresenter().getSortTypeValue();
        // Chooses one of three price icons: MODE_LIST gets the descending icon, MODE_GRID the
        // ascending one, and any other value the neutral one.
        if (sortType == AppInfoPage.MODE_LIST) {
            priceSortIcon.setImageResource(R.drawable.app_ic_market_price_sort_des);
        } else if (sortType == AppInfoPage.MODE_GRID) {
            priceSortIcon.setImageResource(R.drawable.app_ic_market_price_sort_aes);
        } else {
            priceSortIcon.setImageResource(R.drawable.app_ic_market_price_sort_normal);
        }

        // 筛选弹出框
        int selectedPosition = tradeFragment.getPresenter().getSortOrder();
        classifyAdapter.setSelectedPosition(selectedPosition);
        classifyAdapter.notifyDataSetChanged();
        String label = tradeFragment.getPresenter().getKeyword();
        // With no keyword the button falls back to the default category label.
        if (TextUtils.isEmpty(label)) {
            classTypeText.setText("类型筛选");
        } else {
            classTypeText.setText(label);
        }
    }

    public boolean isPopupShowing() {
        // Same condition that toggleClassPopup uses to decide whether to close the popup.
        return popupWindow != null && popupWindow.isShowing();
    }

    public void refreshTrade() {
        // Skips the call when the child has not been attached yet.
        if (tradeFragment != null) {
            tradeFragment.scrollToTop();
        }
    }

}
