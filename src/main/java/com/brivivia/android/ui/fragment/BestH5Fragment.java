/*
 * Shows a list of AppInfo items under a category bar, with a header that holds a second list fed
 * by banner data, all driven by a CategoryPresenter. The base list fragment takes the header from
 * getTopView and the main adapter from createAdapter. The presenter then calls showBanners to fill
 * or hide the header, showItems to fill the category bar, and onItemLoaded to open an app's detail
 * page. Choosing a category sends its class id to presenter.setTabId. Each time the fragment
 * becomes visible to the user, a tab-open event is logged.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.adapter.H5GamePlayingListAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import app.data.entity.ClassInfo;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.presenter.CategoryPresenter;
import app.base.ui.BaseListAdapter;
import sdk.base.BaseListFragment;
import app.model.AppInfo;

import java.util.List;

/**
 * 精品H5
 */
public class BestH5Fragment extends BaseListFragment<CategoryPresenter, AppInfo> implements CategoryPresenter.CategoryView {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    /**
     * Root of the header inflated in getTopView. headerContentView and playingRecyclerView are
     * found inside it.
     */
    public View headerView;

    public View headerContentView;

    public RecyclerView playingRecyclerView;

    /**
     * Created in getTopView, so showBanners relies on getTopView having run first. Until then this
     * field and headerContentView are null.
     */
    public H5GamePlayingListAdapter playingAdapter;

    public static BestH5Fragment newInstance() {
        return new BestH5Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BestGameListAdapter(recyclerView, this, true);
    }

    @Override
    public View getTopView() {
        // Inflated against recyclerView for its layout params but not attached. The returned view
        // is handed to the base fragment to place.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_home_game_h5, recyclerView, false);
        headerContentView = headerView.findViewById(R.id.layout_header_content);
        playingRecyclerView = (RecyclerView) (headerView.findViewById(R.id.recycler_view_playing));
        // Each call builds a new adapter and replaces any earlier one held in playingAdapter.
        playingRecyclerView.setAdapter(playingAdapter = new H5GamePlayingListAdapter());
        return headerView;
    }

    @Override
    public void showBanners(List<AppInfo> banners) {
        // Null or empty banners hide the header content rather than show an empty row. Otherwise
        // the old data is cleared before addAllData, so the banners replace the contents instead
        // of being appended.
        if (banners != null && banners.size() != 0) {
            headerContentView.setVisibility(View.VISIBLE);
            playingAdapter.clearData();
            playingAdapter.addAllData(banners);
            playingAdapter.notifyDataSetChanged();
        } else {
            headerContentView.setVisibility(View.GONE);
        }
    }

    public void showToast(String msg) {
        presenter.showToast(msg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs OPEN_GAME_TAB_H5 only when the fragment turns visible, never when it is hidden.
        // Each showing logs again.
        if (isVisibleToUser) {
            EventTracker.logEvent("OPEN_GAME_TAB_H5");
        }
    }

    @Override
    public void onItemLoaded(int category, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void showItems(List<ClassInfo> classInfos) {
        if (classInfos != null) {
            // Prepends an entry with class id "0" and name 精选 to the list passed in, so that tab
            // comes first and sends "0" to setTabId.
            ClassInfo item = new ClassInfo();
            item.setClassId("0");
            item.setClassName("精选");
            classInfos.add(0, item);
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(classInfos);
            mViewSortType.setSortTypeAction(item1 -> presenter.setTabId(item1.getClassId()));
        }
    }
}
