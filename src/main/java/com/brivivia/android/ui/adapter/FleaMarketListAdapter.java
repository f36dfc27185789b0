/*
 * Shows goods as RecyclerView rows with icon, name, category, formatted package size, an optional
 * rating, a description, an optional buy button and an optional discounted price. The nested
 * holder binds the row layout's views through ButterKnife. onBindViewHolder fills them from the
 * GoodsInfo at each position and reads the two shared visibility flags, so a flag change affects
 * only rows bound after it. A buy tap goes through onBuyClick, which checks login and then the
 * user's getIsReg value before opening the purchase screen for the goods id.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.home.AppDetailLauncher;

import app.cache.user.UserManager;

import app.util.AppUtils;

import app.base.ui.BaseListAdapter;

import app.util2.ToastUtil;

public class FleaMarketListAdapter extends BaseListAdapter<GoodsInfo, FleaMarketListAdapter.AppViewHolder> {

    /**
     * Read on every bind; together with showPrice it also decides whether the divider shows.
     */
    public boolean showBuy = true;//是否显示购买按钮
    public boolean showPrice = false;//是否显示具体的价格

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsInfo item = getItem(position);
        // A null item returns before any view is touched, so the row keeps the values from its
        // previous binding.
        if (item == null) {
            return;
        }
        Glide.with(holder.mIvAppIcon.getContext()).load(item.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);
        holder.mTvAppName.setText(item.getAppName());
        holder.mTvAppTypeClass.setText(item.getClassName());
        holder.mTvAppFileSize.setText(AppUtils.formatFileSize(item.getPackageBytes()));

        // The score row is hidden first so a recycled row never keeps an earlier item's score. It
        // is shown only when the score string parses to a number above zero: "4.5" shows, while
        // "0" or "" stays hidden.
        holder.mLayoutScore.setVisibility(View.GONE);
        // A non-numeric score makes parseDouble throw NumberFormatException; the catch logs it and
        // the score row stays hidden.
        try {
            if (item.getStarInfo() != null && !TextUtils.isEmpty(item.getStarInfo().getAScore()) && Double.parseDouble(item.getStarInfo().getAScore()) > 0) {
                holder.mLayoutScore.setVisibility(View.VISIBLE);
                holder.mTvScore.setText(item.getStarInfo().getAScore());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.mTvDesc.setText(item.getGoodsDesc());
        holder.mBtnBuy.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        holder.mTvPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // The divider shows when either the buy button or the price is visible; with showBuy=false
        // and showPrice=false, the divider is gone.
        holder.mVLine.setVisibility((showBuy || showPrice) ? View.VISIBLE : View.GONE);
        // Price text is written only when showPrice is set; a hidden price view keeps its old
        // text.
        if (showPrice) {
            holder.mTvPrice.setText(Html.fromHtml("折后售价：" + "<font color='#FF3D37'>¥" + item.getGoodsMoney() + "</font"));
        }
        // A fresh listener on every bind captures this row's item, so a recycled button buys the
        // item currently shown.
        holder.mBtnBuy.setOnClickListener(v -> onBuyClick(item, v));
    }

    /**
     * Checks run in order. A user who is not logged in is sent to login with a toast. A user whose
     * getIsReg is not 1 is sent to real-name verification. Only after both checks pass does the
     * purchase start with the item's goods id. A null user info after login skips the second
     * check.
     */
    public static void onBuyClick(final GoodsInfo item, final View v) {
        if (!UserManager.isLogin()) {
            AppDetailLauncher.startLogin();
            ToastUtil.show("请先登录");
            return;
        }

        final UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && userInfo.getIsReg() != 1) {
            AppDetailLauncher.startRealNameAuth();
            ToastUtil.show("请先完成实名认证");
            return;
        }
        //执行购买逻辑
        AppDetailLauncher.startBuyGoods(item.getGoodsId());
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving it to RecyclerView to attach.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_list, parent, false));
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_app_type_class)
        public TextView mTvAppTypeClass;
        @BindView(R.id.tv_app_file_size)
        public TextView mTvAppFileSize;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.btn_buy)
        public AlphaButton mBtnBuy;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.v_line)
        public View mVLine;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
