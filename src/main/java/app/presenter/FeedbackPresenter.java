/*
 * Sends a feedback text as a chat message through AsyncLoader and reports the outcome to a
 * FeedbackView. submitFeedback shows the loading state first, the supplier builds and sends the
 * ChatSendRequest, and the callback picks onSubmitSuccess or onSubmitFailed from isSuccess().
 */
package app.presenter;

import android.app.Activity;

import app.base.ui.BaseWorkerPresenter;
import app.api.request.ChatSendRequest;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

public class FeedbackPresenter extends BaseWorkerPresenter<FeedbackPresenter.FeedbackView> {

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    public void submitFeedback(final String content) {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<ChatSendRequest>() {
            @Override
            public ChatSendRequest get() {
                ChatSendRequest request = new ChatSendRequest();
                request.sendChat(content);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<ChatSendRequest>() {
            @Override
            public void onResponse(ChatSendRequest response) {
                // An Activity view that AppUtils reports as no longer alive gets no callback.
                // Views that are not Activities skip this check and always receive the result.
                if (view != null && view instanceof Activity) {
                    Activity activity = (Activity) view;
                    if (!AppUtils.isAlive(activity)) {
                        return;
                    }
                }
                if (response.isSuccess()) {
                    view.onSubmitSuccess();
                } else {
                    view.onSubmitFailed();
                }
            }
        });
    }

    public interface FeedbackView {
        void showLoading();

        void onSubmitSuccess();

        void onSubmitFailed();
    }

}
