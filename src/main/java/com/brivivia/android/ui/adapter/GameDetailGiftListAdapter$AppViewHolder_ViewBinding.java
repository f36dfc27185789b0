package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.c_2;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Fills the nine AppViewHolder fields by id. mViewLine is bound as a plain View, and the others
 * are cast to their declared widget class.
 */
public class GameDetailGiftListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public GameDetailGiftListAdapter.AppViewHolder target;

    public GameDetailGiftListAdapter$AppViewHolder_ViewBinding(GameDetailGiftListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        appViewHolder.mBtnGet = c_2.b(view, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
        appViewHolder.mIvIcon = c_2.b(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        appViewHolder.mTvTitle = c_2.b(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        appViewHolder.mTvRemain = c_2.b(view, R.id.tv_remain, "field 'mTvRemain'", TextView.class);
        appViewHolder.mLayoutRemain = c_2.b(view, R.id.layout_remain, "field 'mLayoutRemain'", LinearLayout.class);
        appViewHolder.mTvCode = c_2.b(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        appViewHolder.mLayoutCode = c_2.b(view, R.id.layout_code, "field 'mLayoutCode'", LinearLayout.class);
        appViewHolder.mGiftContent = c_2.b(view, R.id.gift_content, "field 'mGiftContent'", TextView.class);
        appViewHolder.mViewLine = c_2.a(view, R.id.view_line, "field 'mViewLine'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameDetailGiftListAdapter.AppViewHolder appViewHolder = this.target;
        // Unbind can run only once. The first call nulls target and every field, and a second call
        // throws IllegalStateException.
        if (appViewHolder != null) {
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
