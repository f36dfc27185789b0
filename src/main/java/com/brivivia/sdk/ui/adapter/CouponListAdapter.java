/*
 * Binds each CouponInfo to a row with its title, amount, condition, range and validity, plus a
 * claim button. An unclaimed coupon's button gets the coupon as its tag and the shared
 * receiveClickListener. A tap sends a RuleRequest built from the coupon's type and rule id through
 * AsyncLoader. On success the coupon is marked received and the list is rebound, so the button
 * shows the disabled claimed state.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.api.request.RuleRequest;
import app.base.ui.BaseListAdapter;
import app.sdk.ui.helper.AsyncLoader;
import app.util2.ToastUtil;

/**
 * The side panel's coupon center (command 305): each coupon of the game with its amount, its
 * condition and validity, and a button that claims it by its rule (command 306).
 */
public class CouponListAdapter extends BaseListAdapter<CouponInfo, CouponListAdapter.CouponHolder> {

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponInfo coupon = getItem(position);
        holder.nameText.setText(coupon.getCouponTitle());
        holder.amountText.setText(coupon.getQuotaText());
        // The threshold text is formatted into the template, so a threshold text of "100" shows as
        // "满100可用".
        holder.conditionText.setText(String.format("满%s可用", coupon.getQuotaLevelText()));
        holder.rangeText.setText(coupon.getContent());
        holder.validText.setText(coupon.getTimeString());
        // Both branches set the text, the enabled state and the listener, because a reused holder
        // keeps whatever the previous coupon left on its button.
        if (coupon.getReceived() == 1) {
            holder.actionButton.setText("已领取");
            holder.actionButton.setEnabled(false);
            holder.actionButton.setOnClickListener(null);
        } else {
            holder.actionButton.setText("立即领取");
            holder.actionButton.setEnabled(true);
            // The tag is how the single shared listener knows which coupon was tapped.
            holder.actionButton.setTag(coupon);
            holder.actionButton.setOnClickListener(receiveClickListener);
        }
    }

    /**
     * AsyncLoader builds the request with the supplier and hands the response to the callback.
     * Only on success is the received flag set to 1 locally; notifyDataSetChanged then rebinds
     * every row so this one shows as claimed. On failure the response message is shown in a toast,
     * and the coupon stays claimable.
     */
    public void receiveCoupon(final CouponInfo coupon) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<RuleRequest>() {
            @Override
            public RuleRequest create() {
                return new RuleRequest().queryRule(coupon.getType(), coupon.getRuleId());
            }
        }, new AsyncLoader.ResponseCallback<RuleRequest>() {
            @Override
            public void onResult(RuleRequest response) {
                if (response.isSuccess()) {
                    coupon.setReceived(1);
                    notifyDataSetChanged();
                    ToastUtil.show("领取成功");
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }

    /**
     * One listener serves all rows; it depends on the coupon tag set in onBindViewHolder.
     */
    public View.OnClickListener receiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            receiveCoupon((CouponInfo) view.getTag());
        }
    };

    public static class CouponHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView amountText;
        public TextView conditionText;
        public TextView rangeText;
        public TextView validText;
        public AlphaButton actionButton;

        public CouponHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_coupon_name);
            amountText = itemView.findViewById(R.id.tv_amount);
            conditionText = itemView.findViewById(R.id.tv_condition);
            rangeText = itemView.findViewById(R.id.tv_range);
            validText = itemView.findViewById(R.id.tv_valid_time);
            actionButton = itemView.findViewById(R.id.btn_action);
        }
    }
}
