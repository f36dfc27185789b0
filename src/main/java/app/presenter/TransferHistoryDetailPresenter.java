/*
 * loadDetail marks the start and sends command 18106 with the record id. On success it hands the
 * decoded TransferHistoryDetailResult to the view; any failure ends in onLoadFailed with no
 * message.
 */
package app.presenter;

import com.brivivia.android.common.entity.TransferHistoryDetailResult;
import com.google.gson.Gson;

import app.api.request.CmdRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * Loads one transfer record with its review state (command 18106).
 */
public class TransferHistoryDetailPresenter extends BaseWorkerPresenter<TransferHistoryDetailPresenter.ViewCallback> {

    public TransferHistoryDetailPresenter(ViewCallback view) {
        super(view);
    }

    public void loadDetail(final String id) {
        view.onLoadStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(18106).putParam("id", id).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResponse(CmdRequest request) {
                // Only success is checked, not empty data. Gson returns null for null or empty
                // JSON text, so onHistoryDetailLoaded can receive null here.
                if (request.isSuccess()) {
                    view.onHistoryDetailLoaded(new Gson().fromJson(request.getData(), TransferHistoryDetailResult.class));
                } else {
                    view.onLoadFailed();
                }
            }
        });
    }

    public interface ViewCallback {
        void onLoadStart();

        void onLoadFailed();

        void onHistoryDetailLoaded(TransferHistoryDetailResult result);
    }
}
