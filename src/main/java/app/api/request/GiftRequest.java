/*
 * Fetches one gift by id with cmd 602 and keeps the parsed GiftItem in gift for getGift.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.GiftItem;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class GiftRequest extends ApiRequestTask {
	public GiftItem gift;

	public GiftItem getGift() {
		return gift;
	}

	public GiftRequest requestGift(String id) {
		ArrayList<HashMap<String, Object>> pMaps = new ArrayList<HashMap<String,Object>>();
		
		HashMap<String, Object> product = new HashMap<String, Object>();
		product.put("cmd", 602);
		// Concatenating with "" stores the id as a String; a null id becomes the text "null".
		product.put("giftid", "" + id);
		pMaps.add(product);

		execute(new Task(), pMaps);
		return this;
	}

	@Override
	public boolean handleFailure(int cmd, String data, String error) {
		// With empty data, gift keeps its previous value (null on a fresh request) and success is
		// left unset.
		if(cmd == 602 && !TextUtils.isEmpty(data)) {
			setGift(GiftItem.fromJson(data));
			setSuccess(true);
		}
		
		return true;
	}

	public void setGift(GiftItem gift) {
		this.gift = gift;
	}
	
	public static class Task extends BaseRequest {
		@Override
		public String getDownloadUrl() {
			return ServerConfig.getBackupUrl();
		}		
	}
}
