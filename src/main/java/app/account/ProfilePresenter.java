/*
 * Loads a gift item by id through AsyncLoader for a ProfileView. showLoading is called at once and
 * the supplier runs the GiftRequest. The callback passes the gift to onProfileLoaded, or shows the
 * server message as a toast and calls onLoadFailed.
 */
package app.account;

import app.api.request.GiftRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.GiftItem;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

public class ProfilePresenter extends BaseWorkerPresenter<ProfilePresenter.ProfileView> {
    public ProfilePresenter(ProfileView view) {
        super(view);
    }

    public void loadProfile(final String id) {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<GiftRequest>() {
            @Override
            public GiftRequest get() {
                GiftRequest request = new GiftRequest();
                request.requestGift(id);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<GiftRequest>() {
            @Override
            public void onResponse(GiftRequest response) {
                // The result is discarded when AppUtils reports the view as not alive, so neither
                // a callback nor a toast reaches that view.
                if (AppUtils.isAlive(ProfilePresenter.this.view)) {
                    if (response.isSuccess()) {
                        view.onProfileLoaded(response.getGift());
                    } else {
                        showToast(response.getMessage());
                        view.onLoadFailed();
                    }
                }
            }
        });
    }

    public interface ProfileView {
        void showLoading();
        void onProfileLoaded(GiftItem detail);
        void onLoadFailed();
    }
}
