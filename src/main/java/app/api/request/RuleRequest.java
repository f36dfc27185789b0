/*
 * Fetches rule text with cmd 306, sending type and ruleid with nulls replaced by empty strings.
 * The raw response data is stored through setMessage rather than in a field of this class.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class RuleRequest extends ApiRequestTask {

	public RuleRequest queryRule(String type, String ruleid) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 306);
		String myType = type;
		if(myType == null) {
			myType = "";
		}
		pList.put("type", myType);
		String myRule = ruleid;
		if(myRule == null) {
			myRule = "";
		}
		pList.put("ruleid", myRule);
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		if(cmd == 306 && !TextUtils.isEmpty(data)) {
			setMessage(data);
			setSuccess(true);
			// A non-empty 306 reply returns false after setting success. An empty reply returns
			// true with success unset.
			return false;
		}
		return true;
	}

	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}
}
