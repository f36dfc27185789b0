/*
 * Shows a list of AppInfo items under a category bar, driven by a FilterPresenter. The base list
 * fragment builds the screen from getLayoutId, createPresenter and createAdapter. The presenter
 * calls renderList with categories and onItemLoaded with a chosen app, which opens its detail
 * page. Choosing a category sends its class id to presenter.setCategoryId. Becoming visible to the
 * user logs OPEN_GAME_TAB_GOOD.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import app.data.entity.ClassInfo;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.presenter.FilterPresenter;
import app.base.ui.BaseListAdapter;
import sdk.base.BaseListFragment;
import app.model.AppInfo;

import java.util.List;

/**
 * 优质正版
 */
public class BestNormalFragment extends BaseListFragment<FilterPresenter, AppInfo>
        implements FilterPresenter.FilterView {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public static BestNormalFragment newInstance() {
        return new BestNormalFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public FilterPresenter createPresenter() {
        return new FilterPresenter(this);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Uses the three-argument adapter with false, matching ClassGameListFragment.
        // BestH5Fragment passes true instead.
        return new BestGameListAdapter(recyclerView, this, false);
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
        // Logs only on the change to visible, and logs again on every later showing.
        if (isVisibleToUser) {
            EventTracker.logEvent("OPEN_GAME_TAB_GOOD");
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
    public void renderList(List<ClassInfo> classInfos) {
        // A null list leaves the category bar unfilled and its visibility unchanged.
        if (classInfos != null) {
            // Inserts class id "0" named 精选 at index 0 of the caller's list. For example,
            // categories [A, B] become [精选, A, B], and picking 精选 sends "0" to setCategoryId.
            ClassInfo item = new ClassInfo();
            item.setClassId("0");
            item.setClassName("精选");
            classInfos.add(0, item);
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(classInfos);
            mViewSortType.setSortTypeAction(item1 -> presenter.setCategoryId(item1.getClassId()));
        }
    }
}
