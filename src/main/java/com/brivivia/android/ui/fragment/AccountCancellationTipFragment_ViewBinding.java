/*
 * Routes clicks on the tip fragment's btn_cancel and btn_next into onViewClicked through
 * debouncing listeners. The fragment's own views come from its view binding, so no fields are set
 * on it here. The two views are kept only so unbind can detach their listeners, and unbind works
 * once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountCancellationTipFragment_ViewBinding implements Unbinder {
    public AccountCancellationTipFragment target;

    public View viewBtnCancel;
    public View viewBtnNext;

    public AccountCancellationTipFragment_ViewBinding(final AccountCancellationTipFragment target,
                                                      View source) {
        this.target = target;

        View view;
        // ButterKnife raises an error naming onViewClicked if btn_cancel is missing from the
        // source view.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountCancellationTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw at the check above.
        this.target = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
