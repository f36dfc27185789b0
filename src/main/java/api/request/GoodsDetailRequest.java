/*
 * Loads the details of one goods entry under command 12107. requestGoodsDetail sends the goods id,
 * and handleFailure parses the whole non-empty answer into goodsInfo, which callers read with
 * getGoodsInfo.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.entity.GoodsItem;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class GoodsDetailRequest extends ListRefreshPresenter {
    public GoodsItem goodsInfo;

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(cmd == 12107 && !TextUtils.isEmpty(result)){
            try {
                // The whole result is the goods JSON; if parsing throws, message and success are
                // not set, since both calls come after it.
                setGoodsInfo(GoodsItem.parseJson(result));
                setMessage(message);
                setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns false here and true for other commands or an empty answer, which change
            // nothing.
            return false;
        }
        return true;
    }

    public GoodsDetailRequest requestGoodsDetail(String id){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",12107);
        params.put("goodsid", id);
        paramsModels.add(params);
        execute(new GoodsDetailSpec(),paramsModels);
        return this;
    }

    public GoodsItem getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsItem goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public static class GoodsDetailSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
