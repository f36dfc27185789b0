/*
 * Lists the user's rebate application records as PayOrder rows through a RoleListAdapter, with
 * ServiceListPresenter supplying the data and a fixed message for an empty list. A header built
 * from the SDK's stored apply record shows its history text as HTML. Tapping a row opens that
 * order's apply detail.
 */
package com.brivivia.sdk.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.sdk.callback.SdkManager;
import app.model.ApplyRecord;
import app.model.PayOrder;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.account.ServiceListPresenter;
import app.ui.adapter.RoleListAdapter;

public class RebateHistoryActivity extends BaseListActivity<ServiceListPresenter, PayOrder>
	implements ServiceListPresenter.ServiceListView {

	public TextView ruleTextView;

	@Override
	public void initView() {
		super.initView();
		setTitle2("申请记录");
		bindClick(ViewIds.btn_service, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigator.openServiceCenterCurrent();
			}
		});
	}

	@Override
	public ServiceListPresenter createPresenter() {
		return new ServiceListPresenter(this);
	}

	@Override
	public BaseListAdapter createListConfig() {
		return new RoleListAdapter();
	}

	@Override
	public String getEmptyText() {
		return "暂无申请记录";
	}

	@Override
	public void onItemClick(int position, PayOrder item) {
		Navigator.openApplyDetail(item);
	}

	@Override
	public View getHeaderView() {
		// A null parent inflates the header without a container, and the base list class decides
		// where it goes.
		View view = LayoutInflater.from(this).inflate(LayoutIds.header_rebate_history, null);
		ruleTextView = view.findViewById(ViewIds.tv_rule);
		ApplyRecord applyRecord = SdkManager.getInstance().getApplyRecord();
		// The rule line is hidden when no apply record is stored or its history text is null or
		// empty, so the header never shows a blank text block.
		if (applyRecord != null && !TextUtils.isEmpty(applyRecord.getHistory())) {
			ruleTextView.setVisibility(View.VISIBLE);
			ruleTextView.setText(Html.fromHtml(applyRecord.getHistory()));
		} else {
			ruleTextView.setVisibility(View.GONE);
		}
		return view;
	}
}
