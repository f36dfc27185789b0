/*
 * Binds the text, delete icon and divider views of PopLoginAccountsAdapter.ViewHolder to an
 * inflated row, and clears them on unbind. Lookups throw with the field name when an id is missing
 * or the view type does not match; the divider accepts any View. A second unbind throws because
 * target is already null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class PopLoginAccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind.
     */
    public PopLoginAccountsAdapter.ViewHolder target;

    public PopLoginAccountsAdapter$ViewHolder_ViewBinding(PopLoginAccountsAdapter.ViewHolder viewHolder, View view) {
        target = viewHolder;
        viewHolder.mTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'mTv'", TextView.class);
        viewHolder.mIvDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        viewHolder.mViewDivider = Utils.findRequiredView(view, R.id.ppx_view_divider, "field 'mViewDivider'");
    }

    @Override
    public void unbind() {
        PopLoginAccountsAdapter.ViewHolder viewHolder = target;
        if (viewHolder != null) {
            target = null;
            viewHolder.mTv = null;
            viewHolder.mIvDelete = null;
            viewHolder.mViewDivider = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
