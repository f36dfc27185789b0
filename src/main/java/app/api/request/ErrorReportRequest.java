/*
 * Posts an error log entry as cmd 901 to the backup server as a form-urlencoded body. The nested
 * Task overrides the body, method and URL, so the built parameter string is sent to the same
 * address that getDownloadUrl returns.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class ErrorReportRequest extends ApiRequestTask {
	public ArrayList<Integer> pendingIds = new ArrayList<Integer>();
	
	public ErrorReportRequest reportError(int id, String dataid, String errorlog) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 901);
		pList.put("id", id);
		pList.put("dataid", dataid);
		pList.put("errorlog", errorlog);
		pMaps.add(pList);

		// Each call appends 901, so the list holds one entry per reportError call.
		pendingIds.add(901);
		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int itemId, String data, String error) {
		if(itemId == 901) {
			setSuccess(true);
			// A 901 result returns false after marking success; every other code returns true.
			return false;
		}
		
		return true;
	}

	public static class Task extends BaseRequest {
		public MediaType MEDIA_TYPE_URLENCODE = MediaType.parse("application/x-www-form-urlencoded");

		@Override
		public RequestBody getBody() {
			// The body is buildParamString's output sent with the urlencoded media type declared
			// above.
			return RequestBody.create(MEDIA_TYPE_URLENCODE, buildParamString());
		}

		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}

		@Override
		public int getMethod() {
			return 2;
		}

		@Override
		public String getUrl() {
			// The request URL is the same backup URL used as the download URL.
			return getDownloadUrl();
		}
	}

}
