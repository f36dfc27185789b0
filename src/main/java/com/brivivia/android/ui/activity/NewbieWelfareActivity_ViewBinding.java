/*
 * Connects NewbieWelfareActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and attaches a click listener that forwards to onClick for the two
 * claim buttons, the banner tips button and the banner image. unbind may run only once: it clears
 * those fields and detaches the four listeners, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewbieWelfareActivity_ViewBinding implements Unbinder {
  public NewbieWelfareActivity target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  public View viewBtnNewbieCouponGet;

  public View viewBtnAppGiftGet;

  public View viewTvBannerTips;

  public View viewIvBanner;

  public NewbieWelfareActivity_ViewBinding(final NewbieWelfareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field in that error message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mCollectionNewbieCoupon = Utils.findRequiredViewAsType(source, R.id.collection_newbie_coupon, "field 'mCollectionNewbieCoupon'", NewbieCouponListHView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and onClick.
    view = Utils.findRequiredView(source, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet' and method 'onClick'");
    target.mBtnNewbieCouponGet = Utils.castView(view, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet'", Button.class);
    viewBtnNewbieCouponGet = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCollectionAppList = Utils.findRequiredViewAsType(source, R.id.collection_app_list, "field 'mCollectionAppList'", NewbieWelfareGridAppListView.class);
    target.mTvCouponList = Utils.findRequiredViewAsType(source, R.id.tv_coupon_list, "field 'mTvCouponList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_app_gift_get, "field 'mBtnAppGiftGet' and method 'onClick'");
    target.mBtnAppGiftGet = Utils.castView(view, R.id.btn_app_gift_get, "field 'mBtnAppGiftGet'", Button.class);
    viewBtnAppGiftGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banner_tips, "field 'mTvBannerTips' and method 'onClick'");
    target.mTvBannerTips = Utils.castView(view, R.id.tv_banner_tips, "field 'mTvBannerTips'", AlphaButton.class);
    viewTvBannerTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRuleTips = Utils.findRequiredViewAsType(source, R.id.tv_rule_tips, "field 'mTvRuleTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner' and method 'onClick'");
    target.mIvBanner = Utils.castView(view, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    viewIvBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewbieWelfareActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind fails here
    // instead of touching views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mCollectionNewbieCoupon = null;
    target.mBtnNewbieCouponGet = null;
    target.mCollectionAppList = null;
    target.mTvCouponList = null;
    target.mBtnAppGiftGet = null;
    target.mTvBannerTips = null;
    target.mTvRuleTips = null;
    target.mIvBanner = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the activity.
    viewBtnNewbieCouponGet.setOnClickListener(null);
    viewBtnNewbieCouponGet = null;
    viewBtnAppGiftGet.setOnClickListener(null);
    viewBtnAppGiftGet = null;
    viewTvBannerTips.setOnClickListener(null);
    viewTvBannerTips = null;
    viewIvBanner.setOnClickListener(null);
    viewIvBanner = null;
  }
}
