/*
 * Fetches the form fields for a type id with command 16102 and keeps them in two forms: parsed
 * into items, and as raw text in the message. requestByTypeId sends the call, and handleFailure
 * fills both from a non-empty 16102 reply.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.FormField;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeListRequest extends ListRefreshPresenter {

    public List<FormField> items;

    public TypeListRequest requestByTypeId(String typeId) {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        // 161_02 is the int 16102, since the underscore is only a digit separator; handleFailure
        // must compare against the same value.
        param.put("cmd", 161_02);
        // A null typeId is sent as an empty string.
        param.put("typeid", typeId == null ? "" : typeId);
        params.add(param);
        execute(new TypeUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {

        if (requestTag == 161_02 && !TextUtils.isEmpty(jsonData)) {
            setItems(FormField.parseList(jsonData));
            setMessage(jsonData);
            setSuccess(true);
            return false;
        }

        return true;
    }

    public List<FormField> getItems() {
        return items;
    }

    public void setItems(List<FormField> items) {
        this.items = items;
    }

    public static class TypeUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
