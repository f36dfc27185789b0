/*
 * Lists the alt accounts under one parent row of RecycleAltAdapter, one row per AltAccount showing
 * its nickname, its cumulative top-up amount and either an operate button or an overtime tip.
 * Every button tags itself with its own position and with the parent position fixed at
 * construction, then hands taps to the shared click listener, which reads both tags back.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.data.entity.AltAccount;
import app.util.AppUtils;
import app.base.ui.BaseListAdapter;

public class RecycleAltChildAdapter extends BaseListAdapter<AltAccount, RecycleAltChildAdapter.ChildViewHolder> {

    public View.OnClickListener clickListener;
    /**
     * Index of the parent row this list belongs to; it is fixed for the adapter's lifetime, so the
     * parent builds a new adapter whenever a row is rebound.
     */
    public int parentPosition;
    public int mode;

    public RecycleAltChildAdapter(int mode, int parentPosition, View.OnClickListener clickListener) {
        this.mode = mode;
        this.clickListener = clickListener;
        this.parentPosition = parentPosition;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AltAccount info = getItem(position);
        holder.mTvName.setText(info.getAltNickname() + "");
        // The amount sits inside a font tag whose color is the resolved resource color written as
        // a decimal int; Html.fromHtml turns the markup into styled text.
        holder.mTvTotalMoney.setText(Html.fromHtml("累充<font color='" + holder.mTvTotalMoney.getResources().getColor(R.color.ppx_text_title) + "'>" + info.getAltTotalMoney() + "元</font>"));
        holder.mBtnOperate.setText(mode == 1 ? "平台回收" : "赎回");
        // Mode 1 gets an 80dp button, any other mode 52dp, matching the label chosen just above.
        holder.mBtnOperate.getLayoutParams().width = AppUtils.dpToPx(mode == 1 ? 80.0F : 52.0F);
        holder.mBtnOperate.setTag(position);
        holder.mBtnOperate.setTag(holder.mBtnOperate.getId(), parentPosition);
        holder.mBtnOperate.setOnClickListener(clickListener);
        // Overtime 1 shows the tip and hides the button, any other value the reverse, so the two
        // never show together.
        holder.mTvOverTimeTip.setVisibility(info.getOvertime() == 1 ? View.VISIBLE : View.GONE);
        holder.mBtnOperate.setVisibility(info.getOvertime() == 1 ? View.GONE : View.VISIBLE);
        // The divider is hidden only under the last row; with three accounts, rows 0 and 1 keep
        // it.
        if (position == getItemCount() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_recycle_alt_child, parent, false);
        return new ChildViewHolder(view);
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_total_money)
        public TextView mTvTotalMoney;
        @BindView(R.id.btn_operate)
        public AlphaButton mBtnOperate;
        @BindView(R.id.tv_overtime_tip)
        public TextView mTvOverTimeTip;
        @BindView(R.id.view_line)
        public View mViewLine;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
