/*
 * Connects the nine view fields of an AppGiftListAdapter.AppViewHolder to the views in the gift
 * row layout, and nulls them again on unbind. Eight fields are looked up by id and cast to their
 * declared type. The divider is fetched as a plain View, so any view type is accepted there. A
 * missing id, or a view of the wrong type, stops binding at once with an error naming the field.
 * The target field marks the binding as live, so unbind() works once and throws on any later call.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.GiftListVView;

public class AppGiftListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind(), which turns every later unbind()
     * into an IllegalStateException.
     */
    public AppGiftListAdapter.AppViewHolder target;

    public AppGiftListAdapter$AppViewHolder_ViewBinding(AppGiftListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        // The string argument only labels the field in the error raised when the lookup or the
        // cast fails.
        appViewHolder.mTvClassName = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        appViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        appViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        appViewHolder.mLayoutGiftNum = Utils.findRequiredViewAsType(view, R.id.layout_gift_num, "field 'mLayoutGiftNum'", LinearLayout.class);
        appViewHolder.mTvGiftNum = Utils.findRequiredViewAsType(view, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
        appViewHolder.mIvExpandArrow = Utils.findRequiredViewAsType(view, R.id.iv_expand_arrow, "field 'mIvExpandArrow'", ImageView.class);
        appViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", TextView.class);
        appViewHolder.mCollectionGiftList = Utils.findRequiredViewAsType(view, R.id.collection_gift_list, "field 'mCollectionGiftList'", GiftListVView.class);
        // Uses findRequiredView with no type check, because the field is declared as a plain View.
        appViewHolder.mViewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AppGiftListAdapter.AppViewHolder appViewHolder = this.target;
        if (appViewHolder != null) {
            // The target is dropped first, then each view reference, so the holder no longer
            // points into the released layout.
            this.target = null;
            appViewHolder.mTvClassName = null;
            appViewHolder.mIvAppIcon = null;
            appViewHolder.mTvAppName = null;
            appViewHolder.mLayoutGiftNum = null;
            appViewHolder.mTvGiftNum = null;
            appViewHolder.mIvExpandArrow = null;
            appViewHolder.mBtnMagic = null;
            appViewHolder.mCollectionGiftList = null;
            appViewHolder.mViewDivider = null;
            return;
        }
        // Thrown when the bindings were already cleared by an earlier unbind().
        throw new IllegalStateException("Bindings already cleared.");
    }
}
