/*
 * Paged list presenter for AppCoupons that listens for login, user-info and coupon broadcasts.
 * Login and user-info changes reload from page 1, while a coupon broadcast passes its app id and
 * quota straight to the view without reloading.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.config.BroadcastActions;
import app.data.entity.AppCoupons;
import app.list.PagedListLoader;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class QuotaPresenter extends PagedListLoader<QuotaPresenter.QuotaView, AppCoupons> {

	public QuotaPresenter(QuotaView view) {
		super(view);
	}

	@Override
	public void onActionsCreated(ArrayList<String> actions) {
		// super runs first so the base actions stay registered alongside these three.
		super.onActionsCreated(actions);
		actions.add(SdkActions.USER_LOGIN);
		actions.add(SdkActions.USER_INFO_CHANGED);
		actions.add(BroadcastActions.GET_COUPON_SUCCESS);
	}

	@Override
	public void onBroadcast(Context context, Intent intent) {
		super.onBroadcast(context, intent);

		if (TextUtils.equals(SdkActions.USER_LOGIN, intent.getAction())) {

			loadPage(1);
		} else if (TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())) {

			loadPage(1);
		} else if (TextUtils.equals(BroadcastActions.GET_COUPON_SUCCESS, intent.getAction())) {

			if(intent!=null){
				// A missing quota extra is passed as 0.
				view.onQuotaChanged(intent.getStringExtra("appId"),intent.getIntExtra("quota",0));
			}
		}
	}

	@Override
	public Class getModelClass() {
		return AppCoupons.class;
	}

	@Override
	public int getStartPage() {
		return 11113;
	}

	public interface QuotaView extends BasePresenter.ViewCallback<AppCoupons> {
		void onQuotaChanged(String appId, int quota);
	}
}
