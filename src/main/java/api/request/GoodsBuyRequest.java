/*
 * Sends a purchase request for one goods entry under command 12111 and keeps the goods details and
 * purchase tip from the answer. requestBuyGoods sends the goods id, and handleFailure parses a
 * non-empty answer, storing goodsInfo, buyTip and the server message along with the success flag.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.data.entity.GoodsItem;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class GoodsBuyRequest extends ListRefreshPresenter {
    public GoodsItem goodsInfo;
    public String buyTip;
    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(cmd == 12111 && !TextUtils.isEmpty(result)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString gives "" when "goodsinfo" is absent, so GoodsItem.parseJson receives
                // an empty string rather than null.
                setGoodsInfo(GoodsItem.parseJson(jsonObject.optString("goodsinfo")));
                setBuyTip(jsonObject.optString("buytip"));
                setSuccess(true);
                setMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns false for this command's non-empty answer, even when parsing threw, and true
            // for anything else.
            return false;
        }
        return true;
    }

    public GoodsBuyRequest requestBuyGoods(String id){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",12111);
        params.put("goodsid", id);
        paramsModels.add(params);
        execute(new GoodsBuySpec(),paramsModels);
        return this;
    }

    public void setBuyTip(String buyTip) {
        this.buyTip = buyTip;
    }

    public String getBuyTip() {
        return buyTip;
    }

    public GoodsItem getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsItem goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public static class GoodsBuySpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
