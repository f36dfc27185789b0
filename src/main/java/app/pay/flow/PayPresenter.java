/*
 * Shared base for the payment presenters: it keeps the activity and order each flow uses and
 * requires a startPay entry point. The order may be null, since ApiPayPresenter passes none.
 */
package app.pay.flow;

import android.app.Activity;

import app.api.request.OrderCreateRequest;
import app.base.ui.BaseWorkerPresenter;

public abstract class PayPresenter<V> extends BaseWorkerPresenter<V> {

    public Activity activity;
    public OrderCreateRequest order;

    public PayPresenter(V view, Activity activity, OrderCreateRequest order) {
        super(view);
        this.activity = activity;
        this.order = order;
    }

    public abstract void startPay();

    public interface PayView {
        void onPayStart();
        void onEnd();
        void onSuccess();
        void onCancel();
        void onError(String msg);
        void onFinish();
    }

}
