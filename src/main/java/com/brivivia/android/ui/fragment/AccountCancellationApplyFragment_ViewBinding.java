/*
 * Binds AccountCancellationApplyFragment to its layout. The apply button is stored in mBtnApply
 * with a debounced click that calls onViewClicked, and tv_content is stored as mTvContent with no
 * listener. unbind clears both fields and the listener, and may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountCancellationApplyFragment_ViewBinding implements Unbinder {
    public AccountCancellationApplyFragment target;

    public View viewBtnApply;

    public AccountCancellationApplyFragment_ViewBinding(final AccountCancellationApplyFragment target, View source) {
        this.target = target;

        View view;
        // Fails with ButterKnife's exception if btn_apply is missing; this text names the field
        // and method for that message.
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
        target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", Button.class);
        viewBtnApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Looks up and casts in one step; a missing view, or one that is not a TextView, raises an
        // error.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountCancellationApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnApply = null;
        target.mTvContent = null;

        viewBtnApply.setOnClickListener(null);
        viewBtnApply = null;
    }
}
