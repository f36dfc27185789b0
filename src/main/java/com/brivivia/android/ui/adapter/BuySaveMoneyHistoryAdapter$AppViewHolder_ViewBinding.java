/*
 * Fills the four view fields of a BuySaveMoneyHistoryAdapter.AppViewHolder from the item view, by
 * id. Each lookup throws if its view is missing or has the wrong type. unbind can succeed once: it
 * sets the target to null and clears every field, and a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class BuySaveMoneyHistoryAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public BuySaveMoneyHistoryAdapter.AppViewHolder target;

    public BuySaveMoneyHistoryAdapter$AppViewHolder_ViewBinding(
            BuySaveMoneyHistoryAdapter.AppViewHolder target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BuySaveMoneyHistoryAdapter.AppViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this to null first is what lets a repeated unbind see that the bindings are
        // already cleared.
        this.target = null;

        target.mTvTime = null;
        target.mTvCardName = null;
        target.mTvMoney = null;
        target.mLayoutInfo = null;
    }
}
