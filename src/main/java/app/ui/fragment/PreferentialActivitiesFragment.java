/*
 * Lists promotional activities using NoticePresenter and its adapter. A page-open event is logged
 * each time the page becomes visible.
 */
package app.ui.fragment;

import com.brivivia.android.ui.adapter.PreferentialActivitiesListAdapter;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.data.entity.ActivityItem;
import app.presenter.NoticePresenter;
import sdk.base.BaseListFragment;

/**
 * 优惠活动
 */
public class PreferentialActivitiesFragment extends BaseListFragment<NoticePresenter, ActivityItem>
        implements NoticePresenter.NoticeView {
    public static PreferentialActivitiesFragment newInstance() {
        return new PreferentialActivitiesFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new PreferentialActivitiesListAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs on every change to visible, not only the first one.
        if (isVisibleToUser) {
            EventTracker.logPage("OPEN_ACTIVITY_LIST");
        }
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }
}
