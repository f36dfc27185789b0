/*
 * Binds the ranking fragment's bottom-bar views by id, then clears those fields again on unbind,
 * holding the fragment it was built for until then.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class UserRankingListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which marks the bindings as cleared.
     */
    public UserRankingListFragment target;

    /**
     * Looks up the views by id and assigns them to the fragment fields; lookups are done through
     * Utils.
     */
    public UserRankingListFragment_ViewBinding(UserRankingListFragment target, View source) {
        this.target = target;
        target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mIvMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'mIvMyIcon'", ImageView.class);
        target.mTvMySort = Utils.findRequiredViewAsType(source, R.id.tv_my_sort, "field 'mTvMySort'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserRankingListFragment target = this.target;
        // Nulling target before the fields makes a second unbind throw instead of quietly clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLayoutBottom = null;
        target.mIvMyIcon = null;
        target.mTvMySort = null;
        target.mTvTotal = null;
    }
}
