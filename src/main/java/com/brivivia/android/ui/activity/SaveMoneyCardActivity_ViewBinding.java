/*
 * Connects SaveMoneyCardActivity's view fields to views found under the given root, and routes the
 * buy and get button clicks to the activity's onClick. The two clickable views are also kept here,
 * because unbind clears the activity's fields first and still needs these references to detach
 * their listeners. After unbind the binding is spent, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveMoneyCardActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is set to null in unbind, and that null marks the bindings as
     * cleared.
     */
    public SaveMoneyCardActivity target;

    /**
     * Kept separately from the target's fields so their click listeners can still be removed after
     * those fields are nulled.
     */
    public View buyClickView;
    public View getClickView;

    public SaveMoneyCardActivity_ViewBinding(SaveMoneyCardActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is not in the layout, and the error message names
        // the field that needed it.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
        target.mTvStateTips = Utils.findRequiredViewAsType(source, R.id.tv_state_tips, "field 'mTvStateTips'", TextView.class);
        target.mViewCollectionCardList = Utils.findRequiredViewAsType(source, R.id.view_collection_card_list, "field 'mViewCollectionCardList'", SaveMoneyCardHView.class);
        target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
        target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvTipsTag = Utils.findRequiredViewAsType(source, R.id.tv_tips_tag, "field 'mTvTipsTag'", TextView.class);
        // One lookup serves both the mBtnBuy field and the click source; castView also checks that
        // the view is an AlphaButton.
        View btnBuyView = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
        target.mBtnBuy = Utils.castView(btnBuyView, R.id.btn_buy, "field 'mBtnBuy'", AlphaButton.class);
        buyClickView = btnBuyView;
        // DebouncingOnClickListener ignores further clicks until the main thread posts back, so a
        // fast double tap does not open two buy dialogs.
        btnBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View btnGetView = Utils.findRequiredView(source, R.id.btn_get, "field 'mBtnGet' and method 'onClick'");
        target.mBtnGet = Utils.castView(btnGetView, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
        getClickView = btnGetView;
        // The same debouncing keeps a double tap from sending two receive requests.
        btnGetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    }

    @Override
    public void unbind() {
        SaveMoneyCardActivity target = this.target;
        // The target is nulled below before anything else, so a second unbind fails here instead
        // of touching cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mViewScroll = null;
        target.mViewContent = null;
        target.mIvHead = null;
        target.mTvNickname = null;
        target.mTvAccount = null;
        target.mIvGrade = null;
        target.mTvStateTips = null;
        target.mViewCollectionCardList = null;
        target.mLayoutUserInfo = null;
        target.mLayoutHeader = null;
        target.mTvRemainTime = null;
        target.mTvTips = null;
        target.mTvTipsTag = null;
        target.mBtnBuy = null;
        target.mBtnGet = null;
        target.mTvRule = null;

        // Removing the listeners means the buttons no longer hold a reference to the activity.
        buyClickView.setOnClickListener(null);
        buyClickView = null;

        getClickView.setOnClickListener(null);
        getClickView = null;
    }
}
