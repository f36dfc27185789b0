/*
 * Fetches purchase records with command 10602 and parses the reply into a list of ModuleState held
 * in payList.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.ModuleState;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 购买记录
 */
public class PayHistoryRequest extends ListRefreshPresenter {
    /**
     * The start and end times are sent as stime and ptime, btntime as paytime, and commentlastid
     * unchanged, with no null checks.
     */
    public PayHistoryRequest requestPayHistory(String newStartTime, String newEndTime, String btntime, String commentlastid) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 10602);
        iMap2.put("stime", newStartTime);
        iMap2.put("ptime", newEndTime);
        iMap2.put("paytime", btntime);
        iMap2.put("commentlastid", commentlastid);

        iList.add(iMap2);
        execute(new PayHistoryTask(), iList);
        return this;
    }

    public List<ModuleState> getPayList() {
        return payList;
    }

    public void setPayList(List<ModuleState> payList) {
        this.payList = payList;
    }

    public List<ModuleState> payList;

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // true is returned in every case, including after a non-empty 10602 result has set payList
        // and success; an empty result leaves payList as it was.
        if (cmd == 10602) {
            if (!TextUtils.isEmpty(result)) {
                setPayList(ModuleState.parseList(result));
                setSuccess(true);
            }
        }
        return true;
    }

    public static class PayHistoryTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
