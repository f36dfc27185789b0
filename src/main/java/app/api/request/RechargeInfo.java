/*
 * Gathers recharge details in one batch of four items sent together to the backup server URL: cmd
 * 301 for a total, 205 for a state, 206 for a money amount and discount, and 105 for the coin
 * balance. handleFailure branches on each item's cmd and stores its values in this object's
 * fields. Unlike CoinRequest, the coin value here stays in this object instead of going to
 * UserManager.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import app.util2.TokenUtil;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class RechargeInfo extends ApiRequestTask {
	public int total;
	public int state;
	public int money;
	public String discount;
	public float coin;

	public float getCoin() {
		return coin;
	}
	public String getDiscount() {
		return discount;
	}
	public int getState() {
		return state;
	}
	public int getMoney() {
		return money;
	}
	public int getTotal() {
		return total;
	}

	/**
	 * money arrives as a String and goes into both the 301 and 206 items. The username and encoded
	 * token go into all four items.
	 */
	public RechargeInfo queryRecharge(String username, String token, String money) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> pList1 = new HashMap<String, Object>();
		pList1.put("cmd", 301);
		pList1.put("username", username);
		// TokenUtil.encode is called once per item, four times per call, on the same token.
		pList1.put("token", TokenUtil.encode(token));
		pList1.put("money", money);
		pMaps.add(pList1);

		HashMap<String, Object> pList2 = new HashMap<String, Object>();
		pList2.put("cmd", 205);
		pList2.put("username", username);
		pList2.put("token", TokenUtil.encode(token));
		pMaps.add(pList2);

		HashMap<String, Object> pList3 = new HashMap<String, Object>();
		pList3.put("cmd", 206);
		pList3.put("username", username);
		pList3.put("token", TokenUtil.encode(token));
		pList3.put("money", money);
		pMaps.add(pList3);

		HashMap<String, Object> pList4 = new HashMap<String, Object>();
		pList4.put("cmd", 105);
		pList4.put("username", username);
		pList4.put("token", TokenUtil.encode(token));
		pMaps.add(pList4);

		execute(new Task(), pMaps);
		return this;
	}


	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		// The four branches share one success flag: each parsed item sets it true, and a malformed
		// item sets it false and returns false. Items with empty data change nothing, so among the
		// items with data, whichever is handled last decides the flag.
		if(cmd == 301 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				setTotal(json.optInt("total"));
				setSuccess(true);
			} catch (JSONException e) {
				e.printStackTrace();
				setSuccess(false);
				return false;
			}
		} else if (cmd == 205 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				setState(json.optInt("state"));
				setSuccess(true);
			} catch (JSONException e) {
				e.printStackTrace();
				setSuccess(false);
				return false;
			}
		} else if (cmd == 206 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				// Whether a missing money or discount key arrives as 0 or an empty string depends
				// on optInt and optString defaults.
				setMoney(json.optInt("money"));
				setDiscount(json.optString("discount"));
				setSuccess(true);
			} catch (JSONException e) {
				e.printStackTrace();
				setSuccess(false);
				return false;
			}
		} else if (cmd == 105 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				// optDouble gives NaN for a missing coin key, and the float cast keeps it as NaN.
				setCoin((float) json.optDouble("coin"));
				setSuccess(true);
			} catch (JSONException e) {
				e.printStackTrace();
				setSuccess(false);
				return false;
			}
		}
		return true;
	}
	public void setCoin(float coin) {
		this.coin = coin;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}

}
