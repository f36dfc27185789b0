/*
 * loadDetail marks the start, sends command 18102 with the app id and decodes the data into
 * TransferGameDetailResult. The view gets the result only when it carries an AppInfo; otherwise it
 * gets onLoadFailed.
 */
package app.presenter;

import com.brivivia.android.common.entity.TransferGameDetailResult;
import com.google.gson.Gson;

import app.api.request.CmdRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * Loads the detail of a transfer game (command 18102).
 */
public class TransferGameDetailPresenter extends BaseWorkerPresenter<TransferGameDetailPresenter.ViewCallback> {

    public TransferGameDetailPresenter(ViewCallback view) {
        super(view);
    }

    public void loadDetail(final String appId) {
        view.onLoadStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(18102).putParam("id", appId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResponse(CmdRequest request) {
                // Data is parsed only on success. A failed request leaves result null, so it falls
                // into the failure branch below.
                TransferGameDetailResult result = request.isSuccess()
                        ? new Gson().fromJson(request.getData(), TransferGameDetailResult.class) : null;
                // A result without an AppInfo counts as a failed load, so onGameDetailLoaded never
                // receives a detail that is missing its game.
                if (result != null && result.getAppInfo() != null) {
                    view.onGameDetailLoaded(result);
                } else {
                    view.onLoadFailed();
                }
            }
        });
    }

    public interface ViewCallback {
        void onLoadStart();

        void onLoadFailed();

        void onGameDetailLoaded(TransferGameDetailResult result);
    }
}
