/*
 * Two flows share the view. A SELECT_GAME_ROLE_DONE broadcast delivers the game and role picked in
 * the role list, converted into the SDK's AppInfo and AccountRoleInfo. submit sends every entry of
 * the form map as a parameter of command 18103. On success the view is told the request went in;
 * on failure its loading is hidden and the server's message is shown.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.request.CmdRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.sdk.ui.helper.AsyncLoader;

/**
 * The transfer request form: takes the game and alt account picked to transfer out of (the
 * SELECT_GAME_ROLE_DONE broadcast of the role list) and submits the request (command 18103).
 */
public class TransferPresenter extends BaseWorkerPresenter<TransferPresenter.TransferView> {

    public TransferPresenter(TransferView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        actions.add(BroadcastActions.SELECT_GAME_ROLE_DONE);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        if (TextUtils.equals(BroadcastActions.SELECT_GAME_ROLE_DONE, intent.getAction())) {
            // The role list sends the portal's models; the form holds the SDK ones, which read the
            // same JSON fields.
            Gson gson = new Gson();
            // Read as plain Objects because only their JSON form is used. A missing extra stays
            // null and is passed on as null rather than converted.
            Object app = intent.getParcelableExtra("appInfo");
            Object role = intent.getParcelableExtra("roleInfo");
            // The Gson round trip copies fields by name into new SDK instances, so the view gets
            // these types and not the broadcast's own objects.
            view.onRoleSelected(app == null ? null : gson.fromJson(gson.toJson(app), AppInfo.class),
                    role == null ? null : gson.fromJson(gson.toJson(role), AccountRoleInfo.class));
        }
    }

    public void submit(final HashMap<String, String> map) {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                CmdRequest request = new CmdRequest(18103);
                // Each key and value goes in unchanged, so the caller alone decides which fields
                // the request carries.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    request.putParam(entry.getKey(), entry.getValue());
                }
                return request.send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResponse(CmdRequest request) {
                if (request.isSuccess()) {
                    // hideLoading runs only on failure; on success, what happens to the loading
                    // state is up to onSubmitSuccess.
                    view.onSubmitSuccess();
                } else {
                    view.hideLoading();
                    showToast(request.getMessage());
                }
            }
        });
    }

    public interface TransferView {
        void showLoading();

        void hideLoading();

        void onSubmitSuccess();

        void onRoleSelected(AppInfo app, AccountRoleInfo role);
    }
}
