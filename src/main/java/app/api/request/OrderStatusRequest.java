/*
 * Queries the state of an order with cmd 705, optionally narrowed by a step id. It stores the
 * reply's numeric state and its nested PayInfo for getState and getInfo.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.PayInfo;
import app.server.ServerConfig;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class OrderStatusRequest extends ApiRequestTask {
	public int state;
	public PayInfo info;
	public PayInfo getInfo() {
		return info;
	}
	public int getState() {
		return state;
	}

	public OrderStatusRequest queryOrderStatus(final String orderid, final String type) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 705);
		pList.put("orderid", orderid);
		// stepid is left out rather than sent empty when type is null or empty.
		if(!TextUtils.isEmpty(type)) {
			pList.put("stepid", type);
		}
				
		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		if(cmd == 705 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				setState(json.optInt("state"));
				// info is read as a string with optString and handed to PayInfo.fromJson; a
				// missing key yields an empty string.
				setInfo(PayInfo.fromJson(json.optString("info")));
				setSuccess(true);
			} catch (JSONException e) {
				// JSON errors are only printed; the fields keep their values, success stays unset,
				// and true is still returned.
				e.printStackTrace();
			}
		}
		
		return true;
	}

	public void setInfo(PayInfo info) {
		this.info = info;
	}
	public void setState(int state) {
		this.state = state;
	}
	
	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}

}
