/*
 * Hosts a RebateTabFragment in the layout container under the rebate application title, with
 * title-bar buttons that open the rebate history and the service center. It has no presenter of
 * its own, so createPresenter returns null.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.base.ui.BasePresenter;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.login.ui.RebateTabFragment;

public class RebateListActivity extends BaseTitleActivity {

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_rebate_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds the fragment on first creation only. A recreated activity keeps the restored
		// instance.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(ViewIds.layout_container, RebateTabFragment.newInstance());
			transaction.commit();
		}
		setTitle2("申请返利");
		// Unlike the fragment, both buttons are bound on every creation, because click listeners
		// on views are not restored with a recreated activity.
		bindClick(ViewIds.btn_history, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigator.openRebateHistory();
			}
		});
		bindClick(ViewIds.btn_service, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigator.openServiceCenterCurrent();
			}
		});
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}
}
