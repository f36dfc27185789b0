/*
 * Finds the six views of a money-saving card item by id and stores them in the holder's fields,
 * then sets them back to null on unbind. Each lookup fails at once if the id is absent or the view
 * has another type. The holder reference is cleared first, so a second unbind call throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SaveMoneyCardHView$ViewHolder_ViewBinding implements Unbinder {
    public SaveMoneyCardHView.ViewHolder target;

    public SaveMoneyCardHView$ViewHolder_ViewBinding(SaveMoneyCardHView.ViewHolder target, View source) {
        this.target = target;

        // The quoted string names the field that failed when a lookup cannot be satisfied.
        target.mTvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'mTvDayNum'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvTopTag = Utils.findRequiredViewAsType(source, R.id.tv_top_tag, "field 'mTvTopTag'", TextView.class);
        target.mTvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'mTvSaveMoney'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mViewCard = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mViewCard'", CardView.class);
    }

    @Override
    public void unbind() {
        SaveMoneyCardHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDayNum = null;
        target.mTvMoney = null;
        target.mTvTopTag = null;
        target.mTvSaveMoney = null;
        target.mLayoutContent = null;
        target.mViewCard = null;
    }
}
