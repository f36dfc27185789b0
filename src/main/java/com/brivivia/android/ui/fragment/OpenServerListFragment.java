/*
 * Shows a paged list of AppInfo items for one server type, which is read from the fragment
 * arguments and mapped onto a GameServerPresenter. Loading is lazy: the list config loads on
 * creation only when the page is already visible. setUserVisibleHint triggers a refresh when the
 * page becomes visible before any page has loaded successfully. newInstance stores the server type
 * in the Bundle that parseArguments reads.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.GameServerListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListController;
import app.model.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.home.AppDetailLauncher;

import app.base.ui.BaseListAdapter;

import app.presenter.GameServerPresenter;

import com.brivivia.sdk.common.base.list.PageData;

import com.brivivia.sdk.common.base.list.BaseListConfig;

public class OpenServerListFragment extends BaseListFragment<GameServerPresenter, AppInfo> {
    /**
     * The same instance that createAdapter returns, kept for direct access.
     */
    public GameServerListAdapter adapter;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    /**
     * The same instance that createPresenter returns.
     */
    public GameServerPresenter presenter;
    /**
     * Set to true after the first successful refresh or load-more and never reset here, so
     * visibility changes stop triggering refreshes from then on.
     */
    public boolean hasLoaded = false;
    /**
     * Stays 0 until parseArguments reads the argument.
     */
    public int serverType = 0;

    @Override
    public ListController.ListConfig createListConfig() {
        BaseListConfig listViewHelper = new BaseListConfig(this.mRecyclerView, this.mListCallback);
        // Load right away only if the page is already visible
        listViewHelper.setLoadOnInit(getUserVisibleHint());
        return listViewHelper;
    }

    @Override
    public GameServerPresenter createPresenter() {
        GameServerPresenter gameServerPresenter;
        // Uses whatever serverType holds at this moment, so if the arguments have not been parsed
        // yet the presenter gets type 0.
        int type = this.serverType;
        // Types 0 and 1 are passed on, every other value maps to 2
        if (type != 1) {
            if (type != 0) {
                gameServerPresenter = new GameServerPresenter(this, 2);
            } else {
                gameServerPresenter = new GameServerPresenter(this, 0);
            }
        } else {
            gameServerPresenter = new GameServerPresenter(this, 1);
        }
        this.presenter = gameServerPresenter;
        return gameServerPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_fragment_title_common_list;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        AppDetailLauncher.openAppDetail(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void parseArguments() {
        // Relies on arguments having been set, as newInstance does; a Bundle without the key
        // yields 0.
        this.serverType = getArguments().getInt("key_server_type");
    }

    @Override
    public BaseListAdapter<AppInfo, ?> createAdapter() {
        GameServerListAdapter gameServerListAdapter = new GameServerListAdapter();
        this.adapter = gameServerListAdapter;
        return gameServerListAdapter;
    }

    public void scrollToTop() {
        RecyclerView recyclerView = this.mRecyclerView;
        // Skipped while mRecyclerView is null.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRefreshSuccess(PageData<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Marks the list as loaded, so later visibility changes do not refresh it again.
        this.hasLoaded = true;
    }

    @Override
    public void onLoadMoreSuccess(PageData<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        this.hasLoaded = true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The title bar is only shown when hosted directly in the main screen
        if (getActivity() instanceof MainActivity) {
            this.mLayoutTitleBar.setVisibility(View.VISIBLE);
            this.mIvBack.setVisibility(View.GONE);
            this.mTvTitlebarName.setVisibility(View.VISIBLE);
            this.mTvTitlebarName.setText("开服");
            return;
        }
        this.mLayoutTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazily load the list the first time the page becomes visible
        if (isVisibleToUser && this.mListController != null && !this.hasLoaded) {
            // A hint that arrives before mListController exists does no refresh here;
            // createListConfig then reads the hint to decide whether to load at start.
            this.mListController.refresh();
        }
    }

    /**
     * Stores the type under key_server_type, the key parseArguments reads.
     */
    public static OpenServerListFragment newInstance(int serverType) {
        OpenServerListFragment openServerListFragment = new OpenServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_server_type", serverType);
        openServerListFragment.setArguments(bundle);
        return openServerListFragment;
    }
}
