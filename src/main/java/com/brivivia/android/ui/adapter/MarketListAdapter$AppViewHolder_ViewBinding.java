/*
 * Connects a MarketListAdapter.AppViewHolder to the views of one goods row and can detach them
 * later. Construction fills each field from a required lookup in the row view. unbind drops the
 * holder reference and then nulls every field, and calling it a second time throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MarketListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public MarketListAdapter.AppViewHolder target;

    public MarketListAdapter$AppViewHolder_ViewBinding(MarketListAdapter.AppViewHolder target, View source) {
        this.target = target;

        // The quoted field names only label the error thrown when an id is missing or a view has
        // the wrong class.
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The platforms container is looked up as a plain View, without a type check, since only
        // its visibility is changed.
        target.mLayoutPlatforms = Utils.findRequiredView(source, R.id.layout_platforms, "field 'mLayoutPlatforms'");
        target.mIvAndroid = Utils.findRequiredViewAsType(source, R.id.iv_android, "field 'mIvAndroid'", ImageView.class);
        target.mIvIos = Utils.findRequiredViewAsType(source, R.id.iv_ios, "field 'mIvIos'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source,
            R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MarketListAdapter.AppViewHolder target = this.target;
        // A cleared target marks this binder as already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvAppIcon = null;
        target.mTvAppName = null;
        target.mTvPriceOld = null;
        target.mTvMoney = null;
        target.mIvBanner = null;
        target.mTvTitle = null;
        target.mLayoutPlatforms = null;
        target.mIvAndroid = null;
        target.mIvIos = null;
        target.mTvTime = null;
    }
}
