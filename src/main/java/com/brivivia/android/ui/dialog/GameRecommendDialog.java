/*
 * Shows one recommended game, with its icon, name, type, package size, score and a horizontal row
 * of gift bags, all read from the GameRecommendInfo passed to the constructor. Tapping the content
 * area, the gift list or any gift item opens the game's detail page through AppDetailLauncher and
 * closes the dialog. The close icon logs an event, dismisses and then tells GameRecommendManager.
 * The checkbox stores the no-reminder choice in AppSettings. Every way out goes through the
 * overridden dismiss, which clears the shared GameRecommendManager.showing flag.
 */
package com.brivivia.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.ui.adapter.GameRecommendGiftAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.bumptech.glide.Glide;

import app.home.AppDetailLauncher;
import app.home.AppSettings;
import app.home.GameRecommendManager;

import app.analytics.EventTracker;

import app.util.AppUtils;

import app.sdk.utils.DisplayUtils;

import java.util.List;

public class GameRecommendDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_close)
    public View mIvClose;

    @BindView(R.id.layout_content)
    public View mLayoutContent;

    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;

    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;

    @BindView(R.id.tv_type)
    public TextView mTvType;

    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;

    @BindView(R.id.iv_score)
    public View mIvScore;

    @BindView(R.id.tv_score)
    public TextView mTvScore;

    @BindView(R.id.rv_gift_bag)
    public RecyclerView mRvGift;

    @BindView(R.id.cb_no_reminder)
    public CheckBox mCbNoReminder;

    /**
     * May be null, and so may its AppInfo; both onCreate and dismissIfReady check each one before
     * using it.
     */
    public final GameRecommendInfo recommendInfo;

    /**
     * Created only in onCreate, and only once recommendInfo and its AppInfo are both non-null;
     * otherwise it stays null.
     */
    public GameRecommendGiftAdapter giftAdapter;

    public GameRecommendDialog(Context context, GameRecommendInfo recommendInfo) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.recommendInfo = recommendInfo;
    }

    public final LinearLayoutManager createHorizontalLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * Opens the detail page for the app id and then dismisses. If recommendInfo or its AppInfo is
     * null it returns at once, so the dialog stays open and nothing is launched.
     */
    public final void dismissIfReady() {
        if (recommendInfo == null) {
            return;
        }
        AppInfo appInfo = recommendInfo.getAppInfo();
        if (appInfo == null) {
            return;
        }
        AppDetailLauncher.launchAppDetail(appInfo.getAppId());
        boolean ret = true;
        if (ret) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Clears the shared showing flag before the window closes. A back-key cancel also passes
        // through here, because Dialog.cancel calls dismiss.
        GameRecommendManager.showing = false;

        super.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_dialog_game_recommend);

        // Taps outside the window are ignored, so the dialog closes only by the back key, the
        // close icon or a tap that reaches dismissIfReady.
        setCanceledOnTouchOutside(false);

        // Fills the @BindView fields from the content set just above, so it must come after
        // setContentView.
        ButterKnife.bind(this);

        // Wired before the null checks so the dialog can still be closed when there is no data to
        // show.
        mIvClose.setOnClickListener(this);

        // An early return here leaves the layout's default content and attaches no other
        // listeners, so only the close icon responds.
        if (recommendInfo == null) {
            return;
        }

        AppInfo appInfo = recommendInfo.getAppInfo();

        if (appInfo == null) {
            return;
        }

        // 礼包
        mRvGift.setHasFixedSize(false);
        mRvGift.setFocusable(false);

        mRvGift.setLayoutManager(createHorizontalLayoutManager());

        giftAdapter = new GameRecommendGiftAdapter(false, DisplayUtils.dpToPx(13));
        mRvGift.setAdapter(giftAdapter);

        // 游戏信息
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvGameIcon);

        mTvGameName.setText(appInfo.getAppName());
        mTvType.setText(appInfo.getMargeName());

        // A size under 1 byte, for example 0, hides the label; the text is still set below, so it
        // is ready if the label is shown again.
        if (appInfo.getPackageBytes() < 1) {
            mTvFileSize.setVisibility(View.GONE);
        } else {
            mTvFileSize.setVisibility(View.VISIBLE);
        }

        mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));

        // 评分
        ScoreInfo scoreInfo = appInfo.getStarInfo();
        if (scoreInfo != null) {
            String score = scoreInfo.getAScore();

            mTvScore.setText(score + "分");

            // A non-empty score below 8.5 hides both the score text and its icon. An empty score,
            // or one of 8.5 or above, shows them; for example "8.2" hides and "9.0" shows.
            if (!TextUtils.isEmpty(score) && Float.parseFloat(score) < 8.5) {
                mTvScore.setVisibility(View.GONE);
                mIvScore.setVisibility(View.GONE);
            } else {
                mTvScore.setVisibility(View.VISIBLE);
                mIvScore.setVisibility(View.VISIBLE);
            }

        } else {
            mTvScore.setVisibility(View.GONE);
            mIvScore.setVisibility(View.GONE);
        }

        // 礼包
        List<GameRecommendGiftInfo> act = recommendInfo.getGiftList();
        // A null or empty gift list hides the row, and the adapter is left empty.
        if (act == null || act.size() == 0) {
            mRvGift.setVisibility(View.GONE);
        } else {
            mRvGift.setVisibility(View.VISIBLE);

            // Clearing first makes the new list replace any items the adapter already holds
            // instead of adding to them.
            giftAdapter.getData().clear();
            giftAdapter.addAllData(act);
        }

        mLayoutContent.setOnClickListener(this);
        mRvGift.setOnClickListener(this);
        mCbNoReminder.setOnCheckedChangeListener(this);

        // Any gift item leads to the same detail page as the content area; the position and item
        // are not used.
        giftAdapter.setOnItemClickListener((position, data) -> dismissIfReady());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EventTracker.logEvent("NEW_ACTION_CLICK_GAME_REC_DIALOG_DNOT_SHOW");
        // Runs on every toggle, both on and off, so the stored setting always matches the
        // checkbox.
        AppSettings.getInstance().setNoReminder(isChecked);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvClose) {
            EventTracker.logEvent("NEW_ACTION_CLICK_GAME_REC_DIALOG_CLOSE");
            // dismiss runs first, so GameRecommendManager.showing is already false when
            // onDialogClosed is called.
            dismiss();
            GameRecommendManager.onDialogClosed();
            return;
        }

        // Only the content area and the gift list reach this branch, because they and the close
        // icon are the only views given this listener.
        if (v == mLayoutContent || v == mRvGift) {
            EventTracker.logEvent("NEW_ACTION_CLICK_GAME_REC_DIALOG_GO");
            dismissIfReady();
        }

    }
}
