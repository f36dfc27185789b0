/*
 * Paged list presenter for AppInfo with a fixed start value; it calls loadNextPage when the user
 * logs in or the user info changes.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.list.PagedListLoader;
import app.model.AppInfo;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class SettingsPresenter extends PagedListLoader<SettingsPresenter.SettingsView, AppInfo> {

	public SettingsPresenter(SettingsView view) {
		super(view);
	}


	@Override
	public void onActionsCreated(ArrayList<String> actions) {
		// The two user actions are added after the base class's own, so both sets are registered.
		super.onActionsCreated(actions);
		actions.add(SdkActions.USER_LOGIN);
		actions.add(SdkActions.USER_INFO_CHANGED);
	}

	@Override
	public Class getModelClass() {
		return AppInfo.class;
	}

	@Override
	public void onBroadcast(Context context, Intent intent) {
		// Base handling runs first; other actions are left to it.
		super.onBroadcast(context, intent);

		if (TextUtils.equals(SdkActions.USER_LOGIN, intent.getAction())) {

			loadNextPage();
		} else if (TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())) {

			loadNextPage();
		}
	}

	@Override
	public int getStartPage() {
		return 10102;
	}

	public interface SettingsView extends BasePresenter.ViewCallback<AppInfo> {

	}
}
