/*
 * Binds the done button of the role selection screen and sends its clicks to the activity's
 * no-argument onViewClicked. The button is kept here as well, so unbind can detach its listener
 * after nulling the activity field. A repeated unbind finds no target and throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SelectRoleListActivity_ViewBinding implements Unbinder {
    public SelectRoleListActivity target;
    public View btnDoneView;

    public SelectRoleListActivity_ViewBinding(final SelectRoleListActivity selectRoleListActivity, View view) {
        this.target = selectRoleListActivity;
        View btnDone = Utils.findRequiredView(view, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
        selectRoleListActivity.mBtnDone = Utils.castView(btnDone, R.id.btn_done, "field 'mBtnDone'", TextView.class);
        this.btnDoneView = btnDone;
        // The clicked view is dropped because onViewClicked takes no argument; debouncing stops a
        // quick double tap from sending the done broadcast twice.
        btnDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                selectRoleListActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectRoleListActivity selectRoleListActivity = this.target;
        if (selectRoleListActivity != null) {
            this.target = null;
            selectRoleListActivity.mBtnDone = null;
            // Clearing the listener releases the anonymous listener's hold on the activity.
            this.btnDoneView.setOnClickListener(null);
            this.btnDoneView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
