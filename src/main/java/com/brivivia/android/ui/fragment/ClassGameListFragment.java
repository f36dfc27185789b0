/*
 * Shows a list of AppInfo items under a category bar, driven by a ClassListPresenter. The
 * presenter calls showClasses to fill the bar, onClassSelected to move the selection to a given
 * class, and onItemLoaded to open a chosen app and log the click. Choosing a tab in the bar sends
 * its class id to presenter.setClassId. scrollToTop lets outside code reset the list to its first
 * item.
 */
package com.brivivia.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import app.data.entity.ClassInfo;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.presenter.ClassListPresenter;
import app.base.ui.BaseListAdapter;
import sdk.base.BaseListFragment;
import app.model.AppInfo;

import java.util.List;

public class ClassGameListFragment extends BaseListFragment<ClassListPresenter, AppInfo> implements ClassListPresenter.ClassListView {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public static ClassGameListFragment newInstance() {
        return new ClassGameListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter(this);
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BestGameListAdapter(recyclerView, this, false);
    }

    /**
     * Does nothing while recyclerView is null.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onClassSelected(String classId) {
        // Null or empty ids are ignored. Any other id selects the tab whose key matches it,
        // including "0" for the 精选 entry added in showClasses.
        if (!TextUtils.isEmpty(classId)) {
            mViewSortType.selectByKey(classId);
        }
    }

    @Override
    public void onItemLoaded(int category, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        // Opens the detail page first, then logs the click with the app id as the event value.
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
        //<editor-fold desc="打点 - 游戏分类Tab列表App点击">
        EventTracker.logEvent("ACTION_CLICK_GAME_HUB_CLASSIFY_ITEM", appInfo.getAppId());
        //</editor-fold>
    }

    @Override
    public void showClasses(List<ClassInfo> classInfos) {
        // On null nothing is shown. Otherwise an entry with class id "0" named 精选 is put at index
        // 0 of the list passed in, and selecting it sends "0" to setClassId.
        if (classInfos != null) {
            ClassInfo item = new ClassInfo();
            item.setClassId("0");
            item.setClassName("精选");
            classInfos.add(0, item);
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(classInfos);
            mViewSortType.setSortTypeAction(item1 -> presenter.setClassId(item1.getClassId()));
        }
    }
}
