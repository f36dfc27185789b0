/*
 * Connects ReportDiscountActivity to its layout. The constructor looks up each required view in
 * source, assigns it to the activity's fields, and routes clicks on the submit button and the
 * service layout to onViewClicked through DebouncingOnClickListener. unbind reverses all of this
 * by clearing the fields and listeners, and it may run only once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class ReportDiscountActivity_ViewBinding implements Unbinder {

    public ReportDiscountActivity target;

    /**
     * Kept so that unbind can remove the listeners: view1 is the submit button and view2 the
     * service layout.
     */
    public View view2;
    public View view1;

    public ReportDiscountActivity_ViewBinding(final ReportDiscountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or of another type, and the
        // description string names the field in that error.
        target.mEtAppName = Utils.findRequiredViewAsType(source, R.id.et_app_name, "field 'mEtAppName'", EditText.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'mEtPlatform'", EditText.class);
        target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
        target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view1 = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view1, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit
        // reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2 = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportDiscountActivity target = this.target;
        // A second call finds target already null and throws. target is cleared before the fields,
        // so any later call fails at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtAppName = null;
        target.mEtAccount = null;
        target.mEtPlatform = null;
        target.mEtUrl = null;
        target.mEtDiscount = null;
        target.mEtContact = null;
        target.mRecyclerView = null;
        target.mBtnSubmit = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
