/*
 * Shows a list of game activities, either as a notice popup or as an ordinary page, with an
 * optional banner image and a "don't show again" checkbox. launchNotice starts it from the top
 * activity with REQUEST_TYPE 1001, which isOpenedAsNotice later tests. After the first load,
 * refresh, delete or list refresh, finishIfEmpty closes the page if it was opened as a notice and
 * the list is empty; this check runs only once. NoticeTracker.onNoticeClosed is reported from
 * onPause when the activity is finishing, or from onDestroy if onPause did not report it.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;
import app.sdk.utils.NoticeTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

import app.sdk.utils.ImageLoader;
import app.sdk.utils.NoticePreferences;
import com.brivivia.android.R;

import java.util.List;

import com.brivivia.sdk.ui.adapter.GameActivityListAdapter;

import app.activity.ActivityStack;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.sdk.callback.AppContext;
import app.sdk.utils.AppConfigManager;

import com.brivivia.sdk.common.base.list.PageData;

import app.base.ui.BaseListAdapter;

/**
 * 游戏活动公告页
 */
public class GameActivityNoticeActivity extends BaseSideListActivity<CommonListPresenter<GameActivityInfo>, GameActivityInfo> {
    public ImageLoader imageLoader;
    // 活动图片布局
    public View bannerContainer = null;
    // 活动图片
    public ImageView bannerImage = null;
    // 不再显示
    public CheckBox dontShowCheckBox = null;
    // 关闭按钮
    public View closeButton2 = null;
    // 列表适配器
    public GameActivityListAdapter listAdapter = new GameActivityListAdapter();
    /**
     * Set in onPause once the activity is finishing, so onDestroy does not report the close a
     * second time.
     */
    public boolean finishing = false;
    /**
     * Lets finishIfEmpty act only on its first call.
     */
    public boolean needsCheck = true;

    public static void launchNotice() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Falls back to AppContext's current activity when the stack has none; with neither
        // available, nothing is launched.
        if (activity == null) {
            activity = AppContext.getCurrentActivity();
            if (activity == null) return;
        }

        Intent intent = new Intent(activity, GameActivityNoticeActivity.class);
        // 1001 marks a notice launch, and isOpenedAsNotice compares against this value.
        intent.putExtra("REQUEST_TYPE", 1001);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader();

        // 活动图片
        bannerContainer = findViewById(R.id.flgamesdk_layout_image);
        bannerImage = (ImageView) findViewById(R.id.flgamesdk_iv_banner_image);
        // 不再显示
        dontShowCheckBox = (CheckBox) findViewById(R.id.flgamesdk_cb_dont_show);
        // 关闭按钮
        closeButton2 = findViewById(R.id.flgamesdk_iv_close_2);
        dontShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written on every toggle, so unticking the box clears it again.
                NoticePreferences.getInstance().setDontShowNotice(isChecked);
            }
        });
        // 点击关闭按钮
        closeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after the views above are bound, because it sets their visibility and click
        // handler.
        showBannerImage();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.flgamesdk_activity_game_notice;
    }

    @Override
    public BaseListAdapter<GameActivityInfo, ?> createAdapter() {
        return listAdapter;
    }

    @Override
    public CommonListPresenter<GameActivityInfo> createPresenter() {
        return new CommonListPresenter<>(this, GameActivityInfo.class, 814, true);
    }

    @Override
    public void onItemClick(int index, GameActivityInfo item) {
        // Items without jump info ignore the click.
        if (item.getJumpInfo() != null) {
            ContactUtils.openJumpUrl(item.getJumpInfo());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the close only when onPause has not already done so.
        if (!finishing) {
            NoticeTracker.onNoticeClosed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            finishing = true;
            NoticeTracker.onNoticeClosed();
        }
    }

    @Override
    public void onDataLoaded(PageData<GameActivityInfo> pageData, boolean isRefresh) {
        // Each of these four hooks calls super first so the adapter holds the new data before
        // finishIfEmpty inspects it.
        super.onDataLoaded(pageData, isRefresh);
        finishIfEmpty();
    }

    @Override
    public void onDataRefreshed(PageData<GameActivityInfo> pageData, boolean isRefresh) {
        super.onDataRefreshed(pageData, isRefresh);
        finishIfEmpty();
    }

    @Override
    public void deleteItem(int index) {
        super.deleteItem(index);
        finishIfEmpty();
    }

    @Override
    public void refreshList() {
        super.refreshList();
        finishIfEmpty();
    }

    // 显示活动大图公告
    public final void showBannerImage() {
        final OtherConfigInfo config = AppConfigManager.getInstance().getOtherConfig();
        if (config == null || TextUtils.isEmpty(config.getRecommendActImageUrl()) ||
                config.getRecommendActJump() == null) {
            // Both the image URL and a jump target are required; otherwise the banner container is
            // hidden.
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            imageLoader.load(bannerImage, R.drawable.flgamesdk_image_banner, R.drawable.flgamesdk_image_banner,
                    config.getRecommendActImageUrl());
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactUtils.openJumpUrl(config.getRecommendActJump());
                }
            });
        }
    }

    public final boolean isOpenedAsNotice() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to -1, so intents without it do not count as notice
            // launches.
            int requestType = intent.getIntExtra("REQUEST_TYPE", -1);
            return (requestType == 1001);
        }
        return false;
    }

    // 作为公告打开且首次加载无数据时关闭页面
    public final void finishIfEmpty() {
        if (!needsCheck) {
            return;
        }
        // Cleared before the list is inspected, so a non-empty first result turns off later
        // checks, and deleting down to zero afterwards will not close the page.
        needsCheck = false;
        List<GameActivityInfo> items = listAdapter.getData();
        // For example, a notice launch whose first load returns zero items finishes, while the
        // same empty data opened normally stays on screen.
        if ((items == null || items.size() <= 0) && isOpenedAsNotice()) {
            finish();
        }
    }
}
