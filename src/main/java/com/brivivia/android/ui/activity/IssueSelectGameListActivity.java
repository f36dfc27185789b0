/*
 * Lets the user pick one game from a list passed in by the caller and returns the pick as the
 * activity result. The intent supplies both the options and the currently selected value. The
 * presenter is built from the options and the adapter from the selected value. onItemLoaded sends
 * the chosen option back and closes the screen.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.IssueSelectGameListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.data.entity.SelectOption;
import app.presenter.ItemListPresenter2;
import app.base.ui.BaseListAdapter;

import java.util.List;

/**
 * 问题反馈中的游戏列表界面
 */
public class IssueSelectGameListActivity extends BaseListActivity<ItemListPresenter2, SelectOption>
        implements ItemListPresenter2.ItemListView {

    public List<SelectOption> gameList;
    public String selectedValue;

    /**
     * createPresenter and createListConfig read the fields filled here, so this must run before
     * both of them.
     */
    @Override
    public void getIntentData() {
        gameList = getIntent().getParcelableArrayListExtra("KEY_VAL_LIST");
        selectedValue = getIntent().getStringExtra("KEY_SELECT_VAL");
    }

    /**
     * Auto-loading and paging are off because the whole list comes from the intent.
     */
    @Override
    public boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new IssueSelectGameListAdapter(selectedValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("选择游戏");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_activity_common_list_no_refresh;
    }

    @Override
    public void onItemLoaded(int pos, SelectOption item) {
        if (item != null) {
            // 缓存选中的类型
            ((IssueSelectGameListAdapter) listConfig).setSelectedValue(item.getValue());
            listConfig.notifyDataSetChanged();

            // 返回对应数据
            Intent intent = new Intent();
            intent.putExtra("KEY_SELECT_VAL", item);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public ItemListPresenter2 createPresenter() {
        return new ItemListPresenter2(this, gameList);
    }
}
