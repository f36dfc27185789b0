/*
 * Shows a paged list of AppInfo items loaded by NewGamePresenter. BaseListFragment provides the
 * list machinery, and this class supplies the adapter, presenter, layout and item-click handling.
 * After each successful refresh or load-more it passes the page's server time to the
 * NewGameListAdapter. When hosted in MainActivity it shows its own title bar.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import app.model.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.home.AppDetailLauncher;

import app.analytics.EventTracker;

import app.base.ui.BaseListAdapter;

import app.presenter.NewGamePresenter;

import com.brivivia.sdk.common.base.list.PageData;

public class NewGameFirstFragment extends BaseListFragment<NewGamePresenter, AppInfo> implements NewGamePresenter.Callback {
    /**
     * Assigned by NewGameFirstFragment_ViewBinding and set back to null when that binding is
     * unbound.
     */
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    @Override
    public BaseListAdapter<AppInfo, ?> createAdapter() {
        return new NewGameListAdapter();
    }

    @Override
    public NewGamePresenter createPresenter() {
        return new NewGamePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_fragment_title_common_list;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // A null item is ignored: the detail screen does not open and no event is logged.
        if (appInfo != null) {
            AppDetailLauncher.openAppDetail(appInfo.getAppId(), appInfo.getAppName());
            // The event carries the tapped app's id as its value.
            EventTracker.logEvent("ACTION_CLICK_NEW_GAME_FIRST_ITEM", appInfo.getAppId());
        }
    }

    @Override
    public void onRefreshSuccess(PageData<AppInfo> pageResult, boolean hasMore) {
        // The superclass applies the page first. The server time is handed over only when the page
        // exists and carries a positive time, so a missing page or a time of 0 leaves the
        // adapter's previous value in place.
        super.onRefreshSuccess(pageResult, hasMore);
        if (pageResult == null || pageResult.getServerTime() <= 0) {
            return;
        }
        BaseListAdapter<AppInfo, ?> baseListAdapter = this.mAdapter;
        // The instanceof check guards the cast, since mAdapter is typed as the generic base
        // adapter.
        if (baseListAdapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) baseListAdapter).setServerTime(pageResult.getServerTime());
        }
    }

    @Override
    public void onLoadMoreSuccess(PageData<AppInfo> pageResult, boolean hasMore) {
        // Follows the same rule as a refresh: each loaded page with a positive server time
        // overwrites the adapter's value, while a page with time 0 changes nothing.
        super.onLoadMoreSuccess(pageResult, hasMore);
        if (pageResult == null || pageResult.getServerTime() <= 0) {
            return;
        }
        BaseListAdapter<AppInfo, ?> baseListAdapter = this.mAdapter;
        if (baseListAdapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) baseListAdapter).setServerTime(pageResult.getServerTime());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The white background is applied whatever the host activity is.
        this.mRecyclerView.setBackgroundResource(R.color.ppx_view_white);
        // The title bar is only shown when hosted directly in the main screen
        if (getActivity() instanceof MainActivity) {
            // Inside MainActivity the back button stays
            // hidden and the title is set.
            this.mLayoutTitleBar.setVisibility(View.VISIBLE);
            this.mIvBack.setVisibility(View.GONE);
            this.mTvTitlebarName.setVisibility(View.VISIBLE);
            this.mTvTitlebarName.setText("新游");
            return;
        }
        // Any other host hides the whole title bar, including the back button and title.
        this.mLayoutTitleBar.setVisibility(View.GONE);
    }

    /**
     * Takes no arguments, so nothing has to be read from a Bundle.
     */
    public static NewGameFirstFragment newInstance() {
        return new NewGameFirstFragment();
    }
}
