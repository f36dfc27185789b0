/*
 * Shows a game guide article in a WebView header above a comment list, with favor, praise, share,
 * comment and sort controls. SettingPresenter delivers the article to onListLoaded and comment
 * pages to onDataLoaded and onMoreDataLoaded; favor results come back through onStateChanged.
 * strategyDetail holds the loaded article, and most actions do nothing until it is set. The
 * bottom-bar buttons (bound by ButterKnife) and the header views (wired in getHeaderView) share
 * one onClick that dispatches on view id. Article links inside the WebView are caught by
 * JumpWebViewClient and routed in the app, never loaded in place.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.config.BroadcastActions;
import app.data.entity.ArticleItem;
import app.data.entity.CommentItem;
import app.home.PageRouter;
import app.model.ActionInfo;
import app.model.PageResult;
import app.presenter.SettingPresenter;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.DisplayUtils;
import app.ui.dialog.ShareDialog;
import app.util2.BroadcastUtils;
import app.cache.user.UserManager;
import api.request.ShortTypeRequest;

import java.net.URLDecoder;
import java.util.Locale;

public class StrategyDetailActivity extends BaseListActivity<SettingPresenter,
        CommentItem> implements SettingPresenter.SettingView,
        View.OnClickListener {
    /**
     * Intent extra key for the article id; createPresenter and createListConfig both pass
     * strategyId on, so it must already be set by getIntentData.
     */
    public static String strategyIdKey = "KEY_STRATEGY_ID";
    @BindView(R.id.btn_favor)
    public AlphaButton mBtnFavor;
    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;
    @BindView(R.id.btn_share)
    public AlphaButton mBtnShare;
    @BindView(R.id.layout_comment)
    public LinearLayout mLayoutComment;
    public ArticleItem strategyDetail;
    public String strategyId;
    public WebView webView;
    public LinearLayout favorLayout;
    public ImageView favorIcon;
    public TextView favorNumText;
    public LinearLayout praiseLayout;
    public ImageView praiseIcon;
    public TextView praiseNumText;
    public LinearLayout shareLayout;
    public TextView commentNumText;
    public RadioButton sortNewRadio;
    public RadioButton sortHotRadio;

    /**
     * Static accessor for webView, used by the delayed Runnable in onListLoaded.
     */
    public static WebView getWebView(StrategyDetailActivity strategyDetailActivity) {
        return strategyDetailActivity.webView;
    }

    @Override
    public View createEmptyView() {
        // The empty view is parented to the recycler view with a fixed 300 dp height and shows
        // getEmptyText.
        StatusViewHelper.StatusViewBuilder create = StatusViewHelper.StatusViewBuilder.create(1);
        create.setParent(recyclerView);
        create.setHeight(DisplayUtils.dpToPx(300.0f));
        create.setText(getEmptyText());
        return create.build();
    }

    @Override
    public View getHeaderView() {
        // Every header field is assigned here, so updateFavorView, updatePraiseView,
        // updateSortState and updateCommentCount all need this header built before they run.
        View inflate = View.inflate(this, R.layout.app_view_header_strategy_detail, null);
        webView = (WebView) inflate.findViewById(R.id.view_webview);
        favorLayout = (LinearLayout) inflate.findViewById(R.id.layout_favor);
        favorIcon = (ImageView) inflate.findViewById(R.id.iv_favor);
        favorNumText = (TextView) inflate.findViewById(R.id.tv_favor_num);
        praiseLayout = (LinearLayout) inflate.findViewById(R.id.layout_praise);
        praiseIcon = (ImageView) inflate.findViewById(R.id.iv_praise);
        praiseNumText = (TextView) inflate.findViewById(R.id.tv_praise_num);
        shareLayout = (LinearLayout) inflate.findViewById(R.id.layout_share);
        commentNumText = (TextView) inflate.findViewById(R.id.tv_comment_num);
        sortNewRadio = (RadioButton) inflate.findViewById(R.id.rbtn_sort_new);
        sortHotRadio = (RadioButton) inflate.findViewById(R.id.rbtn_sort_hot);
        // The header's favor, praise, share and sort views reuse this activity's onClick, which
        // tells them apart by id.
        favorLayout.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        sortNewRadio.setOnClickListener(this);
        sortHotRadio.setOnClickListener(this);
        // Runs last because initWebView dereferences the webView found above.
        initWebView();
        return inflate;
    }

    @Override
    public void onMoreDataLoaded(PageResult<CommentItem> pageResult, boolean z) {
        super.onMoreDataLoaded(pageResult, z);
        // The comment count and sort radios are refreshed after the base class has handled the
        // page.
        updateCommentCount(pageResult);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            strategyId = intent.getStringExtra(strategyIdKey);
            EventTracker.logPage("OPEN_STRATEGY_DETAIL", strategyId);
        }
    }

    @Override
    public BaseListAdapter createListConfig() {
        // The adapter gets strategyId, so it must be read from the intent first.
        return new CommentListAdapter(CommentListAdapter.MODE_LIMITED, strategyId);
    }

    public final void initWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        // JumpWebViewClient takes over link clicks, so taps inside the article never navigate the
        // WebView.
        webView.setWebViewClient(new JumpWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // From KitKat on, images load automatically; older versions start with automatic image
        // loading off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
    }

    /**
     * A favor state of 1 means favored; any other value gets the gray icon and plain label. The
     * method dereferences strategyDetail, so it runs only after an article has loaded.
     */
    public final void updateFavorView() {
        favorIcon.setBackgroundResource(strategyDetail.getFavorState() == 1 ? R.drawable.app_ic_favor_light_no_padding :
                R.drawable.app_ic_favor_gray_no_padding);
        favorNumText.setText(strategyDetail.getFavorState() == 1 ? "已收藏" : "收藏");
        favorNumText.setTextColor(getResources().getColor(strategyDetail.getFavorState() == 1 ? R.color.ppx_text_link :
                R.color.ppx_text_hint));
        mBtnFavor.setBackgroundResource(strategyDetail.getFavorState() == 1 ? R.drawable.app_ic_favor_pressed :
                R.drawable.app_selector_favor);
    }

    public final void updatePraiseView() {
        praiseIcon.setBackgroundResource(strategyDetail.getPraiseState() == 1 ? R.drawable.app_ic_praise_light_no_padding :
                R.drawable.app_ic_praise_gray_no_padding);
        // A praised article shows "已赞" before the count, e.g. "已赞12"; otherwise only the number,
        // e.g. "12".
        praiseNumText.setText((strategyDetail.getPraiseState() == 1 ? "已赞" : "") + strategyDetail.getPraiseCount());
        praiseNumText.setTextColor(getResources().getColor(strategyDetail.getPraiseState() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        mBtnPraise.setBackgroundResource(strategyDetail.getPraiseState() == 1 ? R.drawable.app_ic_praise_pressed :
                R.drawable.app_selector_praise);
    }

    @Override
    @OnClick({R.id.btn_favor, R.id.btn_praise, R.id.btn_share, R.id.layout_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_favor:
            case R.id.layout_favor:
                // Favor and praise act only once the article has loaded; a tap before that does
                // nothing after the login check.
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    PageRouter.requireLogin();
                    return;
                }
                if (strategyDetail == null) {
                    return;
                }
                // Passes true when the current state is 0, asking to favor, and false when it is
                // 1, asking to remove the favor.
                presenter.saveOption(strategyId, strategyDetail.getFavorState() == 0);
                EventTracker.logEvent("ACTION_CLICK_STRATEGY_DETAIL_COLLECT", strategyId);
                return;
            case R.id.btn_praise:
            case R.id.layout_praise:
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    PageRouter.requireLogin();
                    return;
                } else if (strategyDetail == null) {
                    return;
                } else if (strategyDetail.getPraiseState() == 0) {
                    presenter.saveValue(strategyId);
                    EventTracker.logEvent("ACTION_CLICK_STRATEGY_DETAIL_PRAISE", strategyId);
                    return;
                } else {
                    showToast("点赞1次就够啦~");
                    return;
                }
            case R.id.btn_share:
            case R.id.layout_share:
                // Sharing needs the loaded article's share info, so a tap before loading is
                // ignored.
                if (strategyDetail != null) {
                    new ShareDialog(this, strategyDetail.getShareInfo()).show();
                    return;
                }
                return;
            case R.id.layout_comment:
                // Logged-in users go to the comment screen for this article; others are sent to
                // login without a toast.
                if (UserManager.isLogin()) {
                    PageRouter.openSubmitComment(2, strategyId, null, null);
                    EventTracker.logEvent("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT", strategyId);
                    return;
                }
                PageRouter.requireLogin();
                return;
            // Both sort buttons refresh the list; the hot option uses ShortTypeRequest.defaultType
            // and the new option uses requestCount.
            case R.id.rbtn_sort_hot:
                updateSortState();
                // The spinner is shown before the presenter is asked for the new order, and the
                // radios are synced again in updateCommentCount when results arrive.
                refreshLayout.setRefreshing(true);
                presenter.setSortType(ShortTypeRequest.defaultType);
                return;
            case R.id.rbtn_sort_new:
                updateSortState();
                refreshLayout.setRefreshing(true);
                presenter.setSortType(ShortTypeRequest.requestCount);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("游戏攻略");
    }

    public final void updateSortState() {
        // The hot radio is checked when the presenter's getLastLoadedPage equals
        // ShortTypeRequest.defaultType, and the new radio is checked for any other value.
        if (presenter.getLastLoadedPage() == ShortTypeRequest.defaultType) {
            sortHotRadio.setChecked(true);
        } else {
            sortNewRadio.setChecked(true);
        }
    }

    @Override
    public void onRefresh() {
        // Marks the loaded article as praised and raises its count by one, e.g. from 7 to 8, then
        // redraws the praise views; nothing happens before the article has loaded.
        if (strategyDetail != null) {
            strategyDetail.setPraiseState(1);
            strategyDetail.setPraiseCount(strategyDetail.getPraiseCount() + 1);
            updatePraiseView();
        }
    }

    @Override
    public void onListLoaded(ArticleItem articleItem) {
        if (articleItem != null) {
            if (webView != null) {
                // The first article load starts at once; when an article is already shown, the
                // HTML reload waits 2000 ms.
                long delay = 0;
                if (strategyDetail != null) {
                    delay = 2000;
                }
                this.webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The content is loaded as a UTF-8 HTML string with a null base URL, so
                        // links are handled through JumpWebViewClient.
                        getWebView(StrategyDetailActivity.this).loadDataWithBaseURL(null, articleItem.getContent(),
                                "text/html", "utf-8", null);
                    }
                }, delay);
            }
            // strategyDetail is assigned before the two update calls because both dereference it.
            strategyDetail = articleItem;
            updateFavorView();
            updatePraiseView();
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // The comment list is a single page here; the base list never asks for more.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_strategy_detail;
    }

    @Override
    public SettingPresenter createPresenter() {
        // The presenter is built with strategyId, so getIntentData must already have run.
        return new SettingPresenter(this, strategyId);
    }

    @Override
    public String getEmptyText() {
        return "赶紧留下你的想法吧";
    }

    @Override
    public void onStateChanged(boolean z) {
        if (strategyDetail != null) {
            // true stores state 1 (favored) and false stores 0, matching the checks in
            // updateFavorView and onClick.
            strategyDetail.setFavorState(z ? 1 : 0);
            showToast(z ? "收藏成功" : "取消收藏成功");
            updateFavorView();
        }
        // The library broadcast goes out even when no article is loaded.
        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.LIBRARY_ACTION));
    }

    @Override
    public void onDataLoaded(PageResult<CommentItem> pageResult, boolean z) {
        super.onDataLoaded(pageResult, z);
        updateCommentCount(pageResult);
    }

    public final void updateCommentCount(PageResult<CommentItem> pageResult) {
        updateSortState();
        if (pageResult != null) {
            // A total of 5 shows "全部评论（5）"; a null page leaves the previous text.
            commentNumText.setText("全部评论（" + pageResult.getTotal() + "）");
        }
    }

    /**
     * A static nested class keeps no reference to the activity.
     */
    public static class JumpWebViewClient  extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        // Links carrying "jumpdata" are dispatched inside the app; every other navigation is blocked.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            try {
                if (!TextUtils.isEmpty(str)) {
                    // Only URLs whose host passes isJumpHost and that contain "jumpdata=" are
                    // dispatched; all other non-empty URLs fall through to the block below.
                    if (isJumpHost(Uri.parse(str).getHost()) && str.contains("jumpdata=")) {
                        // Takes everything after the first "jumpdata=" (9 characters) up to the
                        // end of the URL, including any later parameters, URL-decodes it and
                        // parses it as JSON for the router.
                        String decode = URLDecoder.decode(str.substring(str.indexOf("jumpdata=") + 9, str.length()));
                        if (!TextUtils.isEmpty(decode)) {
                            PageRouter.dispatch(ActionInfo.fromJson(decode));
                        }
                    }
                    // Returning true stops the WebView from loading the URL itself, whether or not
                    // anything was dispatched.
                    return true;
                }
            } catch (Exception e) {
                // A malformed URL or bad JSON is only logged, and the navigation is still blocked
                // by the return below.
                e.printStackTrace();
            }
            return true;
        }

        /**
         * A null host, as for an opaque or relative URI, fails; the Locale.ROOT lowercase makes
         * case irrelevant on any device locale, and the leading dot limits matches to real
         * subdomains.
         */
        private static boolean isJumpHost(String host) {
            if (host == null) {
                return false;
            }
            String lower = host.toLowerCase(Locale.ROOT);
            return lower.equals("api.app.example") || lower.endsWith(".api.app.example");
        }
    }
}
