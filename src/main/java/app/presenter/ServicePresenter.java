/*
 * retry marks the request start and fetches the service info. On success it stores the info in the
 * shared AppConfigManager instance, and in every case it then tells the view to refresh. After a
 * failure, the view therefore redraws from whatever the manager already held. trackEvent only
 * forwards an event name to StatsReporter.
 */
package app.presenter;

import api.request.ServiceInfoRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppConfigManager;
import app.sdk.utils.StatsReporter;

/**
 * Loads the customer service contacts of the service tab (HomeServiceFragment) into
 * AppConfigManager, where the tab reads them.
 */
public class ServicePresenter extends BasePresenter<ServicePresenter.ServiceView> {

    public ServicePresenter(ServiceView view) {
        super(view);
    }

    public void retry() {
        view.onRequestStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<ServiceInfoRequest>() {
            @Override
            public ServiceInfoRequest get() {
                return new ServiceInfoRequest().requestServiceInfo();
            }
        }, new AsyncLoader.ResponseCallback<ServiceInfoRequest>() {
            @Override
            public void onResult(ServiceInfoRequest request) {
                if (request.isSuccess()) {
                    AppConfigManager.getInstance().setServiceInfo(request.serviceInfo);
                } else {
                    showToast(request.getMessage());
                }
                // Runs after both branches, so every onRequestStart from retry is matched by a
                // refresh, failures included.
                view.refreshServiceInfo();
            }
        });
    }

    public void trackEvent(String event) {
        StatsReporter.report(event);
    }

    public interface ServiceView {
        void onRequestStart();

        void refreshServiceInfo();
    }
}
