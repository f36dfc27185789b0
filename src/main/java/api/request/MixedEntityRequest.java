/*
 * Sends command 11111 and reads a reply whose type decides the shape of its payload: type 1
 * carries a Coupon list and type 2 a single IconAction, both under the same entity key.
 * requestEntity starts the call, and handleFailure stores the payload in entities or entity, so
 * callers read whichever field matches. EntityUrl targets ServerConfig.getApiUrl().
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.IconAction;
import app.list.ListRefreshPresenter;
import app.model.Coupon;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 双数据混合实体类
 */

public class MixedEntityRequest extends ListRefreshPresenter {


    public List<Coupon> entities;
    public IconAction entity;


    /**
     * 获取返回的数据类型不同数据类型，因此需要用两个属性进行接收
     */
    public MixedEntityRequest requestEntity() {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 11111);
        params.add(param);
        execute(new EntityUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {

        if (requestTag == 11111 && !TextUtils.isEmpty(jsonData)) {

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonData);
                // optInt gives 0 when type is absent or not a number, so such a reply sets neither
                // field yet is still marked as a success.
                int type = jsonObject.optInt("type");
                //Coupon
                if (type == 1){
                    // Neither field is cleared, so a type-1 reply leaves entity as an earlier call
                    // on this instance set it, and the other way round.
                    setEntities(Coupon.fromJsonList(jsonObject.optString("entity")));
                   //IconAction
                }else if (type == 2){
                    setEntity(IconAction.fromJson(jsonObject.optString("entity")));
                }

                setSuccess(true);

                return false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return true;
    }



    public List<Coupon> getEntities() {
        return entities;
    }

    public IconAction getEntity() {
        return entity;
    }

    public static class EntityUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }

    public void setEntities(List<Coupon> entities) {
        this.entities = entities;
    }

    public void setEntity(IconAction entity) {
        this.entity = entity;
    }

}
