/*
 * Lists the questions and answers for one app, named by an app id extra. A header shows the app's
 * icon, name, state button and question and answer counts. ListPresenter loads the list for appId
 * and calls onItemsLoaded with the app info and the about text; the header, the app-info click and
 * the about dialog all rely on that data. Clicks from the header, the bound views and the title
 * icon all end in onClick or showAboutQaDialog. A new intent swaps the app id and starts a fresh
 * load without recreating the activity.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.QAListAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.data.entity.GoodsComment;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.ListPresenter;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.cache.user.UserManager;
import app.sdk.ui.helper.StatusViewHelper;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * 功能：问答列表页
 */
public class QAListActivity extends BaseListActivity<ListPresenter, GoodsComment>
        implements ListPresenter.ListView, View.OnClickListener {

    /**
     * Intent extra key for the app id, read both in getIntentData and in onNewIntent.
     */
    public static String APP_ID_EXTRA_KEY = "KEY_APP_ID";

    /**
     * Header views, set in getHeaderView and null until then. onItemsLoaded writes into them.
     */
    public LinearLayout layoutAppInfo;
    public ImageView ivAppIcon;
    public TextView tvGameName;
    public MagicButton btnMagic;
    public TextView tvAskCount;
    @BindView(R.id.tv_about_qa)
    public TextView mTvAboutQa;

    /**
     * Filled by onItemsLoaded. Before that they are null, so the app-info click and the about
     * dialog do nothing.
     */
    public AppInfo appInfo;
    public String aboutQaContent;

    public String appId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_list;
    }

    @Override
    public View createEmptyView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(1);
        builder.setParent(recyclerView);
        builder.setHeight(AppUtils.dpToPx(400.0F));
        builder.setText(getEmptyText());
        return builder.build();
    }

    @Override
    public String getEmptyText() {
        return "有疑问赶紧来提问~";
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent, so the layout_* attributes on the header's root element are
        // not applied here.
        View view = View.inflate(this, R.layout.app_view_header_qa_list, null);

        layoutAppInfo = (LinearLayout) view.findViewById(R.id.layout_app_info);
        ivAppIcon = (ImageView) view.findViewById(R.id.iv_app_icon);
        tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
        btnMagic = (MagicButton) view.findViewById(R.id.btn_magic);
        tvAskCount = (TextView) view.findViewById(R.id.tv_ask_count);

        // The header is not covered by the view binding, so its click is wired by hand to this
        // activity's onClick, which handles layout_app_info.
        layoutAppInfo.setOnClickListener(this);

        return view;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // Leaves appId null when there is no intent or no extra. createPresenter then passes null.
        if (intent != null) {
            appId = intent.getStringExtra(APP_ID_EXTRA_KEY);
        }
    }

    /**
     * Paging is off, so the list is loaded as a single page.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        AppUtils.setUnderlinedText(mTvAboutQa, "关于问答");
    }

    public final void showAboutQaDialog() {
        // Does nothing until onItemsLoaded has stored non-empty text, so a tap before loading
        // finishes is ignored.
        if (!TextUtils.isEmpty(aboutQaContent)) {
            ConfirmDialog dlg = new ConfirmDialog(this, aboutQaContent);
            dlg.setTitle("关于问答");
            dlg.setMessage(aboutQaContent);
            dlg.setSingleButton(true);
            dlg.setPrimaryText("知道了");
            dlg.show();
        }
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new QAListAdapter();
    }


    /**
     * One handler serves three sources: tv_about_qa and layout_question through the binding class,
     * and layout_app_info through the header listener.
     */
    @Override
    @OnClick({R.id.tv_about_qa, R.id.layout_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_question:
                // Asking needs a login; without one, only the login route opens. openSubmitQA gets
                // a null comment id here, unlike a list tap on a question with no replies.
                if (!UserManager.isLogin()) {
                    PageRouter.requireLogin();
                    return;
                }
                PageRouter.openSubmitQA(appId, null);
                break;
            case R.id.layout_app_info:
                if (appInfo != null) {
                    PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
                }
                break;
            case R.id.tv_about_qa:
                showAboutQaDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("玩家问答区");
        // The title help icon shows the same about dialog as tv_about_qa, through the static
        // helper below.
        bindClick(R.id.iv_title_question, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onTitleIconClicked(QAListActivity.this);
            }
        });
    }

    public static void onTitleIconClicked(final QAListActivity act) {
        act.showAboutQaDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the new intent has no extra, getStringExtra returns null and appId becomes null. The
        // presenter then gets the new id as its keyword and loads the next page.
        if (intent != null) {
            String newAppId = intent.getStringExtra(APP_ID_EXTRA_KEY);
            appId = newAppId;
        }

        presenter.setKeyword(appId);
        presenter.loadNextPage();
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter(this, appId);
    }

    @Override
    public void onItemsLoaded(AppInfo appInfo, String aboutQaContent, int goodsCommentCount, int goodsAnswerCount) {

        // Both values are stored before the liveness check, so the about dialog and the app-info
        // click see the latest data even when the activity is finishing.
        this.appInfo = appInfo;
        this.aboutQaContent = aboutQaContent;

        // Activity 已结束时不再用 Glide 加载图片
        if (!app.sdk.utils.AppUtils.isAlive(this)) {
            return;
        }

        // The icon is loaded with DATA disk caching, so the source data rather than the
        // transformed image is cached, and the default icon shows while it loads.
        ImageLoader.getRequestManager(this)
                .load(appInfo.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .centerCrop()
                .into(ivAppIcon);

        tvGameName.setText(appInfo.getAppName());
        // The app is attached to the button as its tag before refreshState is called.
        btnMagic.setTag(appInfo);
        btnMagic.refreshState();
        // Example: 3 questions and 5 answers give "共 3 条问题，收到 5 个回答".
        tvAskCount.setText(String.format("共 %d 条问题，收到 %d 个回答", goodsCommentCount, goodsAnswerCount));
    }

    @Override
    public void onItemClick(int position, GoodsComment goodsComment) {
        // A question with at least one reply opens its detail page. With zero replies it opens the
        // submit page with that comment id.
        if (goodsComment.getReplyNum() > 0) {
            PageRouter.openQaDetail(appId, goodsComment.getCommentId());
        } else {
            PageRouter.openSubmitQA(appId, goodsComment.getCommentId());
        }
    }
}
