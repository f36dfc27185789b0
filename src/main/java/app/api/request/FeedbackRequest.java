/*
 * Submits feedback made of a contact string and content as a cmd 807 item to the backup server
 * URL. Success is marked for any cmd 807 result, empty or not, and the method returns true for
 * every code.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class FeedbackRequest extends ApiRequestTask {

	public FeedbackRequest submitFeedback(String contact, String content) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 807);
		// contact and content are put in as given, with no null-to-empty replacement.
		pList.put("contact", contact);
		pList.put("content", content);
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		if(cmd == 807) {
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
