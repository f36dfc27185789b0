/*
 * Connects the fragment's next button and get-code view to its onClick through debouncing
 * listeners, and removes them again in unbind. The constructor must run against the inflated view
 * before any clicks arrive, and unbind may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;

public class AccountCancellationVerifyFragment_ViewBinding implements Unbinder {
    public AccountCancellationVerifyFragment target;
    public View nextView;
    public View getCodeView;

    /**
     * Both ids call the same onClick, which tells them apart by view id.
     */
    public AccountCancellationVerifyFragment_ViewBinding(final AccountCancellationVerifyFragment target, View source) {
        this.target = target;
        // findRequiredView fails if the id is missing from source, so both views must be in the
        // layout.
        View view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        this.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramView) {
                target.onClick(paramView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
        this.getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramView) {
                target.onClick(paramView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first one.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the listeners stops later clicks from reaching the fragment.
            this.nextView.setOnClickListener(null);
            this.nextView = null;
            this.getCodeView.setOnClickListener(null);
            this.getCodeView = null;
        }
    }
}
