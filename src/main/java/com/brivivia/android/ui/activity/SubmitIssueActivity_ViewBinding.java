/*
 * Butter Knife view binding for SubmitIssueActivity: the constructor finds the scroll view, submit
 * button and recycler in the given root view and writes them into the activity's fields. It also
 * routes submit clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling those fields and detaching the listener. It works only once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class SubmitIssueActivity_ViewBinding implements Unbinder {
    public SubmitIssueActivity target;
    /**
     * Holds the submit button view only so unbind can detach its click listener.
     */
    public View viewBtnSubmit;

    public SubmitIssueActivity_ViewBinding(final SubmitIssueActivity submitIssueActivity, View view) {
        this.target = submitIssueActivity;
        submitIssueActivity.mViewScroll = Utils.findRequiredViewAsType(view, R.id.view_scroll, "field 'mViewScroll'", ScrollView.class);
        // Looked up once and used both as the typed button field and as the click target, so the
        // error message names both the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        submitIssueActivity.mBtnSubmit = Utils.castView(findRequiredView, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
        this.viewBtnSubmit = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                submitIssueActivity.onViewClicked(view2);
            }
        });
        submitIssueActivity.mViewRecycler = Utils.findRequiredViewAsType(view, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubmitIssueActivity submitIssueActivity = this.target;
        if (submitIssueActivity != null) {
            this.target = null;
            submitIssueActivity.mViewScroll = null;
            submitIssueActivity.mBtnSubmit = null;
            submitIssueActivity.mViewRecycler = null;
            // The listener is removed before the reference is dropped so the view no longer calls
            // back into the activity.
            this.viewBtnSubmit.setOnClickListener(null);
            this.viewBtnSubmit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
