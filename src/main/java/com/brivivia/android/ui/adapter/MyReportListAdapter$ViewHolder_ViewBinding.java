/*
 * Binds the six report-row text views of MyReportListAdapter.ViewHolder to the views in an
 * inflated row, and clears them again on unbind. The constructor looks up each view by id and
 * casts it to TextView. ButterKnife's Utils throws if an id is missing or holds another view type,
 * and puts the quoted field name in the message. unbind may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MyReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Tells unbind which holder to clear; it becomes null once unbind has run.
     */
    public MyReportListAdapter.ViewHolder target;

    public MyReportListAdapter$ViewHolder_ViewBinding(MyReportListAdapter.ViewHolder viewHolder, View view) {
        target = viewHolder;
        viewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        viewHolder.mTvAccount = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        viewHolder.mTvPlatform = Utils.findRequiredViewAsType(view, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
        viewHolder.mTvUrl = Utils.findRequiredViewAsType(view, R.id.tv_url, "field 'mTvUrl'", TextView.class);
        viewHolder.mTvDiscount = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        viewHolder.mTvContact = Utils.findRequiredViewAsType(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    }

    @Override
    public void unbind() {
        MyReportListAdapter.ViewHolder viewHolder = target;
        if (viewHolder != null) {
            target = null;
            viewHolder.mTvAppName = null;
            viewHolder.mTvAccount = null;
            viewHolder.mTvPlatform = null;
            viewHolder.mTvUrl = null;
            viewHolder.mTvDiscount = null;
            viewHolder.mTvContact = null;
            return;
        }
        // A second call finds target already null and fails here instead of clearing the fields
        // twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
