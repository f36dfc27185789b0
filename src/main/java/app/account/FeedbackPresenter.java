/*
 * Validates and submits a feedback form: submitFeedback stores contact and content, rejects empty
 * values with a toast, then queues worker code 17. That handler sends the request and reports back
 * through message 1 (onSuccess) or 2 (onFailure), which onMessage maps to the view.
 */
package app.account;

import android.os.Message;
import android.text.TextUtils;

import app.api.request.FeedbackRequest;
import app.base.ui.BaseWorkerPresenter;

public class FeedbackPresenter extends BaseWorkerPresenter<FeedbackPresenter.FeedbackView> {

    public String contact;
    public String content;

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    public void submitFeedback(String account, String info) {
        this.contact = account;
        this.content = info;

        // Contact is checked before content, so with both empty only the contact prompt appears
        // and showLoading is never called.
        if (TextUtils.isEmpty(contact)) {
            showToast("请输入联系方式");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }

        view.showLoading();
        sendWorkerEmpty(17);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case 17:
                final FeedbackRequest request = new FeedbackRequest();
                request.submitFeedback(contact, content);
                if (request.isSuccess()) {
                    // Failure sends message 2 and also toasts the server's message.
                    sendEmptyMessage(1);
                } else {
                    sendEmptyMessage(2);
                    showToast(request.getMessage());
                }
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 1:
                view.onSuccess();
                break;
            case 2:
                view.onFailure();
                break;
        }
    }

    public interface FeedbackView {

        void showLoading();

        void onSuccess();

        void onFailure();
    }
}
