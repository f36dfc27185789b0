/*
 * Shows the weekly new-game ranking on a white list background. Tapping a game opens its detail
 * page and logs a click event with the game's id.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui.adapter.NewGameOnewWeekListAdapter;
import com.brivivia.sdk.R;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.home.PageRouter;
import app.model.AppInfo;
import app.presenter.ConfigDetailPresenter;
import sdk.base.BaseListFragment;

/**
 * 新游周榜fragment
 */
public class NewGameWeekFragment extends BaseListFragment<ConfigDetailPresenter, AppInfo>
        implements ConfigDetailPresenter.ConfigDetailView {

    public static NewGameWeekFragment newInstance() {
        return new NewGameWeekFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new NewGameOnewWeekListAdapter();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Runs after super so recyclerView is already set up when its background is changed.
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public ConfigDetailPresenter createPresenter() {
        return new ConfigDetailPresenter(this);
    }


    @Override
    public void onItemClick(int position, AppInfo data) {
        // A null item is ignored: nothing opens and nothing is logged.
        if (data != null) {
            PageRouter.openGameDetailDefault(data.getAppId(), data.getAppName());
            EventTracker.logEvent("ACTION_CLICK_NEW_GAME_WEEK_ITEM", data.getAppId());
        }
    }
}
