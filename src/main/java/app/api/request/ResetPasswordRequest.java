/*
 * Resets a password by phone number with cmd 108, passing the new password and SMS code through
 * TokenUtil.encode. Any cmd 108 result marks success, without checking data.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class ResetPasswordRequest extends ApiRequestTask {
	
	/**
	 * The parameters arrive as phone, SMS code, then new password; the map keys, not this order,
	 * label each value.
	 */
	public ResetPasswordRequest resetPassword(String phone, String smscode, String pwd) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 108);
		pList.put("phone", phone);
		pList.put("password", TokenUtil.encode(pwd));
		pList.put("smscode", TokenUtil.encode(smscode));
			
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		if(cmd == 108) {
			setSuccess(true);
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
