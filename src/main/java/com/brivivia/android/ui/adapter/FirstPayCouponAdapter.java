/*
 * Lists first-payment coupons. Each row shows the coupon's value and usage condition. When the
 * coupon has an app, the row also shows that app's icon, name and category with an action button.
 * The one click listener given at construction is shared by every row's button, and the coupon is
 * set as the button's tag so the listener can tell rows apart.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.Coupon;

public class FirstPayCouponAdapter extends BaseListAdapter<Coupon, FirstPayCouponAdapter.ViewHolder> {

    /**
     * Shared by all rows; it receives the clicked AlphaButton, whose tag holds that row's Coupon.
     */
    public View.OnClickListener clickListener;

    public FirstPayCouponAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Coupon item = getItem(position);
        // A null coupon skips all binding. Value and condition become Strings by concatenation
        // with "", so a null one reads "null".
        if (item != null) {
            //面额
            holder.mTvValue.setText(item.getQuotaText() + "");

            //满减
            holder.mTvLimit.setText(item.getUseCond() + "");

            //游戏相关
            AppInfo appInfo = item.getApp();
            // Without an app, the icon, name, class and button are cleared, so a recycled row
            // keeps nothing of the previous coupon.
            if (appInfo != null) {
                //图标
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(appInfo.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mIvIcon);

                //游戏名称
                holder.mTvAppName.setText(appInfo.getAppName());

                //游戏分类
                holder.mTvClass.setText(appInfo.getMargeName());

                //操作按钮
                holder.mAlphaButton.setTag(item);
                // The tag is set before the listener, so the view already holds this coupon by the
                // time a click can arrive.
                holder.mAlphaButton.setOnClickListener(clickListener);
            } else {
                // Clearing the request cancels any icon load still pending for this view, so a
                // slow load from an earlier coupon cannot overwrite the default icon set next.
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).clear(holder.mIvIcon);
                holder.mIvIcon.setImageResource(R.drawable.app_img_default_icon);
                holder.mTvAppName.setText("");
                holder.mTvClass.setText("");
                holder.mAlphaButton.setTag(null);
                // With tag and listener both null, a tap on the button for a coupon without an app
                // reaches no listener.
                holder.mAlphaButton.setOnClickListener(null);
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.app_item_first_pay_coupon, parent, false));
    }

    /**
     * ButterKnife fills all seven fields through the binding class when the holder is constructed,
     * so the row layout must contain every id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.alpha_button)
        public AlphaButton mAlphaButton;
        @BindView(R.id.tv_value)
        public TextView mTvValue;
        @BindView(R.id.tv_limit)
        public TextView mTvLimit;
        @BindView(R.id.layout_right)
        public RelativeLayout mLayoutRight;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_class)
        public TextView mTvClass;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
