/*
 * Lists common service questions. BaseListActivity drives the list, SearchPresenter provides the
 * NoticeItem entries and QuestionAdapter renders them. initView adds a title taken from string
 * resources and a button that opens the service center through Navigator.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.model.NoticeItem;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.StringIds;
import app.sdk.utils.ResIds.ViewIds;
import app.account.SearchPresenter;
import app.ui.adapter.QuestionAdapter;

/**
 * 客服常见问题列表
 *
 */
public class ServiceqFaqActivity extends BaseListActivity<SearchPresenter, NoticeItem> implements SearchPresenter.SearchView {


    @Override
    public int getLayoutId() {
        return LayoutIds.activity_service_faq;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }


    @Override
    public BaseListAdapter createListConfig() {
        return new QuestionAdapter();
    }

    @Override
    public void initView() {
        // The base setup runs first, so the title and button are added on top of the list
        // configured there.
        super.initView();
        setTitle2(getString(StringIds.title_service_faq));
        bindClick(ViewIds.btn_service_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openServiceCenterCurrent();
            }
        });
    }
}
