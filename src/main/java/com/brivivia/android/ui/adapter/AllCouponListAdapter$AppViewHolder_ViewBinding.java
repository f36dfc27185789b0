/*
 * Connects each view field of an AllCouponListAdapter.AppViewHolder to its child view in the row
 * layout, and clears those fields again on unbind. The constructor looks up all six fields by
 * resource id and expected type, so a layout that lacks one of the ids, or holds a view of another
 * type there, fails when the row is bound and not on first use. The target field also records
 * whether the binding is still live, which lets unbind() succeed only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.container.CouponListHView;

public class AllCouponListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. unbind() sets it to null, and that is how a second
     * unbind() call is detected.
     */
    public AllCouponListAdapter.AppViewHolder target;

    public AllCouponListAdapter$AppViewHolder_ViewBinding(AllCouponListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        // The quoted string only names the field in the error raised when the id is missing or the
        // found view is not an ImageView.
        appViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        appViewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        appViewHolder.mTvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
        appViewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        appViewHolder.mCollectionList = Utils.findRequiredViewAsType(view, R.id.collection_list, "field 'mCollectionList'", CouponListHView.class);
        appViewHolder.mViewIndicator = Utils.findRequiredViewAsType(view, R.id.view_indicator, "field 'mViewIndicator'", HomeModuleIndicator.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AllCouponListAdapter.AppViewHolder appViewHolder = this.target;
        if (appViewHolder != null) {
            // Target is cleared before the fields, so the binding counts as released even though
            // the holder object itself lives on.
            this.target = null;
            appViewHolder.mIvAppIcon = null;
            appViewHolder.mTvGameName = null;
            appViewHolder.mTvClass = null;
            appViewHolder.mTvFileSize = null;
            appViewHolder.mCollectionList = null;
            appViewHolder.mViewIndicator = null;
            return;
        }
        // Reached on any unbind() after the first, because the first call left target null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
