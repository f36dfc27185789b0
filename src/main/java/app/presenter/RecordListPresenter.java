/*
 * Paged list presenter for AppInfo with a fixed start value that calls loadNextPage whenever the
 * user logs in or the user info changes.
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

public class RecordListPresenter extends PagedListLoader<RecordListPresenter.RecordListView, AppInfo> {

	public RecordListPresenter(RecordListView view) {
		super(view);
	}

	@Override
	public void onActionsCreated(ArrayList<String> actions) {
		// super is called first so these two actions are added to the base class's list rather
		// than replacing it.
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
		// Base handling runs before matching; any other action that reaches here does nothing
		// further.
		super.onBroadcast(context, intent);

		if (TextUtils.equals(SdkActions.USER_LOGIN, intent.getAction())) {

			loadNextPage();
		} else if (TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())) {

			loadNextPage();
		}
	}

	@Override
	public int getStartPage() {
		// PagedListLoader sends this value as the list's command (10103, the new games); pages still
		// start at 1.
		return 10103;
	}

	public interface RecordListView extends BasePresenter.ViewCallback<AppInfo> {

	}
}
