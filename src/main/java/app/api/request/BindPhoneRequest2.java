/*
 * Binds a phone number to an account through a single cmd 109 item sent to the backup server URL.
 * submitBindPhone builds the one-entry parameter list and executes it. handleFailure then turns a
 * non-empty reply into a UserInfo kept in user, which getUser returns.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import com.brivivia.sdk.common.user.UserInfo;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class BindPhoneRequest2 extends ApiRequestTask {
	public UserInfo user;

	public UserInfo getUser() {
		return user;
	}

	public BindPhoneRequest2 submitBindPhone(String username, String token, String phone, String smscode) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 109);
		pList.put("username", username);
		// The token and SMS code go through TokenUtil.encode; username and phone are sent as
		// given.
		pList.put("token", TokenUtil.encode(token));
		pList.put("phone", phone);
		pList.put("smscode", TokenUtil.encode(smscode));
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		// With empty data, user keeps its previous value (null on a fresh request) and success is
		// left unset.
		if(cmd == 109 && !TextUtils.isEmpty(data)) {
			setUser(UserInfo.fromJson(data));
			setSuccess(true);
		}
		return true;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}
}
