/*
 * Binds AccountCancellationResultFragment to its layout. btn_complete goes into mBtnComplete and
 * forwards debounced clicks to onViewClicked, and tv_content goes into mTvContent. unbind clears
 * the fields, detaches the listener and throws if called a second time.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountCancellationResultFragment_ViewBinding implements Unbinder {
    public AccountCancellationResultFragment target;

    public View viewBtnComplete;

    public AccountCancellationResultFragment_ViewBinding(final AccountCancellationResultFragment target,
                                                         View source) {
        this.target = target;

        View view;
        // ButterKnife throws if btn_complete is absent, naming the field and method from this
        // text.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
        target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
        viewBtnComplete = view;
        // The debouncing listener drops rapid repeat taps, so one double tap does not request
        // closePage twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountCancellationResultFragment target = this.target;
        // target marks whether unbinding has happened: it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnComplete = null;
        target.mTvContent = null;

        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
    }
}
