/*
 * Presents a paged list of AltAccountInfo items plus a purchase action, and keeps them in step
 * through broadcasts. requestData loads pages of the given type and posts the page title to the
 * view. submitOrder sends a PurchaseRequest and, on success, broadcasts
 * RECYCLE_OR_REDEMPTION_ALT_SUCCESS, which onBroadcast answers by reloading page 1 and running
 * loadDetails. loadDetails queries coins and, on success, broadcasts ACCOUNT_UPDATED, which
 * onBroadcast passes to view.onDataLoaded().
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.AppListRequest;
import api.request.PurchaseRequest;
import app.config.BroadcastActions;
import app.data.entity.AltAccountInfo;
import androidx.fragment.app.Fragment;
import app.model.PageResult;
import app.api.request.CoinRequest;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class ProductPresenter extends BasePresenter<ProductPresenter.ProductView, AltAccountInfo> {

    /**
     * The list type is fixed at construction and sent with every page request.
     */
    public int type;

    public ProductPresenter(ProductView view, int type) {
        super(view);
        this.type = type;
    }

    public void loadDetails() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CoinRequest>() {
            @Override
            public CoinRequest get() {
                CoinRequest request = new CoinRequest();
                request.queryCoin();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<CoinRequest>() {
            @Override
            public void onResponse(CoinRequest response) {
                // The liveness check applies only to Fragment views; other views are not
                // checked.
                if (view != null && view instanceof Fragment) {
                    Fragment fragment = (Fragment) view;
                    if (!AppUtils.isAlive(fragment)) {
                        return;
                    }
                }
                // A failed coin query is silent: it shows no toast and makes no view call.
                if (response.isSuccess()) {
                    BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACCOUNT_UPDATED));
                }
            }
        });
    }

    @Override
    public PageResult<AltAccountInfo> requestData(int page, String key) {
        AppListRequest request = new AppListRequest();
        request.requestAppList(page, key, getPageSize(), type);
        if (request.isSuccess()) {
            // The title defaults to an empty string and is replaced only when the page result
            // exists and has a non-empty ext value.
            String title = "";
            if (request.getCallback() != null && !TextUtils.isEmpty(request.getCallback().getExt())) {
                title = request.getCallback().getExt();
            }
            // title is copied into a final local because it is reassigned above, and the anonymous
            // Runnable may only capture effectively final variables.
            String finalTitle = title;
            // The title is posted for every successful page, not only the first.
            post(new Runnable() {

                @Override
                public void run() {
                    view.showTitle(finalTitle);
                }
            });
            return request.getCallback();
        }
        return null;
    }

    /**
     * orderType and count are not part of the PurchaseRequest; they only return to the view
     * through showResult.
     */
    public void submitOrder(final int orderType, final int count, final int productId, final String userId, final String serverId, final String roleName, final String roleId) {
        view.onRequestStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<PurchaseRequest>() {
            @Override
            public PurchaseRequest get() {
                PurchaseRequest request = new PurchaseRequest();
                request.requestPurchase(productId, userId, serverId, roleName, roleId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<PurchaseRequest>() {
            @Override
            public void onResponse(PurchaseRequest response) {
                if (view != null && view instanceof Fragment) {
                    Fragment fragment = (Fragment) view;
                    if (!AppUtils.isAlive(fragment)) {
                        return;
                    }
                }
                if (response.isSuccess()) {
                    // The success broadcast is sent before showResult. Where it reaches this
                    // presenter, onBroadcast reloads page 1 and the coin details.
                    BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));
                    view.showResult(orderType, count, response.getMessage());
                } else {
                    showToast(response.getMessage());
                    view.onRequestFailed();
                }
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.ACCOUNT_UPDATED);
        actions.add(BroadcastActions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // ACCOUNT_UPDATED only notifies the view; no request is made.
        if (TextUtils.equals(SdkActions.ACCOUNT_UPDATED, intent.getAction())) {
            if (view != null) {
                view.onDataLoaded();
            }
        } else if (TextUtils.equals(BroadcastActions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS, intent.getAction())) {
            // Reloading from page 1 replaces the list after a purchase. loadDetails then refreshes
            // the coin data, which on success leads to ACCOUNT_UPDATED.
            loadPage(1);
            loadDetails();
        }
    }

    public interface ProductView extends ViewCallback<AltAccountInfo> {
        void onRequestStart();

        void onRequestFailed();

        void showTitle(String title);

        void showResult(int orderType, int count, String msg);

        void onDataLoaded();
    }
}
