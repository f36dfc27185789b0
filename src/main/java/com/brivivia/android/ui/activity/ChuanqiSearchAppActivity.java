/*
 * Game search screen that toggles between a saved-history panel and a result list shown inside
 * swipeRefreshLayout. A keyword can come from typing, a history tag, the SEARCH_KEY_WORD extra, or
 * the SEARCH_HOT_WORD fallback. Searches started here pass through saveHistoryKeyword and then
 * presenter.search. History lives in historyKeys, read from SearchHistoryStore when the activity
 * is built and written back after each change, newest first. The list does not load on init, so
 * results appear only after a search, and the result callbacks bring the list panel to the front.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.AppInfo;

import app.home.AppDetailLauncher;
import app.sdk.ui.helper.SearchHistoryStore;

import app.sdk.utils.AppUtils;

import java.util.List;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.GameServerPresenter;

import d.b.c.f.dialog.ConfirmDialog;

import app.util2.ToastUtil;

import com.brivivia.sdk.common.base.list.BaseListConfig;

import com.brivivia.sdk.common.base.list.PageData;

public class ChuanqiSearchAppActivity extends BaseListActivity<GameServerPresenter, AppInfo>
        implements View.OnClickListener {
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.layout_history)
    public View mLayoutHistory;
    @BindView(R.id.iv_history_del)
    public View mIvClearHistory;
    @BindView(R.id.layout_history_keys)
    public TagInfosChuanQiFlowLayout mLayoutHistoryKeys;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;

    /**
     * Same object that createPresenter returns, kept with its concrete type so search can be
     * called on it directly.
     */
    public GameServerPresenter presenter;
    /**
     * Used by the search button when the box is empty; stays empty unless a non-empty
     * SEARCH_HOT_WORD extra is given.
     */
    public String hotKeyword = "";
    /**
     * Loaded in the field initializer, before onCreate runs. The list is changed in place and then
     * handed back to both the store and the tag layout.
     */
    public List<String> historyKeys = SearchHistoryStore.getInstance().getSearchHistory();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_chuanqi_open_service_search;
    }

    @Override
    public BaseListAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    @Override
    public GameServerPresenter createPresenter() {
        presenter = new GameServerPresenter(this, 0, 1);
        return presenter;
    }

    @Override
    public ListController.ListConfig createListConfig() {
        BaseListConfig<AppInfo> listConfig = new BaseListConfig<>(recyclerView, listCallback);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        // With load-on-init off, the list stays empty until the first search, so the history panel
        // is what shows first.
        listConfig.setLoadOnInit(false);
        return listConfig;
    }

    @Override
    @OnClick({R.id.tv_search, R.id.iv_delete, R.id.iv_history_del, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                hideSoftKeyboard(this);
                onBackPressed();
                break;
            case R.id.tv_search: //搜索
                // An empty box with a hot word fills the box with that word and continues. With
                // neither, a toast asks for input and nothing is searched.
                if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
                    if (TextUtils.isEmpty(hotKeyword)) {
                        ToastUtil.showToast("请输入游戏名称/分类进行搜索");
                        return;
                    }
                    mEtKeyword.setText(hotKeyword);
                }

                // Dropping focus lets a later tap on the box regain it, which brings the history
                // panel back through the focus listener.
                mEtKeyword.clearFocus();
                hideSoftKeyboard(this);
                mLayoutHistory.setVisibility(
                        View.GONE);
                swipeRefreshLayout.setVisibility(
                        View.VISIBLE);
                String keyword = mEtKeyword.getText().toString();
                saveHistoryKeyword(keyword);
                presenter.search(keyword);
                break;
            case R.id.iv_delete: //清空文本
                // Setting empty text fires the watcher, which shows the history panel and hides
                // this delete icon.
                mEtKeyword.setText("");
                break;
            case R.id.iv_history_del: //清空历史搜索
                // With no history there is nothing to clear, so no dialog is shown.
                if (historyKeys.size() == 0) {
                    return;
                }
                ConfirmDialog deleteHistoryDialog = new ConfirmDialog(ChuanqiSearchAppActivity.this, "是否清空搜索历史？");
                deleteHistoryDialog.setMessageGravity(Gravity.CENTER);
                deleteHistoryDialog.setMessageBold(true);
                deleteHistoryDialog.setMessageTextSize(16);
                // History is cleared only from this button's callback.
                deleteHistoryDialog.setSecondaryButton("确定", v -> clearHistory(v));
                deleteHistoryDialog.setPrimaryText("取消");
                deleteHistoryDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Empties the shared list, hides the clear icon, redraws the tags, and saves the now-empty
     * list to the store.
     */
    private void clearHistory(View v) {
        historyKeys.clear();
        mIvClearHistory.setVisibility(View.GONE);
        mLayoutHistoryKeys.setTags(historyKeys);
        SearchHistoryStore.getInstance().saveSearchHistory(historyKeys);
    }

    /**
     * Reuses the search button's click path, so a tag tap also saves history, hides the keyboard
     * and shows results.
     */
    private void searchByKeyword(String keyword) {
        mEtKeyword.setText(keyword);
        mTvSearch.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The soft input mode is chosen before super.onCreate. The keyboard stays hidden when the
        // intent already carries a keyword and is shown otherwise.
        if (hasSearchKeyword()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_VISIBLE);
        }
        super.onCreate(savedInstanceState);
        AppUtils.setImmersiveStatusBar(true, this);
    }

    /**
     * True only for a non-empty SEARCH_KEY_WORD extra; a missing intent or extra gives false.
     */
    public final boolean hasSearchKeyword() {
        Intent intent = getIntent();
        if (intent != null) {
            String keyword = getIntent().getStringExtra("SEARCH_KEY_WORD");
            if (!TextUtils.isEmpty(keyword)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.app_chuanqi_bg));
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns to the history panel. Non-empty text only toggles the delete
                // icon and starts no search.
                if (TextUtils.isEmpty(s)) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action repeats the button's steps but skips the hot-word
                // fallback.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mLayoutHistory.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    String keyword = mEtKeyword.getText().toString();
                    saveHistoryKeyword(keyword);
                    presenter.search(keyword);
                    hideSoftKeyboard(ChuanqiSearchAppActivity.this);
                }
                // Returning false reports the action as not consumed, leaving it to the default
                // handling too.
                return false;
            }
        });

        mEtKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        });

        mLayoutHistoryKeys.setOnTagClickListener(keyword -> {
            searchByKeyword(keyword);
        });
        mLayoutHistory.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (historyKeys.size() == 0) {
            mIvClearHistory.setVisibility(View.GONE);
        } else {
            mIvClearHistory.setVisibility(View.VISIBLE);
        }
        mLayoutHistoryKeys.setTags(historyKeys);
        Intent intent = getIntent();
        if (intent != null) {
            String keyword = getIntent().getStringExtra("SEARCH_KEY_WORD");
            if (!TextUtils.isEmpty(keyword)) {
                mEtKeyword.setText(keyword);
                mTvSearch.performClick();
            } else {
                // With no incoming keyword, the box is focused 200 ms later, and the focus
                // listener then keeps the history panel in front.
                mEtKeyword.postDelayed(() -> {
                    requestKeywordFocus();
                }, 200);
            }
            String hotWord = getIntent().getStringExtra("SEARCH_HOT_WORD");
            // Only a non-empty extra replaces the empty default.
            if (!TextUtils.isEmpty(hotWord)) {
                hotKeyword = hotWord;
            }
        }
    }

    /**
     * Ignores empty keywords. An existing keyword is moved to the front. A new one is put at the
     * front after the last entry is dropped once ten or more are stored; for example, with ten
     * keys a new one removes the tenth and leaves ten. Each branch saves the list and redraws the
     * tags.
     */
    public final void saveHistoryKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mIvClearHistory.setVisibility(View.VISIBLE);
        for (int i = 0; i < historyKeys.size(); i++) {
            if (keyword.equals(historyKeys.get(i))) {
                historyKeys.remove(i);
                historyKeys.add(0, keyword);
                SearchHistoryStore.getInstance().saveSearchHistory(historyKeys);
                mLayoutHistoryKeys.setTags(historyKeys);
                return;
            }
        }
        if (historyKeys.size() >= 10) {
            historyKeys.remove(historyKeys.size() - 1);
        }
        historyKeys.add(0, keyword);
        SearchHistoryStore.getInstance().saveSearchHistory(historyKeys);
        mLayoutHistoryKeys.setTags(historyKeys);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Opens the tapped game's detail page using its id and name.
        AppDetailLauncher.startAppDetail(item.getAppId(), item.getAppName());
    }

    private void requestKeywordFocus() {
        mEtKeyword.requestFocus();
    }

    /**
     * A pull-to-refresh keeps the result panel in front.
     */
    @Override
    public void refreshList() {
        super.refreshList();
        mLayoutHistory.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoading() {
        // Brings the result panel to the front when loading ends.
        mLayoutHistory.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataRefreshed(PageData<AppInfo> data, boolean isLoadMore) {
        super.onDataRefreshed(data, isLoadMore);
        mLayoutHistory.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // For a non-empty page the list jumps back to its first item, so a new search does not
        // open partway down the list.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(false);
        }
    }
}
