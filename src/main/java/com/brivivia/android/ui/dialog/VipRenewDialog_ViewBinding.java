/*
 * Wires VipRenewDialog's cancel and confirm buttons to its onViewClicked. No view fields are
 * stored on the dialog; the two views are kept here only so unbind can detach their listeners.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipRenewDialog_ViewBinding implements Unbinder {
    public VipRenewDialog target;

    public View viewBtnCancel;
    public View viewBtnConfirm;

    public VipRenewDialog_ViewBinding(VipRenewDialog target, View source) {
        this.target = target;

        View view;
        // This text appears in the exception ButterKnife raises if btn_cancel is absent from the
        // source view.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewBtnCancel = view;
        // Debouncing suppresses rapid repeat clicks before they reach the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipRenewDialog target = this.target;
        // Unbinding twice is rejected; target is cleared before the listeners are removed, so this
        // check catches any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
