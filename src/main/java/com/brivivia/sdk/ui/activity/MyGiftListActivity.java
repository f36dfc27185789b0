/*
 * Shows the user's gift list through the shared list base, titled in initView, holding GiftItem
 * entries and using the SearchPresenter2 from createPresenter.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;
import app.model.GiftItem;
import app.sdk.utils.AppUtils;
import app.account.SearchPresenter2;
import app.ui.adapter.GiftCodeAdapter;

/**
 * 我的礼包列表页
 */
public class MyGiftListActivity extends BaseListActivity<SearchPresenter2, GiftItem> implements SearchPresenter2.SearchView {

    @Override
    public void initView() {
        super.initView();
        setTitle2("我的礼包");
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new GiftCodeAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //礼包码复制按钮
                GiftItem data = (GiftItem) v.getTag();
                if (data != null && data.getState() == 2) {
                    AppUtils.copyToClipboard(data.getCard());
                    ToastUtil.show("已复制");
                }
            }
        });
    }

    @Override
    public SearchPresenter2 createPresenter() {
        return new SearchPresenter2(this);
    }

}
