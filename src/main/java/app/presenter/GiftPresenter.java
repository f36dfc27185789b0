/*
 * Fetches a gift by id in the background and forwards it to the view, and relays gift-change
 * broadcasts. loadGift drops the result when the view is null, or is a fragment that is detached
 * or whose activity is gone or finishing. A failed request shows the request's message as a toast.
 * onBroadcast reacts only to GIFT_INFO_CHANGED and passes the parceled item to onGiftError.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.request.GiftRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.GiftItem;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

public class GiftPresenter extends BaseWorkerPresenter<GiftPresenter.GiftView> {
    public GiftPresenter(GiftView view) {
        super(view);
    }

    public void loadGift(final String giftId) {
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<GiftRequest>() {
            @Override
            public GiftRequest doInBackground() {
                GiftRequest request = new GiftRequest();
                request.requestGift(giftId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<GiftRequest>() {
            @Override
            public void onResult(GiftRequest result) {
                if (view == null) {
                    return;
                }
                // Only fragments get this lifecycle check. Any other view type receives the result
                // directly.
                if (view instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) view;
                    if (fragment.isDetached() || fragment.getActivity() == null
                            || fragment.getActivity().isFinishing()) {
                        return;
                    }
                }
                if (result.isSuccess()) {
                    view.onGiftLoaded(result.getGift());
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // The superclass adds its own actions first, and GIFT_INFO_CHANGED is appended after them.
        super.onActionsCreated(actions);
        actions.add(SdkActions.GIFT_INFO_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SdkActions.GIFT_INFO_CHANGED, action)) {
            GiftItem giftInfo = intent.getParcelableExtra("giftInfo");
            // A broadcast without a giftInfo extra, or one arriving when the view is no longer
            // alive, is ignored.
            if (giftInfo == null || !AppUtils.isAlive(view)) {
                return;
            }
            view.onGiftError(giftInfo);
        }
    }

    /**
     * onGiftLoaded gets successful loads. onGiftError gets items carried by GIFT_INFO_CHANGED
     * broadcasts.
     */
    public interface GiftView {

        void onGiftLoaded(GiftItem item);

        void onGiftError(GiftItem item);
    }
}
