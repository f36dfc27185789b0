/*
 * Binds and releases the six views of a TrendDealAdapter.AppViewHolder row. ButterKnife.bind in
 * the holder's constructor locates this class by name and runs its constructor, which looks up
 * each id in the row and assigns it to the matching holder field. unbind() nulls those fields and
 * may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class TrendDealAdapter$AppViewHolder_ViewBinding implements Unbinder {
   public TrendDealAdapter.AppViewHolder target;

   public TrendDealAdapter$AppViewHolder_ViewBinding(TrendDealAdapter.AppViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing or the view has another type, so the layout must
      // contain all six ids.
      target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
      target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
   }

   @Override
   public void unbind() {
      TrendDealAdapter.AppViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes any later unbind() call fail with the exception above.
         this.target = null;
         target.ivBanner = null;
         target.tvTitle = null;
         target.tvTime = null;
         target.tvMoney = null;
         target.tvAppName = null;
         target.tvClassName = null;
      }
   }
}
