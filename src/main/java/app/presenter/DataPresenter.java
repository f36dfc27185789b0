/*
 * Loads app details and coupon items for a DataView and reacts to account and install broadcasts.
 * requestData stores the text and passes it to the worker thread as message 17; onWorkerMessage
 * runs an AppDetailRequest there and posts the result or error back to the view. Login and logout
 * broadcasts replay the last text through requestData, install and download changes show the empty
 * state, and gift-record refreshes ask the view to refresh. fetchData uses AsyncLoader instead,
 * guarded by the loading flag so only one item request is pending at a time.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import api.request.AppDetailRequest;
import api.request.TaskItemsRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.model.AppInfo;
import app.model.Coupon;
import app.model.GiftItem;
import app.model.ShareInfo;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DataPresenter extends BaseWorkerPresenter<DataPresenter.DataView> {

    /**
     * Guard for fetchData: set before a TaskItemsRequest starts and cleared only inside its
     * response callback, so calls made while a request is pending are dropped.
     */
    public boolean loading = false;

    public interface DataView {
        void showDetails(List<Coupon> items);
        void showResult(AppInfo app, List<AppInfo> relateApps, List<GiftItem> giftsOne, List<GiftItem> giftsThree, ShareInfo shareData, Long serverTime);
        void showEmpty();
        void refreshAll();
        void showLoading();
        void hideLoading();
    }

    public DataPresenter(DataView view) {
        super(view);
    }

    /**
     * Last non-empty text passed to requestData, replayed on login or logout; it is null until the
     * first accepted call.
     */
    public String dataText;

    /**
     * Null or empty text only shows a toast; otherwise the text is remembered, loading is shown,
     * and the detail request is handed to the worker thread.
     */
    public void requestData(String text) {
        if (TextUtils.isEmpty(text)) {
            showToast("数据异常");
            return;
        }
        dataText = text;
        view.showLoading();
        Message message = new Message();
        // 17 is the code onWorkerMessage matches to run the detail request.
        message.what = 17;
        message.obj = text;
        sendToWorker(message);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 17) {
            String text = (String) msg.obj;
            //获取游戏详情
            final AppDetailRequest request = new AppDetailRequest();
            // Runs on the worker thread; the finished request is read afterward in the posted
            // Runnable.
            request.requestApp(text);
            // Results go out only when a view exists and, if it is an Activity, it is not
            // finishing; otherwise nothing is sent to the view.
            if (view != null && ((view instanceof Activity && !((Activity) view).isFinishing()) || !(view instanceof Activity))){
                // View updates go through post rather than being called on the worker thread.
                this.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success passes every part of the response to showResult; failure toasts
                        // the request message and hides loading.
                        if (request.isSuccess()) {
                            view.showResult(request.getApp(), request.getRelateApps(), request.getGiftsOne(), request.getGiftsThree(), request.getShareData(), request.getServerTime());
                        } else {
                            showToast(request.getMessage());
                            view.hideLoading();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // Appends the account, install, download and gift-record actions after the superclass
        // entries; onBroadcast handles each of them.
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGOUT);
        actions.add(SdkActions.LOGIN);
        actions.add(BroadcastActions.APP_INSTALL);
        actions.add(BroadcastActions.APP_REMOVE);
        actions.add(BroadcastActions.APP_REPLACE);
        actions.add(BroadcastActions.INSTALL_STATE_CHANGED);
        actions.add(BroadcastActions.DOWNLOAD_STATE_CHANGED);
        actions.add(BroadcastActions.DOWNLOAD_SERVICE_BIND);
        actions.add(SdkActions.REFRESH_GIFT_RECORD);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // Any install or download state change shows the empty state while a view exists.
        if (TextUtils.equals(intent.getAction(), BroadcastActions.APP_INSTALL)
                || TextUtils.equals(intent.getAction(), BroadcastActions.APP_REMOVE)
                || TextUtils.equals(intent.getAction(), BroadcastActions.APP_REPLACE)
                || TextUtils.equals(intent.getAction(), BroadcastActions.INSTALL_STATE_CHANGED)
                || TextUtils.equals(intent.getAction(), BroadcastActions.DOWNLOAD_STATE_CHANGED)
                || TextUtils.equals(intent.getAction(), BroadcastActions.DOWNLOAD_SERVICE_BIND)) {
            if (view!=null){
                view.showEmpty();
            }
        } else if (TextUtils.equals(SdkActions.LOGOUT, intent.getAction())
                ||TextUtils.equals(SdkActions.LOGIN, intent.getAction())) {
            // If no text has been accepted yet, dataText is null and requestData only shows its
            // error toast.
            requestData(dataText);
        } else if (TextUtils.equals(SdkActions.REFRESH_GIFT_RECORD, intent.getAction())) {
            // Refresh happens only while AppUtils.isAlive reports the view alive.
            if (view != null && AppUtils.isAlive(view)) {
                view.refreshAll();
            }
        }

    }


    /**
     * 获取代金券列表
     */
    public void fetchData(final boolean silent, final String itemId) {
        // A call made while an earlier fetch is pending returns without doing anything.
        if (loading) {
            return;
        }
        loading = true;
        AsyncLoader.load(new AsyncLoader.RequestSupplier<TaskItemsRequest>() {
            @Override
            public TaskItemsRequest get() {
                TaskItemsRequest request = new TaskItemsRequest();
                request.requestItem(itemId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TaskItemsRequest>() {
            @Override
            public void onResponse(TaskItemsRequest request) {
                // If the view is no longer alive, the response is discarded before loading is
                // reset.
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                if (request.isSuccess()) {
                    view.showDetails(request.getItems());
                } else if (!silent) {
                    ToastUtil.show(request.getMessage());
                }
                loading = false;
            }
        });
    }
}
