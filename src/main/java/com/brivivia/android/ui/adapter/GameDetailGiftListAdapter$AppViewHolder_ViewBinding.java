/*
 * Wires the nine views of a gift row holder to their layout ids, and later clears them. The
 * constructor looks up each view in the inflated row and assigns it to the matching public field
 * of the holder. unbind drops the holder and nulls every field, and calling it again throws
 * because the holder has already been cleared.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class GameDetailGiftListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public GameDetailGiftListAdapter.AppViewHolder target;

    public GameDetailGiftListAdapter$AppViewHolder_ViewBinding(GameDetailGiftListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        // The get/copy button is looked up as the custom AlphaButton type, so the row layout must
        // declare that class at btn_get.
        appViewHolder.mBtnGet = Utils.findRequiredViewAsType(view, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
        appViewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        appViewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        appViewHolder.mTvRemain = Utils.findRequiredViewAsType(view, R.id.tv_remain, "field 'mTvRemain'", TextView.class);
        // Both wrapper layouts are bound as LinearLayout because the adapter toggles their
        // visibility as whole blocks.
        appViewHolder.mLayoutRemain = Utils.findRequiredViewAsType(view, R.id.layout_remain, "field 'mLayoutRemain'", LinearLayout.class);
        appViewHolder.mTvCode = Utils.findRequiredViewAsType(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        appViewHolder.mLayoutCode = Utils.findRequiredViewAsType(view, R.id.layout_code, "field 'mLayoutCode'", LinearLayout.class);
        appViewHolder.mGiftContent = Utils.findRequiredViewAsType(view, R.id.gift_content, "field 'mGiftContent'", TextView.class);
        // view_line is bound as a plain View, so no type check applies to it.
        appViewHolder.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameDetailGiftListAdapter.AppViewHolder appViewHolder = this.target;
        if (appViewHolder != null) {
            // Clearing target first means a repeated unbind reaches the throw below instead of
            // touching the holder again.
            this.target = null;
            appViewHolder.mBtnGet = null;
            appViewHolder.mIvIcon = null;
            appViewHolder.mTvTitle = null;
            appViewHolder.mTvRemain = null;
            appViewHolder.mLayoutRemain = null;
            appViewHolder.mTvCode = null;
            appViewHolder.mLayoutCode = null;
            appViewHolder.mGiftContent = null;
            appViewHolder.mViewLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
