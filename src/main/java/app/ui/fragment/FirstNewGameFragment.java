/*
 * Shows AppInfo game rows from a RecordListPresenter in a NewGameListAdapter on a white list
 * background. After each first-page or next-page load, a positive server time from the page result
 * is handed to the adapter, so its rows are shown against server time rather than device time.
 * Tapping a row opens that game's detail page and logs a click event carrying the app id.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.sdk.R;

import app.analytics.EventTracker;
import app.home.PageRouter;
import app.presenter.RecordListPresenter;
import sdk.base.BaseListFragment;
import app.model.AppInfo;
import app.model.PageResult;

public class FirstNewGameFragment extends BaseListFragment<RecordListPresenter, AppInfo> implements RecordListPresenter.RecordListView {


  public static FirstNewGameFragment newInstance() {
    return new FirstNewGameFragment();
  }

  @Override
  public NewGameListAdapter createAdapter() {
    return new NewGameListAdapter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the super call, leaving the base-class setup of the list in place before the
    // background is changed.
    recyclerView.setBackgroundResource(R.color.ppx_view_white);
  }

  @Override
  public RecordListPresenter createPresenter() {
    return new RecordListPresenter(this);
  }

  @Override
  public void onMoreDataLoaded(PageResult<AppInfo> data, boolean hasMore) {
    super.onMoreDataLoaded(data, hasMore);

    // A server time of 0 or less counts as absent and keeps whatever time the adapter already
    // holds; instanceof is false for a null adapter as well.
    if (data != null && data.getServerTimeMillis() > 0 && adapter != null
            && adapter instanceof NewGameListAdapter) {
      ((NewGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
    }
  }

  @Override
  public void onItemLoaded(int position, AppInfo item) {
    // A null item is ignored, so nothing opens and nothing is logged.
    if (item != null) {
      PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
      //首次开服页-点击开服项
      EventTracker.logEvent("ACTION_CLICK_NEW_GAME_FIRST_ITEM", item.getAppId());
    }
  }

  @Override
  public void onDataLoaded(PageResult<AppInfo> data, boolean isFromCacheData) {
    super.onDataLoaded(data, isFromCacheData);

    // Same rule as for next pages: only a positive server time from the first page replaces the
    // adapter's time.
    if (data != null && data.getServerTimeMillis() > 0 && adapter != null
            && adapter instanceof NewGameListAdapter) {
      ((NewGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
    }
  }

}
