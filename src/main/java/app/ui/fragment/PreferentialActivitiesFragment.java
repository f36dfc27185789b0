package app.ui.fragment;

import com.brivivia.android.ui.adapter.PreferentialActivitiesListAdapter;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.data.entity.ActivityItem;
import app.presenter.PreferentialActivitiesPresenter;
import sdk.base.BaseListFragment;

/**
 * 优惠活动
 */
public class PreferentialActivitiesFragment extends BaseListFragment<PreferentialActivitiesPresenter, ActivityItem>
        implements PreferentialActivitiesPresenter.PreferentialActivitiesView {
    /**
     * Takes no arguments.
     */
    public static PreferentialActivitiesFragment newInstance() {
        PreferentialActivitiesFragment fragment = new PreferentialActivitiesFragment();
        return fragment;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new PreferentialActivitiesListAdapter();
    }

    /**
     * Logs a page view each time the tab becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventTracker.trackPage("OPEN_ACTIVITY_LIST");
        }
    }

    @Override
    public PreferentialActivitiesPresenter createPresenter() {
        return new PreferentialActivitiesPresenter(this);
    }
}
