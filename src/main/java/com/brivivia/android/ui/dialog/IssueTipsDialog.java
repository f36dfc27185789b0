/*
 * A dialog built on BaseDialog that cannot be cancelled and shows an HTML string in an
 * InnerWebView, with a single primary button. The constructor stores the html and turns off
 * cancelling. createContentView supplies the layout. onCreate binds the web view, sizes the window
 * to 80% of the screen width and 70% of its height, applies the WebSettings and loads the html.
 * minHeight is read only in onCreate, so it takes effect only if set before the dialog is first
 * created.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

import app.util.AppUtils;
import d.b.c.f.dialog.BaseDialog;

public class IssueTipsDialog extends BaseDialog {

    @BindView(R.id.view_webview)
    public InnerWebView mViewWebview;

    public String html;
    /**
     * Minimum web view height in dp. The default of -1, or any value of zero or less, leaves the
     * view's own minimum unchanged.
     */
    public int minHeight = -1;

    public IssueTipsDialog(Context context, String html) {
        super(context);
        this.html = html;
        // With both flags false, neither the back key nor a tap outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setPrimaryText("知道了");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_issue_tips, null);
    }

    /**
     * Runs from onCreate after binding, because it dereferences mViewWebview.
     */
    public final void configureWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mViewWebview.getSettings();
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        //以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        //设置单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置图片加载优化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            // Below API 19, images are not loaded automatically.
            settings.setLoadsImagesAutomatically(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //根据屏幕大小来设置dialog的大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int screenWidth = AppUtils.getScreenSize()[0];
        int screenHeight = AppUtils.getScreenSize()[1];
        // For example, a 1080 by 1920 screen gives an 864 by 1344 window; the int casts drop any
        // fraction.
        params.width = (int) (screenWidth * 0.8F);
        params.height = (int) (screenHeight * 0.7F);
        getWindow().setAttributes(params);

        configureWebView();
        if (!TextUtils.isEmpty(html)) {
            // The data is loaded as plain text, not as a URL. The charset is passed as the encoding.
            // Empty or null html leaves the view blank.
            mViewWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

        if (minHeight > 0) {
            mViewWebview.setMinimumHeight(AppUtils.dpToPx(minHeight));
        }
    }
}
