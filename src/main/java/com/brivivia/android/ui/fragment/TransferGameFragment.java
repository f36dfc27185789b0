/*
 * Shows a paged list of AppInfo items loaded by TransferGamePresenter, using a generated
 * view-binding layout in place of a layout resource id. Every successful refresh or load-more
 * passes the page's extra string to the hosting TransferGameActivity as its question URL. Tapping
 * the search area opens SearchTransferAppActivity without a transition animation.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SearchTransferAppActivity;
import com.brivivia.android.ui.activity.TransferGameActivity;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.home.AppDetailLauncher;

import app.base.ui.BaseListAdapter;

import databinding.TransferGameLayoutBinding;

import app.presenter.TransferGamePresenter;

import com.brivivia.sdk.common.base.list.PageData;

public class TransferGameFragment extends BaseListFragment<TransferGamePresenter, AppInfo> {
    /**
     * Set when createContentView inflates the layout.
     */
    public TransferGameLayoutBinding binding;

    public final void updateQuestionUrl(String url) {
        TransferGameActivity transferGameActivity = (TransferGameActivity) getActivity();
        // A null activity, as when the fragment is detached, skips the update.
        if (transferGameActivity != null) {
            transferGameActivity.setQuestionUrl(url);
        }
    }

    public static TransferGameFragment newInstance() {
        return new TransferGameFragment();
    }

    @Override
    public BaseListAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    @Override
    public TransferGamePresenter createPresenter() {
        return new TransferGamePresenter(this);
    }

    @Override
    public void onRefreshSuccess(PageData<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Each page overwrites the URL with its own extra value, so the last loaded page wins.
        updateQuestionUrl(pageResult.getExtra());
    }

    @Override
    public void onLoadMoreSuccess(PageData<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        updateQuestionUrl(pageResult.getExtra());
    }

    @Override
    public View createContentView() {
        TransferGameLayoutBinding layoutBinding = TransferGameLayoutBinding.inflate(getLayoutInflater());
        this.binding = layoutBinding;
        // The binding's root becomes the fragment's content view.
        return layoutBinding.getRoot();
    }

    @OnClick(R.id.layout_search)
    public void onClick(View view) {
        // The id check keeps any other view routed here from opening the search screen.
        if (view.getId() == R.id.layout_search) {
            startActivity(new Intent(getContext(), SearchTransferAppActivity.class));
            Activity activity = getActivity();
            if (activity != null) {
                // Passing 0 for both animation resources turns the transition off.
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // Tapping an item opens the transfer-game screen instead of the plain app detail.
        AppDetailLauncher.openTransferGame(appInfo.getAppId(), appInfo.getAppName());
    }
}
