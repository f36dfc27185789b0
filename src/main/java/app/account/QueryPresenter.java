/*
 * Pages gift items of one pageType and looks up a single gift by code. sendQuery hands the code to
 * worker code 17; a successful GiftRequest sends message 1 carrying the gift, which onMessage
 * casts back and passes to onGiftLoaded, while a failure only toasts.
 */
package app.account;

import android.os.Message;

import app.api.request.GiftRequest;
import app.api.request.PageListRequest;
import app.model.GiftItem;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class QueryPresenter extends BasePresenter<QueryPresenter.QueryView, GiftItem> {

    public int pageType;

    public QueryPresenter(QueryView view, int type) {
        super(view);
        this.pageType = type;
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 1:
                view.onGiftLoaded((GiftItem) msg.obj);
                break;
        }
    }

    public void sendQuery(String giftCode) {
        Message message = obtainWorkerMessage();
        message.what = 17;
        // The code travels in msg.obj rather than a field, so two queued queries each keep their
        // own code.
        message.obj = giftCode;
        sendToWorker(message);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case 17:
                GiftRequest request = new GiftRequest();
                request.requestGift((String) msg.obj);
                if (request.isSuccess()) {
                    Message message = obtainMessage();
                    message.what = 1;
                    message.obj = request.getGift();
                    sendMessage(message);
                } else {
                    showToast(request.getMessage());
                }
                break;
        }
    }

    @Override
    public PageResult<GiftItem> requestData(int pageIndex, String info) {
        // pageType, fixed at construction, is combined with typeDefault; a failed request yields
        // null.
        PageListRequest request = new PageListRequest().queryByClass(pageIndex, info, getPageSize(), PageListRequest.typeDefault, pageType);
        if (request.isSuccess()) {
            return request.getPageResult();
        }
        return null;
    }

    public interface QueryView extends BasePresenter.ViewCallback<GiftItem> {

        void onGiftLoaded(GiftItem item);
    }
}
