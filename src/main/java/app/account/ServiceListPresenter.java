/*
 * Configures a PayOrder list for the base presenter, naming PayOrder as its model class and
 * overriding the start page with 703.
 */
package app.account;

import app.model.PayOrder;
import sdk.base.BasePresenter;

public class ServiceListPresenter extends BasePresenter<ServiceListPresenter.ServiceListView, PayOrder> {

    public ServiceListPresenter(ServiceListView view) {
        super(view);
    }

    public interface ServiceListView extends ViewCallback<PayOrder> {
    }

    @Override
    public Class getModelClass() {
        return PayOrder.class;
    }

    @Override
    public int getStartPage() {
        return 703;
    }
}
