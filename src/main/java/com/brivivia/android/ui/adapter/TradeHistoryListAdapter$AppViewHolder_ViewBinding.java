/*
 * Wires the views of one trade-history row to the public fields of
 * TradeHistoryListAdapter.AppViewHolder and clears them again. ButterKnife.bind(this, itemView) in
 * the holder's constructor finds this class from the holder's binary name plus _ViewBinding and
 * calls its constructor. That constructor resolves each id inside the row view and stores the
 * result in the matching field. unbind() is the counterpart and may run only once, because the
 * target reference marks whether a binding is still live.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class TradeHistoryListAdapter$AppViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder being bound. unbind() sets it to null, and that null is how a second unbind() call
    * is detected.
    */
   public TradeHistoryListAdapter.AppViewHolder target;

   public TradeHistoryListAdapter$AppViewHolder_ViewBinding(TradeHistoryListAdapter.AppViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if the id is absent from the source view or the view is not of the
      // given class; the quoted field name only feeds that error message. All fifteen lookups must
      // succeed, so the row layout must contain every one of these ids.
      target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
      target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
      target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
      target.mBtnAlter = Utils.findRequiredViewAsType(source, R.id.btn_alter, "field 'mBtnAlter'", TextView.class);
      target.mBtnUseIntro = Utils.findRequiredViewAsType(source, R.id.btn_use_intro, "field 'mBtnUseIntro'", TextView.class);
      target.mBtnPointDetail = Utils.findRequiredViewAsType(source, R.id.btn_point_detail, "field 'mBtnPointDetail'", TextView.class);
      target.mBtnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'mBtnService'", TextView.class);
      target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
      target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
      // The divider is only shown and hidden, so it is fetched as a plain View with no type check.
      target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
      target.mTvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'mTvCause'", TextView.class);
   }

   @Override
   public void unbind() {
      TradeHistoryListAdapter.AppViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the reference marks the binding as released, so any later call fails at the
         // check above; the local copy is still used to null each view field below.
         this.target = null;
         target.ivBanner = null;
         target.tvTitle = null;
         target.tvTime = null;
         target.tvMoney = null;
         target.tvAppName = null;
         target.tvClassName = null;
         target.mTvState = null;
         target.mBtnAlter = null;
         target.mBtnUseIntro = null;
         target.mBtnPointDetail = null;
         target.mBtnService = null;
         target.mBtnCancel = null;
         target.mBtnDelete = null;
         target.mViewDivider = null;
         target.mTvCause = null;
      }
   }
}
