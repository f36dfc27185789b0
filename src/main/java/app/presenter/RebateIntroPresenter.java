package app.presenter;

import app.api.request.FanTextRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * Loads the rebate rules text (command 812) for the rebate introduction.
 */
public class RebateIntroPresenter extends BaseWorkerPresenter<RebateIntroPresenter.RebateIntroView> {

    public RebateIntroPresenter(RebateIntroView view) {
        super(view);
    }

    public void loadIntro() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<FanTextRequest>() {
            @Override
            public FanTextRequest get() {
                FanTextRequest request = new FanTextRequest();
                request.send();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<FanTextRequest>() {
            @Override
            public void onResponse(FanTextRequest result) {
                // A failed load leaves the layout's own text in place.
                if (result != null && result.isSuccess()) {
                    view.onIntroLoaded(result.getText());
                }
            }
        });
    }

    public interface RebateIntroView {
        void onIntroLoaded(String intro);
    }
}
