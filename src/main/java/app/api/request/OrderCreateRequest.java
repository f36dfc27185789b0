/*
 * Creates a payment order with a single cmd 201 item and keeps the server's reply in fields for
 * the caller to read. createOrder maps its arguments into the parameter map and replaces nulls
 * with empty strings for most string fields. handleFailure parses the JSON reply into orderId,
 * payType, payData, zeroPayment and money. It also passes the channel order id to onChannelOrder,
 * an empty hook that a subclass can override.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class OrderCreateRequest extends ApiRequestTask {
	public String orderId;
	public int payType;
	public String payData;
	public int zeroPayment;
	public int money;

	public int getZeroPayment() {
		return zeroPayment;
	}
	public int getMoney() {
		return money;
	}
	public String getPayData() {
		return payData;
	}
	public String getOrderId() {
		return orderId;
	}

	public int getPayType() {
		return payType;
	}

	public OrderCreateRequest createOrder(String username, long appId, int source, int target, int money, String apporderid, String serverid, String role,
								   String rolename, String coupon, String goodsId, String altId, String altAppId, String ext, String userid, String servername, String rolelevel) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 201);
		String user = username;
		if(user == null) {
			user = "";
		}
		pList.put("username", user);
		pList.put("appid", appId);
		pList.put("target", target);
		// The source argument is sent under the "paytype" key, while target keeps its own name.
		pList.put("paytype", source);
		pList.put("money", money);
		String appOrder = apporderid;
		if(appOrder == null) {
			appOrder = "";
		}
		pList.put("apporderid", appOrder);
		String server = serverid;
		if(server == null) {
			server = "";
		}
		pList.put("serverid", server);

		String your = role;
		if(your == null) {
			your = "";
		}
		pList.put("role", your);

		String name = rolename;
		if(name == null) {
			name = "";
		}
		pList.put("rolename", name);

		String extin = ext;
		if(extin == null) {
			extin = "";
		}
		pList.put("ext", extin);

		String token = coupon;
		if(token == null) {
			token = "";
		}
		pList.put("coupon", token);

		pList.put("goodsid", goodsId == null ? "" : goodsId);

		// altid is the only string key left out entirely when null or empty. Every other string
		// key is always present, set to "" when its argument is null.
		if(!TextUtils.isEmpty(altId)) {
			String phone = altId;
			if(phone == null) {
				phone = "";
			}
			pList.put("altid", phone);
		}
		String altid = altAppId;
		if(altid == null) {
			altid = "";
		}
		pList.put("altappid", altid);

		String uid = userid;
		if(uid == null) {
			uid = "";
		}
		pList.put("userid", uid);

		String serName = servername;
		if(serName == null) {
			serName = "";
		}
		pList.put("servername", serName);
		String roleLevel = rolelevel;
		if(roleLevel == null) {
			roleLevel = "";
		}
		pList.put("rolelevel", roleLevel);

		pMaps.add(pList);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		// Empty data leaves all fields at their previous values and success unset. Malformed JSON
		// is only printed, and the method returns true either way.
		if(cmd == 201 && !TextUtils.isEmpty(data)) {
			try {
				JSONObject obj = new JSONObject(data);

				setOrderId(obj.optString("orderid"));
				setPayType(obj.optInt("paytype"));
				// onChannelOrder runs after setOrderId and setPayType but before setPayData, so an
				// override sees orderId and payType already updated, but not payData, zeroPayment
				// or money.
				onChannelOrder(obj.optString("channelorderid"));
				setPayData(obj.optString("paydata"));
				// optInt gives 0 when a key is missing, so a reply without zero_payment reads the
				// same as an explicit 0.
				setZeroPayment(obj.optInt("zero_payment"));
				setMoney(obj.optInt("money"));
				setSuccess(true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		}
		
		return true;
	}

	/**
	 * Does nothing here. A subclass can override it to receive channelorderid, which optString
	 * makes an empty string when the key is missing.
	 */
	public void onChannelOrder(String orderid) { }

	public void setZeroPayment(int zeroPayment) {
		this.zeroPayment = zeroPayment;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPayData(String payData) {
		this.payData = payData;
	}

	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}


}
