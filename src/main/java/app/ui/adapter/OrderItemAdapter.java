/*
 * Binds OrderInfo items into rows whose detail section expands and collapses on tap. Binding fills
 * the texts, resets the row to collapsed and stores the holder as the root layout's tag. The
 * single toggleListener reads that tag back and flips the detail visibility and arrow image.
 * Expansion is kept only in the views, not per item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.OrderInfo;
import app.sdk.callback.AppContext;
import app.sdk.utils.ResIds;

public class OrderItemAdapter extends BaseListAdapter<OrderInfo, OrderItemAdapter.OrderItemHolder> {

    @Override
    public void bindClickListeners(OrderItemHolder holder, int position) {
        super.bindClickListeners(holder, position);

        final OrderInfo info = getItem(position);

        // 显示状态
        holder.getTitleText(holder).setText(info.getTimeString());
        // Appending an empty string gives setText text instead of a number, so a money value of
        // 120 shows as "120".
        holder.getPriceText(holder).setText(info.getMoney() + "");
        holder.getCountText(holder).setText(info.getPayTypeDesc());
        holder.getTimeText(holder).setText(info.getTargetDesc());
        holder.getAmountText(holder).setText(info.getTip());
        // The label is prefixed in code, so an order id "A1" shows as "订单号：A1".
        holder.getOrderNumberText(holder).setText("订单号：" + info.getOrderId());

        // 点击展开或收起明细
        holder.getDetailLayout(holder).setVisibility(View.GONE);
        // The collapsed arrow is set together with the hidden detail, and the toggle keeps this
        // pairing, so the arrow reflects the detail state.
        holder.getIconView(holder).setImageResource(ResIds.Dimens.arrowCollapsed);
        // Storing the holder as the tag lets one shared listener serve every row, since the
        // clicked view alone does not reveal its holder.
        holder.getRootLayout(holder).setTag(holder);
        holder.getRootLayout(holder).setOnClickListener(toggleListener);
    }


    /**
     * Shared by all rows, it relies on the root layout's tag being an OrderItemHolder; any other
     * tag would fail the cast.
     */
    public View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final OrderItemHolder holder = (OrderItemHolder) v.getTag();
            // Toggling changes only the current views; binding resets a recycled holder to
            // collapsed.
            if (holder.getDetailLayout(holder).getVisibility() == View.VISIBLE) {
                holder.getDetailLayout(holder).setVisibility(View.GONE);
                holder.getIconView(holder).setImageResource(ResIds.Dimens.arrowCollapsed);
            } else {
                holder.getDetailLayout(holder).setVisibility(View.VISIBLE);
                holder.getIconView(holder).setImageResource(ResIds.Dimens.arrowExpanded);
            }
        }
    };

    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the app context for inflation, and attachToRoot false leaves adding the row to the
        // RecyclerView.
        View itemView = LayoutInflater.from(AppContext.getContext())
                .inflate(ResIds.LayoutIds.orderItem, parent, false);
        return new OrderItemHolder(itemView);
    }

    /**
     * Static, unlike the coupon holder, since it needs nothing from the adapter; the static
     * getters just return the given holder's views.
     */
    public static class OrderItemHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView priceText; // 金额
        public RelativeLayout rootLayout; // 主体布局

        public TextView countText;
        public TextView timeText;
        public TextView amountText;
        public TextView orderNumberText; // 订单号

        public LinearLayout detailLayout; // 明细
        public ImageView iconView; // 图片状态

        /**
         * Every view is looked up once here, and binding and the toggle reach them only through
         * the getters.
         */
        public OrderItemHolder(View itemView) {
            super(itemView);

            this.rootLayout = itemView.findViewById(ResIds.ViewIds.rootLayout);
            this.titleText = itemView.findViewById(ResIds.ViewIds.titleText);
            this.priceText = itemView.findViewById(ResIds.ViewIds.priceText);
            this.countText = itemView.findViewById(ResIds.ViewIds.countText);
            this.timeText = itemView.findViewById(ResIds.ViewIds.timeText);
            this.iconView = itemView.findViewById(ResIds.ViewIds.arrowIcon);
            this.detailLayout = itemView.findViewById(ResIds.ViewIds.detailLayout);
            this.amountText = itemView.findViewById(ResIds.ViewIds.amountText);
            this.orderNumberText = itemView.findViewById(ResIds.ViewIds.orderNumberText);
        }

        public static TextView getTitleText(OrderItemHolder holder) {
            return holder.titleText;
        }

        public static TextView getPriceText(OrderItemHolder holder) {
            return holder.priceText;
        }

        public static TextView getCountText(OrderItemHolder holder) {
            return holder.countText;
        }

        public static TextView getTimeText(OrderItemHolder holder) {
            return holder.timeText;
        }

        public static TextView getAmountText(OrderItemHolder holder) {
            return holder.amountText;
        }

        public static TextView getOrderNumberText(OrderItemHolder holder) {
            return holder.orderNumberText;
        }

        public static RelativeLayout getRootLayout(OrderItemHolder holder) {
            return holder.rootLayout;
        }

        public static LinearLayout getDetailLayout(OrderItemHolder holder) {
            return holder.detailLayout;
        }

        public static ImageView getIconView(OrderItemHolder holder) {
            return holder.iconView;
        }
    }
}
