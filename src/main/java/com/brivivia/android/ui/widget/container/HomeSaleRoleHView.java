/*
 * Shows a horizontal row of GoodsItem cards, each with a banner image, game name, current price
 * and struck-through original price. The adapter inflates one card per holder. On bind it sets the
 * card's left margin from the position and then fills the views from getItem. The layout manager
 * scrolls sideways and an 8 dp transparent divider sits between cards. A click opens the goods
 * detail page by goods id and logs that id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.view.decoration.DividerItemDecoration;
import app.analytics.EventTracker;
import app.config.ImageLoader;
import app.data.entity.GoodsItem;
import app.home.PageRouter;
import app.util.AppUtils;

public class HomeSaleRoleHView extends ItemCollectionView<GoodsItem, HomeSaleRoleHView.ViewHolder> {

    public HomeSaleRoleHView(Context context) {
        super(context);
    }

    public HomeSaleRoleHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSaleRoleHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<GoodsItem, ViewHolder> createAdapter() {
        return new BaseListAdapter<GoodsItem, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast requires the card's parent in the item layout to be a LinearLayout; any
                // other parent type throws ClassCastException here. The params object is changed
                // in place.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                // The first card gets a 15 dp left margin and every later card 3 dp. Both branches
                // exist because a reused holder keeps its last margin: a holder bound at position
                // 0 and later at position 4 must drop back from 15 dp to 3 dp.
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(15.0F);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(3.0F);
                }
                GoodsItem goodsItem = getItem(position);
                // A null item still gets its margin set above, but none of its content views are
                // filled.
                if (goodsItem != null) {
                    // Loads through the application context and caches the fetched source data on
                    // disk (DiskCacheStrategy.DATA). The placeholder shows until the image
                    // arrives.
                    ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(goodsItem.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ppx_img_default_image).into(holder.mIvBanner);
                    holder.mTvGameName.setText(goodsItem.getAppName());
                    // The goods money value follows a yen sign, so a value of 30 shows as ¥30.
                    holder.mTvPrice.setText("¥" + goodsItem.getGoodsMoney());
                    // Bitwise OR adds strike-through while keeping the paint's other flags. It
                    // changes nothing on a reused holder that already has the flag.
                    holder.mTvPriceOld.getPaint().setFlags(holder.mTvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The original price shows the total pay value after its own currency prefix.
                    holder.mTvPriceOld.setText("￥" + goodsItem.getTotalPay());
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with this view's context. parent is passed only so the item gets
                // fitting layout params, and is not attached here.
                return new ViewHolder(LayoutInflater.from(HomeSaleRoleHView.this.getContext()).inflate(R.layout.app_item_home_sale_role, parent, false));
            }

        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The 8 dp divider uses a transparent color, so no line is drawn in the space it takes.
        return new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AppUtils.dpToPx(8.0F), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, GoodsItem goodsItem) {
        PageRouter.openGoodsDetail(goodsItem.getGoodsId());
        // The logged event carries only the goods id, the same value used to open the page.
        EventTracker.logEvent("ACTION_CLICK_HOME_ROLE_ITEM", goodsItem.getGoodsId());
    }

    /**
     * Holds one card's views. ButterKnife.bind fills the annotated fields from itemView during
     * construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_card)
        public CardView mCardView;
        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.tv_price_old)
        public TextView mTvPriceOld;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
