/*
 * Lists sub-accounts as one line of text per AltAccountInfo, built from its nickname and total
 * recharge amount; taps do nothing. The adapter inflates the inner sub-account item layout and
 * fills its single text view.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.AltAccountInfo;

import app.sdk.utils.ResIds;
import app.base.ui.BaseListAdapter;

public class SdkSubAccountInerListView extends ItemCollectionView<AltAccountInfo,
        SdkSubAccountInerListView.SubAccountViewHolder> {
    public SdkSubAccountInerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SdkSubAccountInerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AltAccountInfo, SubAccountViewHolder> createAdapter() {
        return new BaseListAdapter<AltAccountInfo, SubAccountViewHolder>() {
            @Override
            public SubAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SubAccountViewHolder(LayoutInflater.from(SdkSubAccountInerListView.this.getContext())
                        .inflate(ResIds.layout.sdk_item_sub_account_inner, parent, false));
            }

            @Override
            public void onBindViewHolder(SubAccountViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AltAccountInfo item = getItem(position);
                // Joins the nickname, "：累计充值", the total amount and "元". A nickname "A" with a
                // total of 30 gives "A：累计充值30元". A null object value shows as "null" through
                // string concatenation.
                SubAccountViewHolder.getTextView(holder).setText(item.getAltNickname() + "：累计充值"+item.getAltTotalMoney() + "元");
            }
        };
    }

    /**
     * Left empty, so selecting a sub-account row has no effect.
     */
    @Override
    public void onItemClick(int position, AltAccountInfo data) {

    }

    /**
     * Holds the one text view found by id in each item.
     */
    public static class SubAccountViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SubAccountViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(ResIds.id.sdk_tvText);
        }

        public static TextView getTextView(SubAccountViewHolder holder) {
            return holder.textView;
        }
    }
}
