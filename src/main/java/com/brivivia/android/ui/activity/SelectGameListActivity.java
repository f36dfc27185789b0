/*
 * A list of games the user may put an account up for sale from. Each row is handled by the
 * RolePresenter instance and SelectGameListAdapter. Automatic loading and paging are off. A header
 * line shows the server-provided sale tip, and tapping it opens a one-button dialog with the
 * fuller sale text. Choosing a game opens the role selection page for that game; when showAppRole
 * is called, this screen closes.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SelectGameListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.config.ServerConfig;
import app.home.PageRouter;
import app.presenter.RolePresenter;
import app.base.ui.BaseListAdapter;
import app.model.AltAccount;
import app.model.AppInfo;
import d.b.c.f.dialog.ConfirmDialog;

public class SelectGameListActivity extends BaseListActivity<RolePresenter, AppInfo> implements RolePresenter.RoleView {
    public TextView headerText;

    /**
     * With auto-load off the base list does not fetch on its own; whatever fills the list is
     * driven from outside this class.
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
    public RolePresenter createPresenter() {
        return new RolePresenter(this);
    }

    @Override
    public View getHeaderView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.app_view_header_simple_text, this.recyclerView, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_content);
        // The header TextView is kept in a field as well as being configured here.
        this.headerText = textView;
        // The tip line is hidden when the server tip text is empty.
        textView.setVisibility(TextUtils.isEmpty(ServerConfig.tradingGoodsSaleTip) ? View.GONE : View.VISIBLE);
        this.headerText.setBackgroundResource(R.color.ppx_view_bg);
        this.headerText.setText(ServerConfig.tradingGoodsSaleTip);
        // The dialog text is read from ServerConfig at tap time, not when the header is built, so
        // it shows whatever value is current then.
        this.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog confirmDialog = new ConfirmDialog(SelectGameListActivity.this, ServerConfig.tradingGoodsSaleTxt);
                confirmDialog.setSingleButton(true);
                confirmDialog.setTitle("提示");
                confirmDialog.setPrimaryText("确定");
                confirmDialog.show();
            }
        });
        return inflate;
    }

    @Override
    public String getEmptyText() {
        return "无可申请卖号的游戏";
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new SelectGameListAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("选择游戏");
    }

    @Override
    public void onItemLoaded(int i, AppInfo appInfo) {
        // A null item is ignored; otherwise the chosen game is handed to the role page and this
        // screen stays open.
        if (appInfo != null) {
            PageRouter.openSelectRole(appInfo);
        }
    }

    /**
     * Both arguments are ignored; any role result simply closes this list.
     */
    @Override
    public void showAppRole(AppInfo appInfo, AltAccount altAccount) {
        finish();
    }
}
