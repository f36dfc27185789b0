/*
 * Shows VipProduct choices as selectable rows and tracks one selected position, which starts at
 * the first row. Each row's clickable layout stores its own position under a tag key equal to that
 * layout's view id. A shared click listener reads the position back, moves the selection and
 * rebinds every row, so only the chosen row is marked. Discount, recommend and original-price
 * views appear per product, and the product icon appears only when UserManager's flag is non-zero.
 * getSelectedItem returns the product at the current selection.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.VipProduct;
import app.sdk.callback.AppContext;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 *    商品选择适配器
 */
public class ServerSelectAdapter extends BaseListAdapter<VipProduct, ServerSelectAdapter.ServerHolder>{
    /**
     * This is an index into the list, not a product id; the default of 0 selects the first product
     * before any tap.
     */
    private int selectedPosition = 0;
    private ImageLoader imageLoader;

    /**
     * Reads the item at the stored index on each call, so it reflects the list content at that
     * moment.
     */
    public VipProduct getSelectedItem() {
        return getItem(selectedPosition) != null ? getItem(selectedPosition) : null;
    }


    @Override
    public void onBindViewHolder(ServerHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        VipProduct product = getItem(i);
        viewHolder.getNameText().setText(product.getMonthDesc());
        // Numbers are turned into strings by concatenation. The view called originalPriceText
        // shows the coin amount, while the price before discount goes to the strike-through view.
        viewHolder.getPriceText().setText(product.getMoney() + "");
        viewHolder.getOriginalPriceText().setText("" + product.getCoin());
        // setTag with a key requires an application resource id; the layout's own view id fills
        // that role and is also the key the click listener reads.
        viewHolder.getRootView().setTag(viewHolder.getRootView().getId(), i);
        viewHolder.getRootView().setOnClickListener(itemClickListener3);
        // The selected state of the layout marks the chosen row. Every bind sets it, so a recycled
        // row never keeps an old mark.
        viewHolder.getRootView().setSelected(i == selectedPosition); // 标记选中项

        viewHolder.getHotIcon().setVisibility(product.isDiscount() ? View.VISIBLE : View.GONE);
        viewHolder.getNewIcon().setVisibility(product.isRecommend() ? View.VISIBLE : View.GONE);
        // The strike-through price shows only when the original price is non-empty; the text is
        // still set below even when the view is hidden.
        viewHolder.getStrikePriceText().setVisibility(TextUtils.isEmpty(product.getOriginalPrice()) ? View.GONE : View.VISIBLE);
        viewHolder.getStrikePriceText().setText(product.getOriginalPrice() + "");
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, and this is
        // set again on every bind.
        viewHolder.getStrikePriceText().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // With a non-zero flag, the icon loads with a fallback resource that depends on the user's
        // type code; with a zero flag the icon is hidden.
        if (UserManager.getFlag() != 0) {
            viewHolder.getIconView().setVisibility(View.VISIBLE);
            imageLoader.load(viewHolder.getIconView(),
                    AppUtils.getTypeCodeB(UserManager.getTypeCode()), AppUtils.getTypeCodeB(UserManager.getTypeCode()),
                    product.getIcon());
        } else {
            viewHolder.getIconView().setVisibility(View.GONE);
        }

    }


    @Override
    public ServerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Holder creation always comes before the first bind, so the loader field is set by the
        // time onBindViewHolder uses it.
        imageLoader = new ImageLoader();
        return new ServerHolder(LayoutInflater.from(AppContext.getContext())
                .inflate(LayoutIds.item_server, viewGroup, false));
    }

    private View.OnClickListener itemClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For example, if row 0 is selected and row 2 is tapped, selectedPosition becomes 2.
            // The full refresh rebinds row 0 as unselected and row 2 as selected.
            selectedPosition = (int) v.getTag(((v.getId())));
            notifyDataSetChanged();
        }
    };


    static class ServerHolder extends RecyclerView.ViewHolder {
        private View selectView;
        private TextView nameText;
        private TextView priceText;
        private TextView originalPriceText;
        private TextView strikePriceText;// 折扣前的价格
        private ImageView hotIcon;
        private ImageView newIcon;
        private ImageView iconView;


        /**
         * getRootView returns the layout_item view, which holds the position tag and the click
         * listener, not the holder's itemView.
         */
        ServerHolder(View itemView) {
            super(itemView);
            selectView = itemView.findViewById(ViewIds.layout_item);
            nameText = itemView.findViewById(ViewIds.tv_product_name);
            originalPriceText = itemView.findViewById(ViewIds.tv_coin);
            priceText = itemView.findViewById(ViewIds.tv_price);
            newIcon = itemView.findViewById(ViewIds.iv_recommend);
            strikePriceText = itemView.findViewById(ViewIds.tv_original_price);
            iconView = itemView.findViewById(ViewIds.iv_tag);
            hotIcon = itemView.findViewById(ViewIds.iv_discount);
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getOriginalPriceText() {
            return originalPriceText;
        }

        public View getRootView() {
            return selectView;
        }

        public ImageView getHotIcon() {
            return hotIcon;
        }

        public ImageView getNewIcon() {
            return newIcon;
        }

        public TextView getStrikePriceText() {
            return strikePriceText;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }

}
