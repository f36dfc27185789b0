/*
 * Lists game servers for a server type taken from the arguments and opens a game's detail page on
 * tap. Loading waits until the page is first visible. Both load callbacks set mDataLoaded, so
 * later visibility changes do not refresh again.
 */
package app.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.ui.adapter.GameServerListAdapter;

import app.base.ui.BaseListAdapter;
import app.home.PageRouter;
import app.model.AppInfo;
import app.model.PageResult;
import app.presenter.RefreshPage;
import sdk.base.BaseListFragment;

/**
 * 游戏开服
 */
public class GameServerFragment extends BaseListFragment<RefreshPage, AppInfo> implements RefreshPage
        .RefreshView {
    public static final String KEY_SERVER_TYPE = "key_server_type";
    /**
     * Raw argument value; createPresenter maps it to a page type.
     */
    public int mServerType = 0;
    public boolean mDataLoaded = false;

    public static GameServerFragment newInstance(int type) {
        GameServerFragment fragment = new GameServerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SERVER_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return mServerAdapter = new GameServerListAdapter();
    }

    public final void readServerType() {
        mServerType = getArguments().getInt(KEY_SERVER_TYPE);
    }

    /**
     * Loading more pages is allowed only while the page is visible to the user.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return getUserVisibleHint();
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> result, boolean isFromCache) {
        super.onMoreDataLoaded(result, isFromCache);
        mDataLoaded = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so mServerType is set before the presenter is built.
        readServerType();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 首次可见时才加载数据
        if (isVisibleToUser && listController != null && !mDataLoaded) {
            listController.refresh();
        }
    }

    @Override
    public RefreshPage createPresenter() {
        int pageType = 0;
        // 0 and 1 pass through unchanged, and every other value becomes 2. For example, 5 maps to
        // page type 2.
        switch (mServerType) {
            case 0:
                pageType = 0;
                break;

            case 1:
                pageType = 1;
                break;

            default:
                pageType = 2;
                break;
        }
        mRefreshPage = new RefreshPage(this, pageType);
        return mRefreshPage;
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        super.onItemClick(position, data);
        // Opens the detail page with the game's id and name.
        PageRouter.openGameDetailDefault(data.getAppId(), data.getAppName());
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean isFromCache) {
        super.onDataLoaded(result, isFromCache);
        mDataLoaded = true;
    }

    public RefreshPage mRefreshPage;
    public GameServerListAdapter mServerAdapter;
}
