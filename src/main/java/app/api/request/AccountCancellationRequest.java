package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

/**
 * Cancels the signed-in account in three commands: 126 asks whether it may be cancelled, 127
 * checks the user by SMS code (sent to the bound phone) or by password, 128 cancels it. The
 * server's message of each reply is kept (ApiRequestTask) for the screen to show.
 */
public class AccountCancellationRequest extends ApiRequestTask {

	public AccountCancellationRequest apply() {
		send(command(126));
		return this;
	}

	/**
	 * The code or password is encoded like the other account commands; the phone is sent as given.
	 */
	public AccountCancellationRequest verify(boolean useSmsCode, String phone, String credential) {
		HashMap<String, Object> pList = command(127);
		if (useSmsCode) {
			pList.put("phone", phone);
			pList.put("smscode", TokenUtil.encode(credential));
		} else {
			pList.put("password", TokenUtil.encode(credential));
		}
		send(pList);
		return this;
	}

	public AccountCancellationRequest cancel() {
		send(command(128));
		return this;
	}

	public HashMap<String, Object> command(int cmd) {
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", cmd);
		return pList;
	}

	public void send(HashMap<String, Object> pList) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		pMaps.add(pList);
		execute(new Task(), pMaps);
	}

	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}
}
