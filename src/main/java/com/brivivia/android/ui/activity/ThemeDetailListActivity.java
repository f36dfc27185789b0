/*
 * Lists the apps under one theme. The theme id and title come from the intent, the title falls
 * back to 专题详情 when empty, and ReceiveCodePresenter is built for the id. The header holds an image
 * block that onCodeReceived fills from the URL the presenter returns, or hides when that URL is
 * empty. Tapping an item opens its game detail page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.model.AppInfo;
import app.home.PageRouter;
import app.presenter.ReceiveCodePresenter;

public class ThemeDetailListActivity extends BaseListActivity<ReceiveCodePresenter, AppInfo> implements ReceiveCodePresenter.ReceiveCodeView {
    public ImageView imageView;
    public View imageLayout;
    public String themeId;
    public String themeTitle;

    @Override
    public View getHeaderView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.app_view_header_theme_detail, this.recyclerView, false);
        this.imageView = (ImageView) inflate.findViewById(R.id.iv_image);
        this.imageLayout = inflate.findViewById(R.id.layout_img);
        return inflate;
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new CommonAppRebateAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both extras are read before super.onCreate so themeId is set if the base class builds
        // the presenter there.
        this.themeId = getIntent().getStringExtra("intent_key_id");
        this.themeTitle = getIntent().getStringExtra("intent_key_title");
        super.onCreate(bundle);
        setTitle2(TextUtils.isEmpty(this.themeTitle) ? "专题详情" : this.themeTitle);
        this.recyclerView.setBackgroundResource(R.color.ppx_view_white);
    }

    @Override
    public void onItemClick(int i, AppInfo appInfo) {
        super.onItemClick(i, appInfo);
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public ReceiveCodePresenter createPresenter() {
        return new ReceiveCodePresenter(this, this.themeId);
    }

    @Override
    public void onCodeReceived(String str) {
        // A null or empty URL hides the whole image block rather than showing an empty frame.
        if (TextUtils.isEmpty(str)) {
            this.imageLayout.setVisibility(View.GONE);
            return;
        }
        this.imageLayout.setVisibility(View.VISIBLE);
        // Loads through Glide with the source data cached on disk, showing the default icon until
        // the image arrives.
        ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(str).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(this.imageView);
    }
}
