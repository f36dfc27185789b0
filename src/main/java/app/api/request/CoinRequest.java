/*
 * Queries the coin balance with cmd 105 and writes it straight into the cached user info held by
 * UserManager, not into a field of this request.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.cache.user.UserManager;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class CoinRequest extends ApiRequestTask {
	public CoinRequest queryCoin() {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 105);

		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		// Empty data skips parsing, leaves success untouched and returns true. Malformed JSON sets
		// success false and returns false.
		if(cmd == 105 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				// optDouble yields NaN when "coin" is missing, and the float cast keeps it as NaN.
				UserManager.getUserInfo().setCoin((float) json.optDouble("coin"));
				setSuccess(true);
			} catch (JSONException e) {
				e.printStackTrace();
				setSuccess(false);
				return false;
			}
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
