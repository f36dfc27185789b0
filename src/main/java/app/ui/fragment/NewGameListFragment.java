/*
 * Shows AppInfo game rows from a RecordListPresenter as one page, since load-more is off, in a
 * layout without pull-to-refresh. The list reloads when the fragment is shown again after being
 * hidden, when refreshList is called, or when the error view is tapped. After a first-page load
 * the list scrolls to the top after a short delay. A positive server time from any load is passed
 * to the adapter. Tapping a row opens the game's detail page.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.sdk.R;

import app.base.ui.BaseListAdapter;
import app.analytics.EventTracker;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.RecordListPresenter;
import sdk.base.BaseListFragment;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.AppInfo;
import app.model.PageResult;

public class NewGameListFragment extends BaseListFragment<RecordListPresenter, AppInfo> implements RecordListPresenter.RecordListView {


    public static NewGameListFragment newInstance() {
        return new NewGameListFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new NewGameListAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Disables paging, so the list holds only what the first request returns.
        return false;
    }

    @Override
    public View createErrorView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(2);
        builder.setText(getEmptyText());
        // Uses 20dp top padding for the error view.
        builder.setPaddingTop(AppUtils.dpToPx(20.0F));
        builder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listController.refresh();
            }
        });
        return builder.build();
    }

    /** 获取有效的{@link RecyclerView}，如果还没加载成功则返回null */
    public RecyclerView getListView() {
        // Returns the field in both branches; it is null until the base class has built the list
        // view.
        if (recyclerView != null) {
            return recyclerView;
        } else {
            return null;
        }
    }

    /**
     * Public entry for callers to force a reload through the list controller.
     */
    public void refreshList() {
        listController.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it reloads and logs the page view; hiding it does
        // neither.
        if (!hidden) {
            listController.refresh();
            EventTracker.logPage("OPEN_NEW_GAME");
        }
    }

    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter(this);
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);

        if (data != null && data.getServerTimeMillis() > 0 && adapter != null
                && adapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
        }
    }

    @Override
    public void onItemLoaded(int position, AppInfo item) {
        if (item != null) {
            PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
        }
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> data, boolean isFromCacheData) {
        super.onDataLoaded(data, isFromCacheData);

        // On a first-page result the scroll is posted 300 ms later, so it runs after the new rows
        // are laid out and is not undone by the update.
        if (adapter.getPage() == 1 && recyclerView != null) {
            // 每次首页加载，上移内容
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(0);
                }
            }, 300L);
        }

        // Only a positive server time replaces the one the adapter already holds.
        if (data != null && data.getServerTimeMillis() > 0 && adapter != null
                && adapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
        }
    }

}
