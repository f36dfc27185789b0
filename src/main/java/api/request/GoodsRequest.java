/*
 * Requests one goods item with command 12110. When the reply for that command has a body,
 * handleFailure parses it into goodsInfo and marks the request successful, and callers read the
 * result through getGoodsInfo.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.entity.GoodsItem;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class GoodsRequest extends ListRefreshPresenter {
    public GoodsItem goodsInfo;

    @Override
    public boolean handleFailure(int code, String result, String message) {
        // Only a non-empty 12110 body is parsed. Other codes, or an empty body, leave goodsInfo
        // and the success flag unchanged. The method returns true on every path.
        if (code == 12110 && !TextUtils.isEmpty(result)) {
            setGoodsInfo(GoodsItem.parseJson(result));
            setSuccess(true);
        }
        return true;
    }

    public GoodsRequest requestGoods(String goodsId) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 12110);
        params.put("goodsid", goodsId);
        list.add(params);
        execute(new GoodsRequestUrl(), list);
        return this;
    }

    public GoodsItem getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsItem goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public static class GoodsRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
