/*
 * Loads one gift through GiftRequest and reports it to the view. loadProfile shows loading, then
 * builds and sends the request in AsyncLoader's supplier. The callback passes the gift on, or
 * shows a toast and reports failure, and does neither when the view is no longer alive.
 */
package app.presenter;

import app.base.ui.BaseWorkerPresenter;
import app.model.GiftItem;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.api.request.GiftRequest;

public class ProfilePresenter extends BaseWorkerPresenter<ProfilePresenter.ProfileView> {


    public ProfilePresenter(ProfileView view) {
        super(view);
    }


    public void loadProfile(final String gift){
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<GiftRequest>() {
            @Override
            public GiftRequest get() {
                GiftRequest request = new GiftRequest();
                request.requestGift(gift);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<GiftRequest>() {
            @Override
            public void onResult(GiftRequest request) {
                if (AppUtils.isAlive(view)) {
                    if (request.isSuccess()) {
                        view.onProfileLoaded(request.getGift());
                    } else {
                        showToast(request.getMessage());
                        view.onProfileFailed();
                    }
                }
            }
        });
    }

    public interface ProfileView{

        void onProfileLoaded(GiftItem gift);

        void onProfileFailed();

        void showLoading();
    }
}
