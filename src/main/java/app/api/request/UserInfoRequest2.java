/*
 * Refreshes the current user's info with cmd 802 and hands a non-empty reply to
 * AppUtils.parseUserInfo. loggedIn records the login state when the request is built. The reply is
 * applied only if that state still matches when it is handled, so a login or logout in between
 * discards it.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.sdk.utils.AppUtils;
import app.cache.user.UserManager;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class UserInfoRequest2 extends ApiRequestTask {
	public boolean loggedIn = false;

	public UserInfoRequest2 fetchUserInfo() {
		loggedIn = UserManager.isLoggedIn();
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> extra = new HashMap<String, Object>();

		HashMap<String, Object> pList1 = new HashMap<String, Object>();
		pList1.put("cmd", 802);
		// The username is sent only when logged in with a non-empty name; otherwise the item
		// carries just the cmd.
		if (loggedIn && !TextUtils.isEmpty(UserManager.getUserName())) {
			pList1.put("username", UserManager.getUserName());
		}
		pMaps.add(pList1);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int itemId, String data, String error) {
		// Comparing against the loggedIn value captured when the request was built lets a reply
		// fetched for a guest never overwrite a signed-in user, and the reverse.
		if (itemId == 802 && !TextUtils.isEmpty(data) && UserManager.isLoggedIn() == loggedIn) {
			AppUtils.parseUserInfo(this, data);
			setSuccess(true);
		}
		return true;
	}

	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}

		@Override
		public int getConnectTimeout() {
			return 10;
		}

		@Override
		public int getReadTimeout() {
			return 10;
		}
	}
}
