/*
 * Looks up a user's real-name record with cmd 112, sending the username and the token passed
 * through TokenUtil.encode. A non-empty JSON reply fills state, name and idcard, which the getters
 * expose.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class RealNameRequest2 extends ApiRequestTask {
	public int state;
	public String name;
	public String idcard;

	public int getState() {
		return state;
	}
	public String getName() {
		return name;
	}
	public String getIdcard() {
		return idcard;
	}

	public RealNameRequest2 submitRealName(String username, String token) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 112);
		pList.put("username", username);
		pList.put("token", TokenUtil.encode(token));
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		// Missing keys fall back to optInt's 0 and optString's empty string, so a reply without
		// "state" reads as state 0.
		if(cmd == 112 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				setState(json.optInt("state"));
				setName(json.optString("name"));
				setIdcard(json.optString("idcard"));
				setSuccess(true);
			} catch (JSONException e) {
				// A parse error is only printed: the fields keep their prior values, success is
				// not set, and the method still returns true, whereas CoinRequest returns false in
				// this case.
				e.printStackTrace();
			}
		}
		
		return true;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setState(int state) {
		this.state = state;
	}
	
	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}
}
