/*
 * Lists subscribed new games on a white background using the common list layout. Tapping a game
 * opens its detail page and logs a click event with its id.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui.adapter.SubscribeListAdapter;
import com.brivivia.sdk.R;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.home.PageRouter;
import app.model.AppInfo;
import app.presenter.SettingsPresenter;
import sdk.base.BaseListFragment;

/**
 * 新游订阅fragment
 */
public class SubscribeListFragment extends BaseListFragment<SettingsPresenter, AppInfo>
        implements SettingsPresenter.SettingsView {

    public static SubscribeListFragment newInstance() {
        return new SubscribeListFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new SubscribeListAdapter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Runs after super so recyclerView is already set up when its background is changed.
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    /**
     * Replaces the superclass layout with the shared common list layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list;
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Null items are ignored, so no navigation or event happens for them.
        if (data != null) {
            PageRouter.openGameDetailDefault(data.getAppId(), data.getAppName());
            EventTracker.logEvent("ACTION_CLICK_NEW_GAME_SUBSCRIBE_ITEM", data.getAppId());
        }
    }
}
