/*
 * Shows an HTML notice that must be acknowledged: the dialog cannot be cancelled, and its primary
 * button closes it only once the checkbox is ticked. onCreate sizes the window from the screen
 * size, sets up the web view, loads the HTML and labels the checkbox with the dialog title.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

import app.util.AppUtils;
import app.util2.ToastUtil;
import d.b.c.f.dialog.BaseDialog;

public class TradeTipsViewDialog extends BaseDialog {
    public String html;
    /**
     * Read in onCreate as a dp value; -1 or any value not above zero applies no minimum height, so
     * it must be set before the dialog is created.
     */
    public int minHeight = -1;

    @BindView(R.id.view_webview)
    public InnerWebView mViewWebview;
    @BindView(R.id.chb_is_read)
    public CheckBox mChbIsRead;
    @BindView(R.id.tv_check_tips)
    public TextView mTvCheckTips;

    public TradeTipsViewDialog(Context context, String html) {
        super(context);
        this.html = html;
        // Back press and outside touches are disabled, leaving the primary button as the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setPrimaryDismiss(false);
        setPrimaryButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler dismisses the dialog itself, and only when the box is checked.
                if (mChbIsRead.isChecked()) {
                    dismiss();
                } else {
                    ToastUtil.show("请先阅读卖家须知并勾选");
                }

            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_trade_tips, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        int dpW = AppUtils.getScreenSize()[0];
        int dpH = AppUtils.getScreenSize()[1];
        // Width is 80% and height 70% of the first and second getScreenSize entries; 1080 and 1920
        // give 864 and 1344.
        params.width = (int) (dpW * 0.8f);
        params.height = (int) (dpH * 0.7f);
        getWindow().setAttributes(params);


        setupWebView();
        // With null or empty html nothing is loaded and the web view stays blank.
        if (!TextUtils.isEmpty(html)) {
            mViewWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

        // Uses the title field from BaseDialog, so the label follows whatever title was set before
        // onCreate.
        mTvCheckTips.setText("我已阅读" + title);
        if (minHeight > 0) {
            mViewWebview.setMinimumHeight(AppUtils.dpToPx(minHeight));
        }

    }

    public final void setupWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mViewWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Images load automatically only on KitKat and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
    }
}
