/*
 * Lists the games a user has reserved, using BaseListActivity with a CommonAppDownloadAdapter and
 * a ValidatePresenter built for userId. When there is no user id, or it is the logged-in user's
 * own id, the owner's view is used, and its empty state links to new games. A header text shows
 * each loaded page's ext string as HTML and is hidden when that string is empty. Long-pressing an
 * item with app state 1 asks for confirmation and then calls submitCode with its app id. The
 * presenter's onCodeSent returns an id for the adapter to refresh, while showLoading and
 * onSendFailed drive the progress dialog.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppDownloadAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.home.PageRouter;
import app.home.ProgressDialogManager;
import app.model.AppInfo;
import app.presenter.ValidatePresenter;
import app.sdk.ui.helper.StatusViewHelper;
import d.b.c.f.dialog.ConfirmDialog;
import app.cache.user.UserManager;
import app.model.PageResult;

public class SubscribeGamesActivity extends BaseListActivity<ValidatePresenter, AppInfo> implements ValidatePresenter.ValidateView {
    public TextView headerTextView;
    public String userId;

    @Override
    public View getHeaderView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.app_view_header_simple_text, this.recyclerView, false);
        this.headerTextView = (TextView) inflate.findViewById(R.id.tv_content);
        return inflate;
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new CommonAppDownloadAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so userId is already available if the base class builds the
        // presenter or empty view during its own onCreate.
        this.userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(bundle);
        setTitle2("游戏预约");
        this.listConfig.setOnItemLongClickListener(new BaseListAdapter.OnItemLongClickListener<AppInfo>() {
            @Override
            public boolean onItemLongClick(final int i, final AppInfo appInfo) {
                if (appInfo == null) {
                    // Returning false leaves the long press unhandled when the item is null.
                    return false;
                }
                // Only app state 1 gets the delete dialog; any other state still returns true, so
                // the long press is consumed and nothing happens.
                if (appInfo.getAppState() == 1) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(SubscribeGamesActivity.this, "确定从当前列表中删除该游戏？");
                    confirmDialog.setPrimaryText("取消");
                    confirmDialog.setSecondaryButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SubscribeGamesActivity.this.presenter.submitCode(appInfo.getAppId());
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    public void onItemClick(int i, AppInfo appInfo) {
        if (appInfo != null) {
            PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    @Override
    public View createEmptyView() {
        // Only the logged-in user's own list offers a link to new games
        boolean ownList = UserManager.isLogin() && (TextUtils.isEmpty(this.userId) || TextUtils.equals(UserManager.getUserId(), this.userId));
        StatusViewHelper.StatusViewBuilder create = StatusViewHelper.StatusViewBuilder.create(1);
        create.setParent(this.recyclerView);
        // For example, a logged-in user opening the page with no id or with their own id sees the
        // link text with a click handler; a logged-out viewer or anyone viewing another id gets
        // the plain text and a null listener.
        create.setText(ownList ? "没有预约的游戏，快去看看新游吧>>" : "TA没有预约过游戏哦");
        create.setClickListener(ownList ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageRouter.openNewGames();
            }
        } : null);
        return create.build();
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> pageResult, boolean z) {
        super.onDataLoaded(pageResult, z);
        // Both the first page and later pages refresh the header, so it always shows the ext of
        // the most recent page loaded.
        updateHeader(pageResult);
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> pageResult, boolean z) {
        super.onMoreDataLoaded(pageResult, z);
        updateHeader(pageResult);
    }

    public final void updateHeader(PageResult<AppInfo> pageResult) {
        // headerTextView is assigned in getHeaderView, so the header must have been created before
        // any page result arrives here.
        if (pageResult != null && !TextUtils.isEmpty(pageResult.getExt())) {
            this.headerTextView.setVisibility(View.VISIBLE);
            this.headerTextView.setText(Html.fromHtml(pageResult.getExt()));
            return;
        }
        this.headerTextView.setVisibility(View.GONE);
    }

    @Override
    public ValidatePresenter createPresenter() {
        return new ValidatePresenter(this, this.userId);
    }

    @Override
    public void onSendFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onCodeSent(String str) {
        ProgressDialogManager.getInstance().dismiss();
        // The string returned by the presenter is treated as an item id that the adapter refreshes
        // in place.
        this.listConfig.refreshItemById(str);
        showToast("删除成功");
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在删除中...");
    }
}
