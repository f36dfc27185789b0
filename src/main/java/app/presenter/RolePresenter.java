/*
 * Pages AppInfo entries from a DataListRequest, and separately passes an app and role picked
 * elsewhere from a broadcast to the view. Only the role-selection action is registered, and
 * onBroadcast handles only that action.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.DataListRequest;
import app.config.BroadcastActions;
import app.list.PagedListLoader;
import app.model.AltAccount;
import app.model.AppInfo;
import app.model.PageResult;

import java.util.ArrayList;

public class RolePresenter extends PagedListLoader<RolePresenter.RoleView,AppInfo>{

    public interface RoleView extends ViewCallback<AppInfo>{
        void showAppRole(AppInfo appInfo,AltAccount accountGame);
    }

    public RolePresenter(RoleView view) {
        super(view);
    }

    @Override
    public PageResult<AppInfo> requestData(int pageIndex, String lastId) {
        final DataListRequest request = new DataListRequest();
        // The filter argument is a fixed literal, so every page comes from the same query. Only
        // the page index, last id and page size change from call to call.
        request.requestDataList("",pageIndex,lastId,getPageSize());
        return request.getCallback();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actionList) {
        actionList.add(BroadcastActions.SELECT_GAME_ROLE_DONE);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        final String action = intent.getAction();
        if(TextUtils.equals(BroadcastActions.SELECT_GAME_ROLE_DONE,action)){
            // Either extra comes back null when the sender left it out, and both values go to
            // showAppRole without a check.
            final AppInfo appInfo = intent.getParcelableExtra("appInfo");
            final AltAccount accountDO = intent.getParcelableExtra("roleInfo");
            view.showAppRole(appInfo,accountDO);
        }
    }
}
