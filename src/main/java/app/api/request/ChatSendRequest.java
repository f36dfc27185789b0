/*
 * Sends one chat message as a cmd 808 item to the backup server URL, and marks the request
 * successful whenever a cmd 808 result is handled.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class ChatSendRequest extends ApiRequestTask {

	public ChatSendRequest sendChat(String content) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 808);
		pList.put("content", content);
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		// Success depends only on the command code; data and error are not inspected, and true is
		// returned for every code.
		if(cmd == 808) {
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
