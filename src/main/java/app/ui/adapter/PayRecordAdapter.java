/*
 * Binds charge records to rows of the order item layout, one record a row: its time, formatted
 * money, pay type description, target description, tip and order id. The holder looks up its six
 * text views once when the row is inflated, and each bind only fills them; the data list and
 * getItem come from BaseListAdapter.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.PayRecordInfo;

import app.base.ui.BaseListAdapter;
import app.sdk.utils.ResIds;

/**
 * The charge records of the side panel (command 207), one order a row: its time, money, pay
 * type, what it bought, its state (paid or not) and its order number.
 */
public class PayRecordAdapter extends BaseListAdapter<PayRecordInfo, PayRecordAdapter.PayRecordHolder> {

    @Override
    public void onBindViewHolder(PayRecordHolder holder, int position) {
        // The base binding runs first; the six texts are then written for this position.
        super.onBindViewHolder(holder, position);
        PayRecordInfo record = getItem(position);
        // The view fields carry the layout's names, not their content: titleText gets the time,
        // countText the pay type, timeText the target and amountText the tip.
        holder.titleText.setText(record.getTimeString());
        holder.priceText.setText(record.getFormattedMoney());
        holder.countText.setText(record.getPayTypeDesc());
        holder.timeText.setText(record.getTargetDesc());
        holder.amountText.setText(record.getTip());
        holder.orderNumberText.setText("订单号：" + record.getOrderId());
    }

    @Override
    public PayRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's own size params apply.
        return new PayRecordHolder(LayoutInflater.from(parent.getContext())
                .inflate(ResIds.LayoutIds.orderItem, parent, false));
    }

    public static class PayRecordHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView priceText;
        public TextView countText;
        public TextView timeText;
        public TextView amountText;
        public TextView orderNumberText;

        public PayRecordHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ResIds.ViewIds.titleText);
            priceText = itemView.findViewById(ResIds.ViewIds.priceText);
            countText = itemView.findViewById(ResIds.ViewIds.countText);
            timeText = itemView.findViewById(ResIds.ViewIds.timeText);
            amountText = itemView.findViewById(ResIds.ViewIds.amountText);
            orderNumberText = itemView.findViewById(ResIds.ViewIds.orderNumberText);
        }
    }
}
