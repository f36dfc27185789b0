/*
 * Loads pages of AppInfo for an owner through OwnerUserRequest. Separately, submitCode sends a
 * DataRequest for a phone number and reports onCodeSent, or a toast and onSendFailed.
 */
package app.presenter;

import android.text.TextUtils;

import api.request.DataRequest;
import api.request.OwnerUserRequest;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.ui.helper.AsyncLoader;
import app.cache.user.UserManager;
import sdk.base.BasePresenter;

public class ValidatePresenter extends PagedListLoader<ValidatePresenter.ValidateView, AppInfo> {

	public String lastPhone;
	public ValidatePresenter(ValidateView view,String lastPhone) {
		super(view);
		this.lastPhone = lastPhone;
	}

	@Override
	public PageResult<AppInfo> requestData(int start, String token) {
		OwnerUserRequest request = new OwnerUserRequest();
		// When lastPhone equals the logged-in user's id an empty string is sent instead; for
		// example, id "42" with lastPhone "42" sends "", and with "7" sends "7".
		request.requestByOwner(start,token, getPageSize(), TextUtils.equals(UserManager.getUserId(), lastPhone)?"":lastPhone);
		if(request.isSuccess()){
			return request.getCallback();
		}else{
			return null;
		}
	}

	/**
	 * The phone passed in is handed back to the view in onCodeSent on success.
	 */
	public void submitCode(final String phone){
		view.showLoading();
		AsyncLoader.load(new AsyncLoader.RequestSupplier<DataRequest>() {
			@Override
			public DataRequest get() {
				DataRequest request =new DataRequest();
				request.requestData(phone);
				return request;
			}
		}, new AsyncLoader.ResponseCallback<DataRequest>() {
			@Override
			public void onResult(DataRequest request) {
				if(request.isSuccess()){
					view.onCodeSent(phone);
				}else{
					showToast(request.getMessage());
					view.onSendFailed();
				}
			}
		});
	}

	public interface ValidateView extends BasePresenter.ViewCallback<AppInfo> {
		void showLoading();
		void onSendFailed();
		void onCodeSent(String phone);
	}
}
