/*
 * Shows one past transfer request, found by an id from the launching intent. onCreate calls
 * initView, which sets the title, binds a title-bar service icon, creates the status helper over
 * the status container and asks the presenter to load. The presenter reports through onLoadStart,
 * onHistoryDetailLoaded or onLoadFailed. A loaded record chooses the status icon and texts from
 * its check status, then fills the source-game and target-game fields. Both the title icon and the
 * bottom button open customer service.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferHistoryDetailInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.home.AppDetailLauncher;

import app.cache.user.UserManager;

import com.brivivia.android.common.entity.TransferHistoryDetailResult;

import databinding.ActivityTransferHistoryDetailBinding;

import app.presenter.TransferHistoryDetailPresenter;

public class TransferHistoryDetailActivity extends BaseTitleActivity<TransferHistoryDetailPresenter> implements TransferHistoryDetailPresenter.ViewCallback {

   public ActivityTransferHistoryDetailBinding binding;

   public StatusViewHelper statusViewHelper;

   /**
    * Passed unchanged to the presenter on the first load and on every retry.
    */
   public String historyId;

   @Override
   public View createContentView() {
      ActivityTransferHistoryDetailBinding inflated = ActivityTransferHistoryDetailBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      return inflated.getRoot();
   }

   @Override
   public void getIntentData() {
      this.historyId = this.getIntent().getStringExtra("KEY_ID");
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initView();
   }

   @OnClick(R.id.btn_service)
   public void onViewClicked(View view) {
      // Only btn_service is bound to this handler; the id check still ignores any other view.
      if (view.getId() == R.id.btn_service) {
         AppDetailLauncher.openCustomerService();
      }
   }

   @Override
   public void onHistoryDetailLoaded(TransferHistoryDetailResult result) {
      // The loading state is dismissed even when the result has no info, which leaves every view
      // as the layout defines it.
      this.statusViewHelper.dismiss();
      TransferHistoryDetailInfo info = result.getInfo();
      if (info != null) {
         // 0 shows the under-review state, 1 the passed state and 2 the rejected state; any other
         // value changes no status views, but the fields below are still filled.
         int checkStatus = info.getCheckStatus();
         if (checkStatus != 0) {
            if (checkStatus != 1) {
               if (checkStatus == 2) {
                  this.binding.statusImageView.setImageResource(R.drawable.app_ic_transfer_failed);
                  this.binding.statusTitleView.setText("审核不通过");
                  this.binding.statusDescView.setText("请联系官方客服咨询");
                  // The reason row is made visible only in this rejected branch.
                  this.binding.reasonLayout.setVisibility(View.VISIBLE);
                  this.binding.reasonView.setText(info.getReason());
               }
            } else {
               this.binding.statusImageView.setImageResource(R.drawable.app_ic_transfer_passed);
               this.binding.statusTitleView.setText("审核通过");
               this.binding.statusDescView.setText("等待发放转游福利");
            }
         } else {
            this.binding.statusImageView.setImageResource(R.drawable.app_ic_transfer_ongoing);
            this.binding.statusTitleView.setText("审核中");
            this.binding.statusDescView.setText("提交后，将在7个工作日内回复");
         }

         // The fields below are filled for every status, including values that match none of the
         // three branches.
         this.binding.createTimeView.setText(info.getCreateTime());
         ((RequestBuilder)Glide
                 .with(this.binding.outAppIconView.getContext())
                 .load(info.getOutAppIcon())
                 .placeholder(R.drawable.app_img_default_icon))
                 .into(this.binding.outAppIconView);
         this.binding.outAppNameView.setText(info.getOutAppName());
         this.binding.outAltIdView.setText(info.getOutAltId());
         // The account shown comes from UserManager rather than from the record itself.
         this.binding.userAccountView.setText(UserManager.getUserName());
         this.binding.outServerNameView.setText(info.getOutServerName());
         this.binding.outRoleNameView.setText(info.getOutRoleName());
         this.binding.transferPlanView.setText(info.getTransferPlanText());
         ((RequestBuilder)Glide
                 .with(this.binding.appIconView.getContext())
                 .load(info.getAppIcon())
                 .placeholder(R.drawable.app_img_default_icon))
                 .into(this.binding.appIconView);
         this.binding.appNameView.setText(info.getAppName());
         this.binding.accountView.setText(info.getAccount());
         this.binding.serverNameView.setText(info.getServerName());
         this.binding.roleNameView.setText(info.getRoleName());
         this.binding.roleIdView.setText(info.getRoleId());
         this.binding.explainView.setText(info.getExplainText());
      }
   }

   @Override
   public TransferHistoryDetailPresenter createPresenter() {
      return new TransferHistoryDetailPresenter(this);
   }

   @Override
   public void onLoadStart() {
      this.statusViewHelper.show();
   }

   @Override
   public void onLoadFailed() {
      // Retry shows the loading state again and repeats the load with the same historyId.
      this.statusViewHelper.showAction(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            TransferHistoryDetailActivity.this.statusViewHelper.show();
            TransferHistoryDetailActivity.this.presenter.loadDetail(TransferHistoryDetailActivity.this.historyId);
         }
      });
   }

   public final void initView() {
      this.setTitle2("详情");
      this.bindClick(R.id.iv_title_service, new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            AppDetailLauncher.openCustomerService();
         }
      });
      // Must be created before loadDetail, because onLoadStart calls show on it.
      this.statusViewHelper = new StatusViewHelper(this.binding.statusContainer);
      this.presenter.loadDetail(this.historyId);
   }
}
