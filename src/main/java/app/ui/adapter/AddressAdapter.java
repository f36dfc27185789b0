/*
 * Binds Coupon items into selectable rows and reports the coupon whose checkbox a user checks.
 * Each bind resets colors, texts, icon, check state and bottom space, because holders are reused
 * for other positions. The checkbox tag carries the bound Coupon to checkClickListener, which
 * hands it to selectListener. selectedId is set from outside and decides which row is drawn
 * checked.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.Coupon;
import app.sdk.callback.AppContext;
import app.sdk.utils.ResIds;

public class AddressAdapter extends BaseListAdapter<Coupon, AddressAdapter.AddressHolder> {
    /**
     * Compared with Coupon.getCoupon during binding; it changes only through setSelectedId, not
     * when a box is clicked.
     */
    public String selectedId;
    public OnItemCheckedListener selectListener;

    public void setSelectedId(String id) {
        this.selectedId = id;
    }

    public void setOnItemClickListener(OnItemCheckedListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void bindClickListeners(AddressHolder holder, int position) {
        super.bindClickListeners(holder, position);
        // 显示配置
        final Coupon coupon = getItem(position);
        // 显示状态
        holder.getPriceText(holder).setTextColor(holder.getNameText(holder).getTextColors());
        holder.getTagText(holder).setTextColor(holder.getTagText(holder)
                .getContext().getResources().getColor(ResIds.ColorIds.tagTextColor));
        holder.getContainer(holder).setBackgroundResource(ResIds.Dimens.couponBackground);

        // 显示状态
        holder.getPriceText(holder).setText(coupon.getQuotaText());
        holder.getQuotaText(holder).setText(String.format("满%s可用", coupon.getQuotaLevelDesc()));
        holder.getTagText(holder).setText(coupon.getContent());
        holder.getTitleText(holder).setText(coupon.getTimeString());
        // A null range shows empty text. Otherwise the prefix appears only when getShareInfo is
        // null, so range "X" reads "适用范围：X" without share info and "X" with it.
        holder.getRangeText(holder).setText(coupon.getRange() != null ?
                (coupon.getShareInfo() == null ? "适用范围：" : "") + coupon.getRange() : "");

        // 显示图标
        if (TextUtils.equals(coupon.getType(), "4")) {
            holder.getIconView(holder).setVisibility(View.VISIBLE);
        } else {
            holder.getIconView(holder).setVisibility(View.GONE);
        }

        // 选中状态
        if (!TextUtils.isEmpty(selectedId) && selectedId.equals(coupon.getCoupon())) {
            holder.getCheckBox(holder).setChecked(true);
        } else {
            holder.getCheckBox(holder).setChecked(false);
        }
        // The listener finds the coupon through this tag, so the tag must be updated on every
        // bind.
        holder.getCheckBox(holder).setTag(coupon);

        // Only the final row shows the bottom space; with five items that is position 4.
        if (position == getItemCount() - 1) {
            holder.getBottomSpace(holder).setVisibility(View.VISIBLE);
        } else {
            holder.getBottomSpace(holder).setVisibility(View.GONE);
        }
    }

    /**
     * This field is created with the adapter, before any holder exists, so each holder's
     * constructor receives a non-null listener.
     */
    public View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CheckBox checkBox = (CheckBox) v;
            // The checkbox has already toggled when onClick runs, so only a click that checks it
            // reports; unchecking sends nothing.
            if (checkBox.isChecked()) {
                final Coupon item = (Coupon) checkBox.getTag();
                if (item != null && selectListener != null) {
                    selectListener.onCouponSelected(item);
                }
            }
        }
    };

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the app context and attachToRoot false, leaving attachment to the
        // RecyclerView.
        View itemView = LayoutInflater.from(AppContext.getContext()).inflate(ResIds.LayoutIds.couponItem, parent, false);
        return new AddressHolder(itemView);
    }

    /**
     * Declared as an inner class so its constructor can reach the adapter's checkClickListener.
     */
    public class AddressHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView priceText;
        public TextView tagText; // 标签
        public TextView quotaText; // 满可用
        public TextView rangeText; // 适用范围
        public TextView titleText;
        public CheckBox checkBox; // 复选框
        public View container; // 容器
        public Space bottomSpace; // 底部
        public ImageView iconView; // 图标

        public AddressHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ResIds.ViewIds.container);
            iconView = itemView.findViewById(ResIds.ViewIds.typeIcon);
            nameText = itemView.findViewById(ResIds.ViewIds.nameText);
            priceText = itemView.findViewById(ResIds.ViewIds.valueText);
            quotaText = itemView.findViewById(ResIds.ViewIds.quotaText);
            tagText = itemView.findViewById(ResIds.ViewIds.tagText);
            rangeText = itemView.findViewById(ResIds.ViewIds.rangeText);
            titleText = itemView.findViewById(ResIds.ViewIds.titleText);
            bottomSpace = itemView.findViewById(ResIds.ViewIds.bottomSpace);
            checkBox = itemView.findViewById(ResIds.ViewIds.checkBox);
            checkBox.setOnClickListener(checkClickListener);
        }

        /**
         * Each getter returns the field of the holder passed in, not of the holder it is called
         * on.
         */
        public CheckBox getCheckBox(AddressHolder holder) {
            return holder.checkBox;
        }

        public Space getBottomSpace(AddressHolder holder) {
            return holder.bottomSpace;
        }

        public TextView getNameText(AddressHolder holder) {
            return holder.nameText;
        }

        public TextView getPriceText(AddressHolder holder) {
            return holder.priceText;
        }

        public TextView getTagText(AddressHolder holder) {
            return holder.tagText;
        }

        public View getContainer(AddressHolder holder) {
            return holder.container;
        }

        public TextView getQuotaText(AddressHolder holder) {
            return holder.quotaText;
        }

        public TextView getTitleText(AddressHolder holder) {
            return holder.titleText;
        }

        public TextView getRangeText(AddressHolder holder) {
            return holder.rangeText;
        }

        public ImageView getIconView(AddressHolder holder) {
            return holder.iconView;
        }
    }

    public interface OnItemCheckedListener {

        void onCouponSelected(Coupon item);
    }
}
