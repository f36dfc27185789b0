/*
 * Paged list presenter for PayInfo entries that also loads a list of strings from the server and
 * checks the status of one order. When page 1 is requested it queues a ServerListRequest, whose
 * items reach the view through onStringsLoaded. setData stores an order and queues a status query;
 * the result goes to onDataLoaded together with the stored order. Broadcasts with ACTION_ONE,
 * ACTION_TWO or ACTION_THREE, which the presenter adds to its action list, trigger loadNextPage. A
 * failed request shows the server message as a toast.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

import app.api.request.OrderStatusRequest;
import app.api.request.ServerListRequest;
import app.model.PageResult;
import app.model.PayInfo;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

public class DataPresenter extends BasePresenter<DataPresenter.DataListener, PayInfo> {

    private static final int WORKER_ACTION_QUERY_ORDER_STATUS = 18;
    private static final int WORKER_ACTION_LIST_SERVER_URL = 17;

    private static final int ACTION_SERVER_URL = 1;

    /**
     * The order to query. It is read on the worker, so replacing it before the query runs changes
     * which order is checked.
     */
    public PayInfo data;

    public DataPresenter(DataListener view) {
        super(view);
    }

    public void setData(PayInfo data) {
        this.data = data;
        sendWorkerEmpty(WORKER_ACTION_QUERY_ORDER_STATUS);
    }

    @Override
    public int getStartPage() {
        return 702;
    }

    @Override
    public Class getModelClass() {
        return PayInfo.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);

        // Only ACTION_SERVER_URL is handled here, after the base class has seen the message.
        if (msg.what == ACTION_SERVER_URL) {
            view.onStringsLoaded((ArrayList<String>) msg.obj);
        }
    }

    @Override
    public void onBroadcast(Context context, final Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();

        if (TextUtils.equals(SdkActions.ACTION_TWO, action)
                || TextUtils.equals(SdkActions.ACTION_THREE, action)
                || TextUtils.equals(action, SdkActions.ACTION_ONE)) {
            loadNextPage();
        }
    }

    @Override
    public PageResult<PayInfo> requestData(int pageNo, String keyword) {
        // Only page 1 also refreshes the string list, so later pages do not reload it; the page
        // data still comes from the base implementation.
        if (pageNo == 1) {
            sendWorkerEmpty(WORKER_ACTION_LIST_SERVER_URL);
        }
        return super.requestData(pageNo, keyword);
    }

    @Override
    public void onActionsCreated(ArrayList<String> list) {
        super.onActionsCreated(list);
        list.add(SdkActions.ACTION_ONE);
        list.add(SdkActions.ACTION_TWO);
        list.add(SdkActions.ACTION_THREE);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);

        switch (msg.what) {
            case WORKER_ACTION_LIST_SERVER_URL: {
                ServerListRequest request = new ServerListRequest();
                request.send();
                if (request.isSuccess()) {
                    // The items go to onMessage as ACTION_SERVER_URL, which hands them to the
                    // view.
                    Message serverUrl = obtainMessage();
                    serverUrl.what = ACTION_SERVER_URL;
                    serverUrl.obj = request.getItems();
                    sendMessage(serverUrl);
                } else {
                    showToast(request.getMessage());
                }
                break;
            }
            case WORKER_ACTION_QUERY_ORDER_STATUS: {
                // Without stored data the query is skipped, and the view gets no callback.
                if (data == null) {
                    return;
                }
                final OrderStatusRequest request = new OrderStatusRequest();
                // The alt id stays empty when there is no alt info or its id is empty, so the
                // query always receives a second argument.
                String altid = "";
                if (data.getAltInfo() != null && !TextUtils.isEmpty(data.getAltInfo().getAltId())) {
                    altid = data.getAltInfo().getAltId();
                }
                request.queryOrderStatus(data.getOrderId(), altid);
                if (request.isSuccess()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the returned state, then the stored order, then the info just
                            // returned, in that order.
                            view.onDataLoaded(request.getState(), data, request.getInfo());
                        }
                    });
                } else {
                    showToast(request.getMessage());
                }
                break;
            }
        }
    }

    public interface DataListener extends BasePresenter.ViewCallback<PayInfo> {
        void onStringsLoaded(ArrayList<String> urls);

        void onDataLoaded(int status, PayInfo oldData, PayInfo newData);
    }
}
