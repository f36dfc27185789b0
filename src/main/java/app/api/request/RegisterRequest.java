/*
 * Registers an account (cmd 104) and, in the same batch, fetches user info (802) and the payment
 * record list (208). It overrides handleItem, which also receives a parsed JSON object. Only the
 * 104 branch sets success; the 802 and 208 replies go to AppUtils.parseUserInfo and CoinStore.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.pay.result.PayRecord;
import app.server.ServerConfig;
import app.sdk.utils.AppUtils;
import app.util2.TokenUtil;
import app.pay.coin.CoinStore;
import com.brivivia.sdk.common.user.UserInfo;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class RegisterRequest extends ApiRequestTask {
	public UserInfo user;

	public RegisterRequest register(final String username, final String password, final String name, final String cardNumber) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String, Object>>();
		
		HashMap<String, Object> pList = new HashMap<String, Object>();
		pList.put("cmd", 104);
		pList.put("username", username);
		// Only the password goes through TokenUtil.encode; name and card number are sent as given.
		pList.put("password", TokenUtil.encode(password));
		pList.put("name", name);
		pList.put("idcard", cardNumber);
		pMaps.add(pList);

		HashMap<String, Object> pList2 = new HashMap<String, Object>();
		pList2.put("cmd", 802);
		pList2.put("username", username);
		pMaps.add(pList2);

		// 208 返回支付记录列表及 coinstate
		HashMap<String, Object> pList6 = new HashMap<String, Object>();
		pList6.put("cmd", 208);
		pMaps.add(pList6);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleItem(int cmd, String data, String error, JSONObject json) {
		if(cmd == 104 && !TextUtils.isEmpty(data)) {
			setUser(UserInfo.fromJson(data));
			// The error argument is kept as the message even on the success path.
			setMessage(error);
			setSuccess(true);
		} else if(cmd == 802 && !TextUtils.isEmpty(data)) {
			AppUtils.parseUserInfo(this, data);
		} else if(cmd == 208 && !TextUtils.isEmpty(data)) {
			CoinStore.setPayRecords(PayRecord.parseList(data));
			try {
				// coinstate is read with getInt from the json argument, not from data. A missing
				// key therefore throws, and the exception is only printed, after the pay records
				// have already been stored.
				CoinStore.setCoinState(json.getInt("coinstate"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public static class Task extends BaseRequest {

		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}
	}
}
