/*
 * Shows one question-and-answer entry. A header holds the asker, the question text, the reply
 * count and the related app, and a list of replies from QADetailListAdapter sits below it.
 * getIntentData reads the app and question ids from the launching intent, and createPresenter
 * hands them to the SearchPresenter. onNewIntent replaces the ids and asks the presenter for
 * another page. Results arrive through onDataLoaded, which stores the app, the question item and
 * the about text in fields that the click handlers and the about dialog read later. Until then the
 * app click, the avatar click, a logged-in answer click and the about dialog all do nothing.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.android.ui.adapter.QADetailListAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.data.entity.CommentDetail;
import app.data.entity.GoodsComment;
import app.home.PageRouter;
import app.presenter.SearchPresenter;
import app.model.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * 问题详情
 */
public class QaDetailActivity extends BaseListActivity<SearchPresenter, CommentDetail>
        implements View.OnClickListener, SearchPresenter.SearchView {

    /**
     * AppId ===> KEY_APP_ID
     */
    public static String EXTRA_APP_ID = "KEY_APP_ID";
    /**
     * 问答ID ===> KEY_QA_ID
     */
    public static String EXTRA_QA_ID = "KEY_QA_ID";

    /**
     * Tapping it opens the asker's personal centre, once answerItem and its user info are loaded.
     */
    public RoundedImageView userHeadView;

    public TextView askTextView;

    public TextView answerTextView;

    public ImageView appIconView;

    public TextView gameNameView;

    public MagicButton magicButton;

    /**
     * Visible only while the question has no replies; onDataLoaded sets this from the reply count.
     */
    public View bottomView;

    public LinearLayout appInfoLayout;

    public LinearLayout userInfoLayout;

    /**
     * Null when the intent lacks the extra; it is also the app id passed to openSubmitQA.
     */
    public String appId;

    public String qaId;

    /**
     * The question item from the latest onDataLoaded call; null before the first one.
     */
    public GoodsComment answerItem;

    public AppInfo appItem;

    /**
     * Text for the about dialog; while it is null or empty the dialog never opens.
     */
    public String content;

    /**
     * Inflates the header and routes taps on the app block and the avatar to this activity's
     * onClick. The answer block is wired separately through the generated binding.
     */
    @Override
    public View getHeaderView() {
        View headerView = View.inflate(this, R.layout.app_view_header_qa_detail, null);
        userInfoLayout = headerView.findViewById(R.id.layout_user_info);
        appInfoLayout = headerView.findViewById(R.id.layout_app_info);

        appIconView = headerView.findViewById(R.id.iv_app_icon);
        gameNameView = headerView.findViewById(R.id.tv_game_name);
        magicButton = headerView.findViewById(R.id.btn_magic);

        userHeadView = headerView.findViewById(R.id.iv_user_head);
        TextView nameView = headerView.findViewById(R.id.tv_username);
        ImageView vipView = headerView.findViewById(R.id.iv_vip);
        ImageView richView = headerView.findViewById(R.id.iv_medal_rich);
        ImageView gameView = headerView.findViewById(R.id.iv_medal_game);
        ImageView signView = headerView.findViewById(R.id.iv_medal_sign);
        ImageView commentView = headerView.findViewById(R.id.iv_medal_comment);

        askTextView = headerView.findViewById(R.id.tv_ask);
        answerTextView = headerView.findViewById(R.id.tv_answer);

        bottomView = headerView.findViewById(R.id.view_bottom);

        appInfoLayout.setOnClickListener(this);
        userHeadView.setOnClickListener(this);
        return headerView;
    }

    /**
     * With no intent, both ids keep their current values; a missing extra yields null.
     */
    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            qaId = intent.getStringExtra(EXTRA_QA_ID);
        }
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new QADetailListAdapter();
    }

    /**
     * Shows content as a single-button notice, and returns without showing anything while content
     * is empty, for example before the first onDataLoaded.
     */
    public final void showAboutDialog() {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, content);
        dialog.setTitle("关于问答");
        dialog.setMessage(content);
        dialog.setSingleButton(true);
        dialog.setPrimaryText("知道了");
        dialog.show();
    }

    /**
     * Receives taps from three places: the answer block through the binding, and the app block and
     * avatar through listeners set in getHeaderView. A logged-out user who taps answer is sent to
     * login even before any data arrives. A logged-in user opens the submit page with appId and
     * the question's comment id, but only after answerItem has loaded.
     */
    @OnClick(R.id.layout_answer)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_answer:
                if (!UserManager.isLoggedIn()) {
                    PageRouter.requireLogin();
                } else if (answerItem != null) {
                    PageRouter.openSubmitQA(appId, answerItem.getCommentId());
                }
                break;
            case R.id.layout_app_info:
                if (appItem != null) {
                    PageRouter.openGameDetailDefault(appItem.getAppId(), appItem.getAppName());
                }
                break;
            case R.id.iv_user_head:
                if (answerItem != null && answerItem.getUserInfo() != null) {
                    PageRouter.openPersonalCenter(answerItem.getUserInfo().getUserId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("问题详情");
        // The title's question icon opens the about dialog.
        bindClick(R.id.iv_title_question, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAboutDialog();
            }
        });
    }

    /**
     * Reuses this activity for another question. The new ids overwrite the fields and are pushed
     * into the presenter, appId as keyword and qaId as area, before a page is requested. With a
     * null intent the old ids are sent again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            qaId = intent.getStringExtra(EXTRA_QA_ID);
        }
        presenter.setKeyword(appId);
        presenter.setArea(qaId);
        presenter.loadNextPage();
    }

    /**
     * Stores all three results before the liveness check, so click handlers see the new data even
     * when the view updates below are skipped.
     */
    @Override
    public void onDataLoaded(AppInfo appInfo, GoodsComment answerItem, String content, int total) {
        this.appItem = appInfo;
        this.answerItem = answerItem;
        this.content = content;
        if (!AppUtils.isAlive(this)) {
            return;
        }
        // A load with no app info leaves the app header views as they are.
        if (appInfo != null) {
            ImageLoader.getRequestManager(this)
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .centerCrop()
                    .into(appIconView);
            gameNameView.setText(appInfo.getAppName());

            magicButton.setTag(appInfo);
            magicButton.refreshState();
        }
        if (answerItem != null) {
            UserInfo userInfo = answerItem.getUserInfo();

            if (userInfo != null) {
                // Reuses MyQaListAdapter's holder and binder to fill the asker row inside
                // userInfoLayout.
                MyQaListAdapter.UserInfoHoler holer = new MyQaListAdapter.UserInfoHoler(userInfoLayout);
                MyQaListAdapter.bindUserInfo(answerItem.getUserInfo(), holer);
            }
            askTextView.setText(answerItem.getContent());
            if (userInfo != null) {
                // VIP askers (level above 0) get the highlight colour and everyone else gets the
                // title colour. With no user info, the colour from the previous load stays.
                if (userInfo.getVipLevel() > 0) {
                    askTextView.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
                } else {
                    askTextView.setTextColor(getResources().getColor(R.color.ppx_text_title));
                }
            }
            // A reply count of 3 gives "共3位大神回答了此问题" and hides bottomView; a count of 0 shows
            // bottomView.
            answerTextView.setText(String.format("共%d位大神回答了此问题", answerItem.getReplyNum()));
            bottomView.setVisibility(answerItem.getReplyNum() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Uses appId and qaId as they stand when the base class calls this; later changes reach the
     * presenter only through onNewIntent.
     */
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this, appId, qaId);
    }

    /**
     * Disables the list's load-more behaviour.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_detail;
    }
}
