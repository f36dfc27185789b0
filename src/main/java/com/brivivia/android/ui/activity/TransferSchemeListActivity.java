/*
 * Lists the transfer schemes for one app through the shared list activity, with the common list
 * presenter loading TransferSchemeInfo items. The app id and the currently selected scheme come
 * from the intent. createPresenter and createAdapter both read fields that getIntentData sets, so
 * they rely on it having run first.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.base.ui.BaseListAdapter;

import com.brivivia.android.ui.adapter.TransferSchemeAdapter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

public class TransferSchemeListActivity extends BaseListActivity<CommonListPresenter<TransferSchemeInfo>, TransferSchemeInfo> {

   public String appId;

   public TransferSchemeInfo selectedScheme;

   @Override
   public CommonListPresenter<TransferSchemeInfo> createPresenter() {
      CommonListPresenter listPresenter = new CommonListPresenter<>(this, TransferSchemeInfo.class, 18104, false);
      // The app id from the intent is sent to the list request as the parameter named id.
      listPresenter.addParam("id", this.appId);
      return listPresenter;
   }

   @Override
   public BaseListAdapter<TransferSchemeInfo, ?> createAdapter() {
      // The adapter gets the scheme passed under KEY_RESULT, which is null when the intent has no
      // such extra.
      return new TransferSchemeAdapter(this.selectedScheme);
   }

   @Override
   public void getIntentData() {
      this.appId = this.getIntent().getStringExtra("KEY_APP_ID");
      // The cast relies on the extra being a TransferSchemeInfo parcel.
      this.selectedScheme = (TransferSchemeInfo)this.getIntent().getParcelableExtra("KEY_RESULT");
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setTitle2("选择转游方案");
   }

   @Override
   public void onItemClick(int position, TransferSchemeInfo info) {
   }
}
