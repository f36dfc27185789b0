/*
 * A search screen that picks one sale app by keyword and returns it through a local broadcast. The
 * result list stays hidden until data arrives. A search starts from the keyboard's search action
 * or from the search icon, and both lead to search(). That method hands a non-empty keyword to the
 * ListPresenter3 instance, whose results reach onMoreDataLoaded and make the list visible. When
 * the base list reports an item through onItemLoaded, the app id and name are broadcast as
 * SEARCH_SALE_APP_SUCCESS, an analytics event is logged and the screen closes.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SearchSaleAppAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.config.BroadcastActions;
import app.data.entity.AppSummary;
import app.analytics.EventTracker;
import app.presenter.ListPresenter3;
import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.model.PageResult;
import app.activity.ActivityStack;
import app.sdk.utils.AppUtils;

public class SearchSaleAppActivity extends BaseListActivity<ListPresenter3, AppSummary> implements ListPresenter3.ListView, View.OnClickListener {
    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.layout_list)
    public View mLayoutList;

    /**
     * Static bridge so the anonymous editor listener can start a search on the activity passed in.
     */
    public static void startSearch(SearchSaleAppActivity searchSaleAppActivity) {
        searchSaleAppActivity.search();
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.app_view_no_sale_app, null);
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppSummary> pageResult, boolean z) {
        super.onMoreDataLoaded(pageResult, z);
        this.mLayoutList.setVisibility(View.VISIBLE);
    }

    /**
     * Paging and pull-to-refresh are both off, so results change only when search() sets a new
     * keyword.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_sale_app;
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new SearchSaleAppAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        // A translucent black backdrop behind the result list, parsed from an ARGB string.
        this.mLayoutList.setBackgroundColor(Color.parseColor("#55000000"));
        // The list is shown again in onMoreDataLoaded.
        this.mLayoutList.setVisibility(View.GONE);
        this.mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action starts a search; any other action returns false and
                // is left to the editor.
                if (i != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                SearchSaleAppActivity.startSearch(SearchSaleAppActivity.this);
                // Returning false even after searching marks the action as not consumed, so the
                // editor's default handling also runs.
                return false;
            }
        });
    }

    public final void search() {
        hideSoftKeyboard(getBaseContext());
        // The keyword is taken as typed, without trimming, so a string of spaces is not empty and
        // is sent to the presenter.
        String keyword = this.mEtKeyword.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入游戏关键字");
        } else {
            presenter.setKeyword(keyword);
        }
    }

    @Override
    @OnClick({R.id.btn_back, R.id.iv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            hideSoftKeyboard(this);
            onBackPressed();
        } else if (id == R.id.iv_search) {
            search();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.setImmersiveStatusBar(false, this);
        ActivityStack.getInstance().push(this);
    }

    @Override
    public ListPresenter3 createPresenter() {
        return new ListPresenter3(this);
    }

    @Override
    public void onItemLoaded(int i, AppSummary appSummary) {
        super.onItemLoaded(i, appSummary);
        // The receiver gets "appid" and "appname" extras; the activity finishes right after, so
        // the broadcast is its only way to return a result.
        Intent intent = new Intent(BroadcastActions.SEARCH_SALE_APP_SUCCESS);
        intent.putExtra("appid", appSummary.getAppId());
        intent.putExtra("appname", appSummary.getAppName());
        BroadcastUtils.sendLocalBroadcast(intent);
        EventTracker.logEvent("ACTION_USE_GOODS_SEARCH", "" + appSummary.getAppId());
        finish();
    }
}
