/*
 * Connects eight clickable views of a MockMineFragment layout to the fragment's single
 * onClick(View) handler, and disconnects them again. The constructor finds each view by id in the
 * given root view, keeps it in a field and attaches a debouncing listener that forwards the tapped
 * view. Because every view goes to the same handler, the passed view is the only thing that tells
 * the taps apart. unbind may run once after construction: it drops the fragment reference,
 * detaches every listener and clears each field, and a second call throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MockMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the flag that the bindings are
     * still live.
     */
    public MockMineFragment target;
    /**
     * Each view field is kept only so unbind can remove that view's listener; all of them are null
     * after unbind.
     */
    public View headView;
    public View editView;
    public View settingView;
    public View loginButton;
    public View userAgreementLayout;
    public View giftLayout;
    public View userFeedbackLayout;
    public View voucherLayout;

    public MockMineFragment_ViewBinding(final MockMineFragment mockMineFragment, View view) {
        this.target = mockMineFragment;
        // findRequiredView fails instead of returning null when the id is absent from the layout;
        // the description string names the binding in that failure message.
        View head = Utils.findRequiredView(view, R.id.iv_head, "method 'onClick'");
        this.headView = head;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        head.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call this same handler and hand it the view that was tapped.
                mockMineFragment.onClick(v);
            }
        });
        View edit = Utils.findRequiredView(view, R.id.iv_edit, "method 'onClick'");
        this.editView = edit;
        edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mockMineFragment.onClick(v);
            }
        });
        View setting = Utils.findRequiredView(view, R.id.iv_setting, "method 'onClick'");
        this.settingView = setting;
        setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mockMineFragment.onClick(v);
            }
        });
        View login = Utils.findRequiredView(view, R.id.alpha_button_login, "method 'onClick'");
        this.loginButton = login;
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mockMineFragment.onClick(v);
            }
        });
        View feedback = Utils.findRequiredView(view, R.id.layout_user_feedback, "method 'onClick'");
        this.userFeedbackLayout = feedback;
        feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mockMineFragment.onClick(v);
            }
        });
        View agreement = Utils.findRequiredView(view, R.id.layout_user_agreement, "method 'onClick'");
        this.userAgreementLayout = agreement;
        agreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mockMineFragment.onClick(v);
            }
        });
        View voucher = Utils.findRequiredView(view, R.id.layout_voucher, "method 'onClick'");
        this.voucherLayout = voucher;
        voucher.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mockMineFragment.onClick(v);
            }
        });
        View gift = Utils.findRequiredView(view, R.id.layout_gift, "method 'onClick'");
        this.giftLayout = gift;
        gift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mockMineFragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run. Clearing the listeners also releases the
        // anonymous listeners, which capture the fragment.
        if (this.target != null) {
            this.target = null;
            this.headView.setOnClickListener(null);
            this.headView = null;
            this.editView.setOnClickListener(null);
            this.editView = null;
            this.settingView.setOnClickListener(null);
            this.settingView = null;
            this.loginButton.setOnClickListener(null);
            this.loginButton = null;
            this.userFeedbackLayout.setOnClickListener(null);
            this.userFeedbackLayout = null;
            this.userAgreementLayout.setOnClickListener(null);
            this.userAgreementLayout = null;
            this.voucherLayout.setOnClickListener(null);
            this.voucherLayout = null;
            this.giftLayout.setOnClickListener(null);
            this.giftLayout = null;
            return;
        }
        // A repeated unbind throws instead of being silently ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
