/*
 * Fetches a notice with cmd 810 and stores the raw response data string as the notice, without any
 * parsing.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class NoticeRequest extends ApiRequestTask {
	public String notice;
	
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getNotice() {
		return notice;
	}

	public NoticeRequest requestNotice() {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 810);
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		if(cmd == 810) {
			// Data is not checked for emptiness here, so an empty or null string is stored and
			// success is still set.
			setNotice(data);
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
