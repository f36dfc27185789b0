/*
 * Shows one row per app together with its coupons: icon, name, optional category label and package
 * size at the top, and a horizontal coupon strip underneath. Entries are AppCoupons objects held
 * by BaseListAdapter. onCreateViewHolder inflates the row and AppViewHolder binds its views.
 * onBindViewHolder then fills the header from the entry's AppInfo and hands the coupon list, the
 * app and the row's own indicator view to the strip. Every visibility is set in both directions on
 * each bind, because holders are recycled between rows.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.container.CouponListHView;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.data.entity.AppCoupons;
import app.model.AppInfo;
import app.model.Coupon;
import app.util.AppUtils;

import java.util.List;

public class AllCouponListAdapter extends BaseListAdapter<AppCoupons, AllCouponListAdapter.AppViewHolder> {

    @Override
    public String getItemKey(AppCoupons item) {
        if (item.getApp() != null) {
            return item.getApp().getAppId();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The base class binding runs first, and the row content is filled after it.
        super.onBindViewHolder(holder, position);
        AppCoupons appCoupons = getItem(position);
        AppInfo app = appCoupons.getApp();
        List<Coupon> couponList = appCoupons.getCouponList();
        // The four header views are set only when the entry carries an app.
        if (app != null) {
            // The placeholder shows until the icon loads. DATA caches the fetched source bytes on
            // disk, not resized copies.
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(app.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);
            holder.mTvGameName.setText(app.getAppName());
            // The label is hidden when the category name is null or empty. It is set visible again
            // otherwise, so a recycled row does not keep the state of the row it showed before.
            holder.mTvClass.setVisibility(TextUtils.isEmpty(app.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.mTvClass.setText(app.getMargeName());
            // A package size under one byte, such as 0, hides the size label. The formatted text
            // is still set on it.
            holder.mTvFileSize.setVisibility(app.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
            holder.mTvFileSize.setText(AppUtils.formatSizeInMb(app.getPackageBytes()));
        }

        // A null or empty coupon list hides the coupon strip. The app passed
        // in here may be null.
        if (couponList != null && couponList.size() > 0) {
            holder.mCollectionList.setVisibility(View.VISIBLE);
            // The strip gets the app, which may be null here, and this row's indicator before
            // setDatas supplies the coupons.
            holder.mCollectionList.setAppInfo(app);
            holder.mCollectionList.setHomeModuleIndicator(holder.mViewIndicator);
            holder.mCollectionList.setDatas(couponList);
        } else {
            holder.mCollectionList.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_all_coupon_list, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;     //游戏图标
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;   //游戏名称
        @BindView(R.id.tv_class)
        public TextView mTvClass;  //标签(游戏类型)
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;   //文件大小mb
        @BindView(R.id.collection_list)
        public CouponListHView mCollectionList;
        @BindView(R.id.view_indicator)
        public HomeModuleIndicator mViewIndicator;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class for this holder
            // type.
            ButterKnife.bind(this, itemView);
        }
    }
}
