/*
 * Paged list presenter for OrderInfo entries that leaves all loading to BasePresenter and supplies
 * only its start page value and model class.
 */
package app.account;

import app.model.OrderInfo;
import sdk.base.BasePresenter;

public class ListPresenter extends BasePresenter<ListPresenter.ListView, OrderInfo> {
    public ListPresenter(ListView view) {
        super(view);
    }

    @Override
    public int getStartPage() {
        return 207;
    }

    @Override
    public Class getModelClass() {
        return OrderInfo.class;
    }

    public interface ListView extends BasePresenter.ViewCallback<OrderInfo> {
    }
}
