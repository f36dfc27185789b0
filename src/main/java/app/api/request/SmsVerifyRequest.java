/*
 * Sends a cmd 401 item to the backup server URL carrying the username taken from ret, the token
 * passed through TokenUtil.encode, the phone, and an optype taken from verify.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class SmsVerifyRequest extends ApiRequestTask {

	public SmsVerifyRequest verifySms(String ret, String token, final String phone, final int verify) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
			
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 401);
		pList.put("username", ret);
		pList.put("token", TokenUtil.encode(token));
		pList.put("phone",phone);
		pList.put("optype", verify);
		pMaps.add(pList);
		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		if(cmd == 401) {
			// Any cmd 401 result marks success regardless of data; every code returns true.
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
