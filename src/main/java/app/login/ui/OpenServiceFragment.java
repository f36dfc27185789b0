package app.login.ui;

import androidx.fragment.app.Fragment;

import app.account.HistoryListPresenter;
import app.base.ui.BaseListAdapter;
import app.model.PageResult;
import app.model.ServerInfo;
import app.ui.adapter.TimelineAdapter;
import sdk.base.BaseListFragment;

/**
 * The game's open-server table (command 813), split into opened and coming servers by the time the
 * server reports with the list.
 */
public class OpenServiceFragment extends BaseListFragment<HistoryListPresenter, ServerInfo> implements HistoryListPresenter.ListView {

    public TimelineAdapter timelineAdapter;

    public static Fragment newInstance() {
        return new OpenServiceFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        timelineAdapter = new TimelineAdapter();
        return timelineAdapter;
    }

    @Override
    public HistoryListPresenter createPresenter() {
        return new HistoryListPresenter(this);
    }

    @Override
    public void onDataLoaded(PageResult<ServerInfo> list, boolean hasNext) {
        // The time must be set before the rows bind.
        if (list != null) {
            timelineAdapter.setCurrentTime(list.getServerTimeMillis());
        }
        super.onDataLoaded(list, hasNext);
    }
}
