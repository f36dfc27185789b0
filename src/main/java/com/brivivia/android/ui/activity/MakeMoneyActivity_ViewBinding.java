/*
 * Connects MakeMoneyActivity to the views of its layout. The constructor looks up each view by
 * resource id, casts it to the expected widget type and stores it in a field of the activity. For
 * the eleven tappable views it also installs a debounced click listener that forwards to the
 * activity's onClick. Those eleven views are kept in this object's own fields so that unbind can
 * detach their listeners later. unbind is the only teardown: it nulls every field the constructor
 * set and clears every listener, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements butterknife's Unbinder, so the owner can release all of these bindings with one
 * unbind call when its views go away.
 */
public class MakeMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. unbind sets it to null first, so a null target also
     * marks the bindings as already cleared.
     */
    public MakeMoneyActivity target;
    /**
     * Each of these view fields keeps one clickable view only so that unbind can remove its
     * listener. The activity holds the same instance under its own field, cast to a narrower type.
     */
    public View questionView;
    public View shopView;
    public View saveMoneyCardView;
    public View daySignRuleView;
    public View signButtonView;
    public View newUserTaskView;
    public View returnTaskView;
    public View trialTaskView;
    public View everyDayTaskView;
    public View achievementTaskView;
    public View inviteTaskView;

    /**
     * Binds the views in layout order, so the view passed in must contain every id listed. Each
     * lookup names its target field (and method) in the description string, and the butterknife
     * helper puts that string in the exception it throws when an id is missing or the view has
     * another type.
     */
    public MakeMoneyActivity_ViewBinding(final MakeMoneyActivity makeMoneyActivity, View view) {
        this.target = makeMoneyActivity;
        makeMoneyActivity.mIvBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        // Clickable views are first found as plain View and then cast, so the same instance serves
        // both as the activity's typed field and as this binder's listener handle.
        View b11 = Utils.findRequiredView(view, R.id.tv_question, "field 'mTvQuestion' and method 'onClick'");
        makeMoneyActivity.mTvQuestion = Utils.castView(b11, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        this.questionView = b11;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been fully handled on the main thread, so a fast double tap reaches onClick once.
        // The flag is shared by all debounced views, so two different buttons tapped together also
        // yield a single call.
        b11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Every clickable view routes to the one onClick, which has to tell the source
                // apart by the view it is given, for example by its id.
                makeMoneyActivity.onClick(view2);
            }
        });
        makeMoneyActivity.mTvMyIntegral = Utils.findRequiredViewAsType(view, R.id.tv_my_integral, "field 'mTvMyIntegral'", TextView.class);
        View b12 = Utils.findRequiredView(view, R.id.layout_shop, "field 'mLayoutShop' and method 'onClick'");
        makeMoneyActivity.mLayoutShop = Utils.castView(b12, R.id.layout_shop, "field 'mLayoutShop'", ConstraintLayout.class);
        this.shopView = b12;
        b12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        View b13 = Utils.findRequiredView(view, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard' and method 'onClick'");
        makeMoneyActivity.mLayoutSaveMoneyCard = Utils.castView(b13, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard'", ConstraintLayout.class);
        this.saveMoneyCardView = b13;
        b13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        makeMoneyActivity.mTvDaySignDesc = Utils.findRequiredViewAsType(view, R.id.tv_day_sign_desc, "field 'mTvDaySignDesc'", TextView.class);
        View b14 = Utils.findRequiredView(view, R.id.tv_day_sign_rule, "field 'mTvDaySignRule' and method 'onClick'");
        makeMoneyActivity.mTvDaySignRule = Utils.castView(b14, R.id.tv_day_sign_rule, "field 'mTvDaySignRule'", TextView.class);
        this.daySignRuleView = b14;
        b14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        // The declared type is AvoidVerticalScrollRecycleView, so the layout must use that class
        // or castView throws.
        makeMoneyActivity.mSignRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_sign, "field 'mSignRecyclerView'", AvoidVerticalScrollRecycleView.class);
        View b15 = Utils.findRequiredView(view, R.id.btn_sign, "field 'mBtnSign' and method 'onClick'");
        makeMoneyActivity.mBtnSign = Utils.castView(b15, R.id.btn_sign, "field 'mBtnSign'", AlphaButton.class);
        this.signButtonView = b15;
        b15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        makeMoneyActivity.mLayoutSign = Utils.findRequiredViewAsType(view, R.id.layout_sign, "field 'mLayoutSign'", ConstraintLayout.class);
        View b16 = Utils.findRequiredView(view, R.id.iv_new_user_task, "field 'mIvNewUserTask' and method 'onClick'");
        makeMoneyActivity.mIvNewUserTask = Utils.castView(b16, R.id.iv_new_user_task, "field 'mIvNewUserTask'", ImageView.class);
        this.newUserTaskView = b16;
        b16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        makeMoneyActivity.mLayoutNewUserTask = Utils.findRequiredViewAsType(view, R.id.layout_new_user_task, "field 'mLayoutNewUserTask'", ConstraintLayout.class);
        View b17 = Utils.findRequiredView(view, R.id.iv_return_task, "field 'mIvReturnTask' and method 'onClick'");
        makeMoneyActivity.mIvReturnTask = Utils.castView(b17, R.id.iv_return_task, "field 'mIvReturnTask'", ImageView.class);
        this.returnTaskView = b17;
        b17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        makeMoneyActivity.mLayoutReturnTask = Utils.findRequiredViewAsType(view, R.id.layout_return_task, "field 'mLayoutReturnTask'", ConstraintLayout.class);
        View b18 = Utils.findRequiredView(view, R.id.iv_trial_task, "field 'mIvTrialTask' and method 'onClick'");
        makeMoneyActivity.mIvTrialTask = Utils.castView(b18, R.id.iv_trial_task, "field 'mIvTrialTask'", ImageView.class);
        this.trialTaskView = b18;
        b18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        View b19 = Utils.findRequiredView(view, R.id.iv_every_day_task, "field 'mIvEveryDayTask' and method 'onClick'");
        makeMoneyActivity.mIvEveryDayTask = Utils.castView(b19, R.id.iv_every_day_task, "field 'mIvEveryDayTask'", ImageView.class);
        this.everyDayTaskView = b19;
        b19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        View b20 = Utils.findRequiredView(view, R.id.iv_achievement_task, "field 'mIvAchievementTask' and method 'onClick'");
        makeMoneyActivity.mIvAchievementTask = Utils.castView(b20, R.id.iv_achievement_task, "field 'mIvAchievementTask'", ImageView.class);
        this.achievementTaskView = b20;
        b20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        View b21 = Utils.findRequiredView(view, R.id.iv_invite_task, "field 'mIvInviteTask' and method 'onClick'");
        makeMoneyActivity.mIvInviteTask = Utils.castView(b21, R.id.iv_invite_task, "field 'mIvInviteTask'", ImageView.class);
        this.inviteTaskView = b21;
        b21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                makeMoneyActivity.onClick(view2);
            }
        });
        // Container layouts such as this one get no listener, so taps on them are not routed to
        // onClick by this binder.
        makeMoneyActivity.mLayoutOtherTask = Utils.findRequiredViewAsType(view, R.id.layout_other_task, "field 'mLayoutOtherTask'", ConstraintLayout.class);
        makeMoneyActivity.mAppContentLayout = Utils.findRequiredViewAsType(view, R.id.app_content_layout, "field 'mAppContentLayout'", LinearLayout.class);
        makeMoneyActivity.mViewScroll = Utils.findRequiredViewAsType(view, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        // mViewStatus and mViewTitleGiftRedDot are kept as plain View, so the layout may use any
        // view class for them.
        makeMoneyActivity.mViewStatus = Utils.findRequiredView(view, R.id.view_status, "field 'mViewStatus'");
        makeMoneyActivity.mIvTitleGift = Utils.findRequiredViewAsType(view, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        makeMoneyActivity.mViewTitleGiftRedDot = Utils.findRequiredView(view, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'");
        makeMoneyActivity.mLayoutTitleGift = Utils.findRequiredViewAsType(view, R.id.layout_title_gift, "field 'mLayoutTitleGift'", AlphaFrameLayout.class);
        makeMoneyActivity.mTvTitleTextSubmit = Utils.findRequiredViewAsType(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        makeMoneyActivity.mLayoutRight = Utils.findRequiredViewAsType(view, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
        makeMoneyActivity.mLayoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        // The layout has to declare this view as a TimerTextView, or the cast fails at bind time.
        makeMoneyActivity.mTvTimer = Utils.findRequiredViewAsType(view, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        makeMoneyActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is read and then nulled before anything else. A repeated call therefore finds
        // null and throws instead of touching the views a second time.
        MakeMoneyActivity makeMoneyActivity = this.target;
        if (makeMoneyActivity != null) {
            this.target = null;
            // Nulling the activity's view fields lets the view tree be collected even if the
            // activity object outlives it. After this, any activity code that reads these fields
            // sees null.
            makeMoneyActivity.mIvBg = null;
            makeMoneyActivity.mTvQuestion = null;
            makeMoneyActivity.mTvMyIntegral = null;
            makeMoneyActivity.mLayoutShop = null;
            makeMoneyActivity.mLayoutSaveMoneyCard = null;
            makeMoneyActivity.mTvDaySignDesc = null;
            makeMoneyActivity.mTvDaySignRule = null;
            makeMoneyActivity.mSignRecyclerView = null;
            makeMoneyActivity.mBtnSign = null;
            makeMoneyActivity.mLayoutSign = null;
            makeMoneyActivity.mIvNewUserTask = null;
            makeMoneyActivity.mLayoutNewUserTask = null;
            makeMoneyActivity.mIvReturnTask = null;
            makeMoneyActivity.mLayoutReturnTask = null;
            makeMoneyActivity.mIvTrialTask = null;
            makeMoneyActivity.mIvEveryDayTask = null;
            makeMoneyActivity.mIvAchievementTask = null;
            makeMoneyActivity.mIvInviteTask = null;
            makeMoneyActivity.mLayoutOtherTask = null;
            makeMoneyActivity.mAppContentLayout = null;
            makeMoneyActivity.mViewScroll = null;
            makeMoneyActivity.mViewStatus = null;
            makeMoneyActivity.mIvTitleGift = null;
            makeMoneyActivity.mViewTitleGiftRedDot = null;
            makeMoneyActivity.mLayoutTitleGift = null;
            makeMoneyActivity.mTvTitleTextSubmit = null;
            makeMoneyActivity.mLayoutRight = null;
            makeMoneyActivity.mLayoutTitle = null;
            makeMoneyActivity.mTvTimer = null;
            makeMoneyActivity.mSwipeRefreshLayout = null;
            // Removing each listener drops the view's reference to the anonymous listener, which
            // holds the activity, before the handle itself is released.
            this.questionView.setOnClickListener(null);
            this.questionView = null;
            this.shopView.setOnClickListener(null);
            this.shopView = null;
            this.saveMoneyCardView.setOnClickListener(null);
            this.saveMoneyCardView = null;
            this.daySignRuleView.setOnClickListener(null);
            this.daySignRuleView = null;
            this.signButtonView.setOnClickListener(null);
            this.signButtonView = null;
            this.newUserTaskView.setOnClickListener(null);
            this.newUserTaskView = null;
            this.returnTaskView.setOnClickListener(null);
            this.returnTaskView = null;
            this.trialTaskView.setOnClickListener(null);
            this.trialTaskView = null;
            this.everyDayTaskView.setOnClickListener(null);
            this.everyDayTaskView = null;
            this.achievementTaskView.setOnClickListener(null);
            this.achievementTaskView = null;
            this.inviteTaskView.setOnClickListener(null);
            this.inviteTaskView = null;
        } else {
            // Reached on a second unbind, or if target was cleared some other way, since the field
            // is public.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
