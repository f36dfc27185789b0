/*
 * Lets the user pick favourite game categories and themes and save them. The presenter loads the
 * options, and showPreferenceData fills two selectable lists with them. Save passes both
 * selections as JSON to the presenter, and onSaveSuccess closes the screen. When opened right
 * after registration, the back button is swapped for a skip action. Every exit, saved or skipped,
 * sends the sdkAction broadcast from onDestroy.
 */
package com.brivivia.android.ui.activity;

import app.analytics.EventTracker;
import app.sdk.ui.helper.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.config.ServerConfig;

import com.brivivia.android.common.entity.GamePreferenceInfo;

import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

import databinding.ActivityGamePreferenceBinding;

import app.presenter.GamePreferencePresenter;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

public class GamePreferenceActivity extends BaseTitleActivity<GamePreferencePresenter> implements GamePreferencePresenter.GamePreferenceView, View.OnClickListener {
    public ActivityGamePreferenceBinding binding;

    /**
     * Created in onCreate over the content area; shows loading, dismisses it, or shows a retry
     * action on error.
     */
    public StatusViewHelper loadingHelper;

    /**
     * Title-bar right button, used only in the registration flow.
     */
    public AlphaButton skipButton;

    /**
     * True when the intent has IS_FROM_REG set; false by default.
     */
    public boolean fromRegister = false;

    @Override
    public void getIntentData() {
        fromRegister = getIntent().getBooleanExtra("IS_FROM_REG", false);
    }

    @Override
    public GamePreferencePresenter createPresenter() {
        return new GamePreferencePresenter(this);
    }

    @Override
    public int getLayoutId() {
        // The content view comes from the binding.
        setContentView(getContentView());
        // Returning 0 means no layout resource id is given here, since the view was already set
        // above.
        return 0;
    }

    public View getContentView() {
        // binding is assigned only here, so every use of binding depends on this having run first.
        binding = ActivityGamePreferenceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("游戏偏好");

        skipButton = findViewById(ResIds.IdRes.titleRightButton);
        // After registration the user can't go back, only skip; the title button becomes plain
        // text with no background, and the presenter is told about this flow.
        if (fromRegister) {
            setBackVisible(false);
            skipButton.setText("跳过");
            skipButton.setTextSize(16);
            skipButton.setBackground(null);
            skipButton.setTextColor(getResources().getColor(ResIds.ColorRes.titleActionText));
            skipButton.setOnClickListener(this);
            skipButton.setVisibility(View.VISIBLE);
            if (presenter != null) {
                presenter.onFromRegister();
            }
        } else {
            setBackVisible(true);
            skipButton.setVisibility(View.GONE);
        }

        // The tip comes from server config as HTML; null or empty hides the tips area.
        if (!TextUtils.isEmpty(ServerConfig.gamePreferenceTip)) {
            binding.layoutTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(Html.fromHtml(ServerConfig.gamePreferenceTip));
        } else {
            binding.layoutTips.setVisibility(View.GONE);
        }
        binding.rvGameClass.setHasFixedSize(false);
        // Nested scrolling is turned off on both lists so they scroll with the outer page, not on
        // their own.
        binding.rvGameClass.setNestedScrollingEnabled(false);
        binding.rvGameTag.setHasFixedSize(false);
        binding.rvGameTag.setNestedScrollingEnabled(false);
        // Built before loadData so the loading and error callbacks have a helper to use.
        loadingHelper = new StatusViewHelper(binding.layoutContent);
        binding.btnSave.setOnClickListener(this);
        presenter.loadData();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSave) {
            String gameClassify = binding.rvGameClass.getOnSelectedListJson();
            String appTags = binding.rvGameTag.getOnSelectedListJson();

            // Both lists need a selection; an empty JSON string for either one blocks the save
            // with a toast and nothing is sent.
            if (TextUtils.isEmpty(gameClassify) || TextUtils.isEmpty(appTags)) {
                ToastUtil.show("请先选择游戏分类和题材");
                return;
            }

            if (presenter != null) {
                presenter.savePreference(gameClassify, appTags);
            }
            // Logged only after both selections passed the check, whether or not a presenter was
            // there to save.
            EventTracker.logEvent("NEW_ACTION_CLICK_GAME_PREFE_SAVA");
        } else if (v == skipButton) {
            // Skip closes the screen without saving; onDestroy still broadcasts.
            EventTracker.logEvent("NEW_ACTION_CLICK_GAME_PREFE_SKIP");
            finish();
        }

    }

    @Override
    public void showPreferenceData(GamePreferenceInfo data) {
        // Results arriving after the activity is no longer alive are dropped, so views are not
        // touched.
        if (!AppUtils.isAlive(this)) {
            return;
        }

        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
        // Class and tag lists fill independently from one response.
        binding.rvGameClass.setDatas(data.getClassList());
        binding.rvGameTag.setDatas(data.getTagList());
    }

    @Override
    public void showLoading() {
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    public void showLoadError() {
        // A finishing screen gets no retry UI.
        if (isFinishing()) {
            return;
        }

        // Retry just calls loadData again, which goes back through showLoading and then either
        // showPreferenceData or this method.
        loadingHelper.showAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Sent on every destroy, whether after a save, a skip or a back press.
        BroadcastUtils.sendBroadcast(new Intent(Actions.sdkAction));
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.show("保存成功");
        // Closing here leads to onDestroy, which sends the broadcast.
        finish();
    }


}
