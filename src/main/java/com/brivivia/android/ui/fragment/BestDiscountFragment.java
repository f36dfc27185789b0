/*
 * Shows a list of AppInfo items under a category bar, driven by a ListPresenter2. The base list
 * fragment builds the screen from getLayoutId, createPresenter and createAdapter. The presenter
 * then calls renderList with the categories and onItemLoaded with a chosen app, which opens that
 * app's detail page. Choosing a category in the bar sends its class id to presenter.setCategoryId.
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
import app.presenter.ListPresenter2;
import app.base.ui.BaseListAdapter;
import sdk.base.BaseListFragment;
import app.model.AppInfo;

import java.util.List;

/**
 *   精选特惠
 *
 */
public class BestDiscountFragment extends BaseListFragment<ListPresenter2, AppInfo>
        implements ListPresenter2.ListView {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public static BestDiscountFragment newInstance() {
        return new BestDiscountFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public ListPresenter2 createPresenter() {
        return new ListPresenter2(this);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // The extra boolean arguments are adapter options defined in BestGameListAdapter. This
        // fragment passes four arguments (false, true), while the other list fragments here pass
        // three.
        return new BestGameListAdapter(recyclerView, this, false, true);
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
    public void onItemLoaded(int category, AppInfo appInfo) {
        // With a null app there is nothing to open, so the callback returns without routing.
        if (appInfo == null) {
            return;
        }

        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void renderList(List<ClassInfo> classInfos) {
        // On a null list the category bar is neither filled nor made visible.
        if (classInfos != null) {
            // A first entry with class id "0" and name 精选 is inserted at index 0 of the list
            // passed in. N categories therefore show as N+1 tabs with 精选 first, and choosing that
            // tab sends "0" to setCategoryId.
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
