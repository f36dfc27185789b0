/*
 * Sends a coupon with cmd 304 to the backup server URL. Success is set for any cmd 304 result,
 * empty or not.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class CouponRequest extends ApiRequestTask {

	public CouponRequest sendCoupon(String token, String orderid) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 304);
		// The token argument goes out under "coupon" and orderid under "receiver".
		pList.put("coupon", token);
		pList.put("receiver", orderid);

		pMaps.add(pList);
		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		if(cmd == 304) {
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
