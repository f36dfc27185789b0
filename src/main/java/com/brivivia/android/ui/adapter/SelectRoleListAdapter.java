/*
 * Lists AltAccount entries with a nickname, a total amount and a single-choice marker.
 * selectedPosition is shared between the caller and onBindViewHolder. The setter only stores the
 * index and refreshes nothing, so a new selection shows only on rows that are bound again.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.model.AltAccount;
import app.sdk.callback.AppContext;

/**
 * 选择角色列表适配器
 *
 */
public class SelectRoleListAdapter extends BaseListAdapter<AltAccount, SelectRoleListAdapter.AppViewHolder> {

    /**
     * -1 marks no row as selected, because no position ever equals it.
     */
    public int selectedPosition = -1;

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        AltAccount altAccount = getItem(position);
        // Only the last row hides its divider. For example, with 3 items position 2 gets GONE, and
        // positions 0 and 1 stay VISIBLE.
        holder.mViewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        if (position == selectedPosition) {
            // Both branches set a background, so a recycled holder cannot keep the selected look
            // from an earlier position.
            holder.mViewState.setBackgroundResource(R.drawable.ppx_checkbox_selected);
        } else {
            holder.mViewState.setBackgroundResource(R.color.ppx_view_transparent);
        }
        holder.mTvName.setText(altAccount.getAltNickname());
        // The total is concatenated with the 元 suffix, so a total of 30 shows as 30元.
        holder.mTvPayMoney.setText(altAccount.getAltTotalMoney() + "元");
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup group, int position) {
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_select_role, group, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divider)
        public View mViewDivider;

        @BindView(R.id.view_state)
        public View mViewState;

        @BindView(R.id.tv_name)
        public TextView mTvName;

        @BindView(R.id.tv_pay_money)
        public TextView mTvPayMoney;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
