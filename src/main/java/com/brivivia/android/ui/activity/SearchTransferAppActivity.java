/*
 * Searches for apps by keyword, built on BaseListActivity. The keyword goes from the edit text
 * through searchGame to presenter.search. Results come back through onDataRefreshed, which reveals
 * the list that initView hides. Tapping a row opens that app's detail page. The list config turns
 * load-more off and supplies the no-sale layout as the empty view.
 */
package com.brivivia.android.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.AppInfo;

import app.home.AppDetailLauncher;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.PageData;

import app.presenter.SearchTransferPresenter;
import app.sdk.utils.AppUtils;

import com.brivivia.sdk.common.base.list.BaseListConfig;

import app.activity.ActivityStack;

/**
 * 悬浮搜索游戏界面
 */
public class SearchTransferAppActivity extends BaseListActivity<SearchTransferPresenter, AppInfo> implements View.OnClickListener {

    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.layout_list)
    public View mLayoutList;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_float_search_app;
    }

    /**
     * 搜索
     */
    public final void searchGame() {
        // The keyboard closes before the empty check, so it hides even on empty input. The keyword
        // is not trimmed, so text made only of spaces is still searched.
        hideSoftKeyboard(getBaseContext());
        String keyWord = mEtKeyword.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            showToast("请输入游戏关键字");
            return;
        }
        presenter.search(keyWord);
    }

    @Override
    public void onDataRefreshed(PageData<AppInfo> pageView, boolean isLoadMore) {
        super.onDataRefreshed(pageView, isLoadMore);
        // The list becomes visible when the first result arrives and stays visible after that.
        mLayoutList.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        // The list is hidden until the first search returns.
        mLayoutList.setVisibility(View.GONE);
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the field has text.
                mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGame();
                }
                // Only the IME search action starts a search. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                return false;
            }
        });
    }

    @Override
    public SearchTransferPresenter createPresenter() {
        return new SearchTransferPresenter(this);
    }

    @Override
    @OnClick({R.id.btn_back, R.id.tv_search, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.btn_back:
                hideSoftKeyboard(this);
                onBackPressed();
                break;
            case R.id.tv_search:
                searchGame();
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher above, which hides the delete icon.
                mEtKeyword.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        AppDetailLauncher.openAppDetail(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: the status bar is reset to non-immersive and this activity is
        // pushed onto ActivityStack again.
        AppUtils.setImmersiveStatusBar(false, this);
        ActivityStack.getInstance().push(this);
    }

    /**
     * The config built here, with paging and refresh turned off, is the one returned.
     */
    @Override
    public ListController.ListConfig createListConfig() {
        NoSaleAppAdapter config = new NoSaleAppAdapter(recyclerView, listCallback);
        config.setLoadMoreEnabled(false);
        config.setRefreshEnabled(false);
        return config;
    }

    /**
     * List configuration whose load-more and refresh flags can be set after construction. The
     * load-more flag is what isLoadMoreEnabled reports, and an empty list shows the no-sale
     * layout.
     */
    public static class NoSaleAppAdapter extends BaseListConfig<AppInfo> {

        /**
         * Both flags default to true until createListConfig sets them to false.
         */
        public boolean loadMoreEnabled = true;
        public boolean refreshEnabled = true;

        public NoSaleAppAdapter(RecyclerView recyclerView, ListController.ListCallback<AppInfo> listCallback) {
            super(recyclerView, listCallback);
        }

        public void setLoadMoreEnabled(boolean loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
        }

        public void setRefreshEnabled(boolean refreshEnabled) {
            this.refreshEnabled = refreshEnabled;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return loadMoreEnabled;
        }

        @Override
        public View createEmptyView() {
            // Inflated with a null parent, so the layout root's own layout params are not applied.
            return LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.app_view_no_sale_app, null);
        }
    }

    @Override
    public BaseListAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }
}
