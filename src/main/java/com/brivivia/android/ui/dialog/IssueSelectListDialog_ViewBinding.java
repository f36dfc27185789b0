/*
 * Connects an IssueSelectListDialog to its inflated layout. It finds the two buttons, the title
 * text and the picker by id, stores them in the dialog's fields, and sends both button clicks to
 * onViewClicked through debouncing listeners. Every lookup is required, so a missing view or a
 * view of the wrong type fails at bind time with the given description. unbind undoes this once; a
 * second call throws IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class IssueSelectListDialog_ViewBinding implements Unbinder {
    public IssueSelectListDialog target;

    public View cancelView;
    public View confirmView;

    public IssueSelectListDialog_ViewBinding(final IssueSelectListDialog target, View source) {
        this.target = target;

        View view;
        // The same View reference is also kept in cancelView, so unbind can detach its listener
        // after the dialog's field has been cleared.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
        cancelView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on a button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAppPvList = Utils.findRequiredViewAsType(source, R.id.app_pv_list, "field 'mAppPvList'", PickerView.class);
    }

    @Override
    public void unbind() {
        IssueSelectListDialog target = this.target;
        // Clearing target first makes unbind usable only once. The dialog's fields are then nulled
        // through the local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCancel = null;
        target.mTvTitlebarName = null;
        target.mBtnConfirm = null;
        target.mAppPvList = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
