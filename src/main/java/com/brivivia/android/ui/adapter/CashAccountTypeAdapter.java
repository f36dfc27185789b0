/*
 * Lists bank-account entries and marks the one whose bank id equals selectedType. The matching row
 * shows its check icon and uses the content text color; every other row hides the icon and uses
 * the title color. setSelectedType only stores the id, so rows already on screen change only when
 * they are bound again.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.data.entity.BankItem;

/**
 * 提现账号-类型
 */

public class CashAccountTypeAdapter extends BaseListAdapter<BankItem, CashAccountTypeAdapter.ChildViewHolder> {

    /**
     * Compared by value against each item's bank id. With TextUtils.equals, a null here also
     * matches an item whose id is null.
     */
    public String selectedType;

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BankItem item = this.getItem(position);
        if (item != null) {
            // The name is set before the selection branch; only its color depends on the
            // selection.
            holder.mTvName.setText(item.getBankName());

            // Both branches set the icon and the color, because a recycled row may carry the other
            // state from its previous item.
            if (TextUtils.equals(selectedType, item.getBankId())) {
                holder.mIvSelected.setVisibility(View.VISIBLE);
                holder.mTvName.setTextColor(holder.mTvName.getResources().getColor(R.color.ppx_text_content));
            } else {
                holder.mTvName.setTextColor(holder.mTvName.getResources().getColor(R.color.ppx_text_title));
                holder.mIvSelected.setVisibility(View.GONE);
            }
        }
    }

    public void setSelectedType(String selectedType) {
        // No notify call is made here; a caller that needs the change on screen must trigger a
        // rebind.
        this.selectedType = selectedType;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's params but left unattached for RecyclerView to
        // add.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_bank_choose, parent, false));
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.iv_selected)
        public ImageView mIvSelected;

        public ChildViewHolder(View view) {
            super(view);
            // ButterKnife fills both fields here, before any bind reads them.
            ButterKnife.bind(this, view);
        }
    }
}
