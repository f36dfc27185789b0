/*
 * Feeds a paged list of MessageInfo rows and, on page one, a coupon summary shown through
 * showCoupons. requestData loads each page by pageNum and optype. For page one it also sends
 * worker message 17, whose handler queries from the last personal-message time. That handler
 * passes the result back as message 1 to onMessage. Coupon refresh and coupon used broadcasts both
 * trigger loadNextPage.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.api.request.PagedUnitRequest;
import app.api.request.ServerTimeRequest;
import app.model.HistoryItem;
import app.model.MessageInfo;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import app.sdk.utils.EventTracker;
import sdk.base.BasePresenter;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class CouponListPresenter2 extends BasePresenter<CouponListPresenter2.CouponListView, MessageInfo> {

    public CouponListPresenter2(CouponListView view) {
        super(view);
    }

    public interface CouponListView extends ViewCallback<MessageInfo> {

        void showCoupons(HistoryItem pageInfo);
    }

    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        // What 1 is sent only from the worker branch below, and its obj holds that request's
        // result, cast here to HistoryItem.
        if (message.what == 1) {
            view.showCoupons((HistoryItem) message.obj);
        }
    }

    @Override
    public void onWorkerMessage(Message message) {
        super.onWorkerMessage(message);
        if (message.what == 17) {
            // 获取服务器时间
            final long mills = EventTracker.getInstance().getPersonalMsgLastTime();

            // 发送请求
            final ServerTimeRequest request = new ServerTimeRequest();
            request.queryFromTime(mills);

            // On failure nothing reaches showCoupons; only the request's message is shown as a
            // toast.
            if (request.isSuccess()) {
                Message msg = obtainMessage();
                msg.what = 1;
                msg.obj = request.getResult();
                sendMessage(msg);
            } else {
                showToast(request.getMessage());
            }
        }
    }

    @Override
    public PageResult<MessageInfo> requestData(int pageNum, String optype) {
        // Only page 1 triggers the extra query, so loading pages 2, 3 and beyond does not repeat
        // it.
        if (pageNum == 1) {
            // 第一页时额外查询
            sendWorkerEmpty(17);
        }

        // 处理数据
        PagedUnitRequest request = new PagedUnitRequest().queryByOptype(pageNum, optype,
                getPageSize(), PagedUnitRequest.pageCursor);
        if (request != null && request.isSuccess()) {
            return request.getPageResult();
        }
        // Any failed request returns null, with no error text attached.
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);

        actions.add(SdkActions.ACTION_COUPON_REFRESH);
        actions.add(SdkActions.ACTION_COUPON_USED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        final String action = intent.getAction();
        if (TextUtils.equals(SdkActions.ACTION_COUPON_REFRESH, action) ||
                TextUtils.equals(SdkActions.ACTION_COUPON_USED, action)) {
            this.loadNextPage();
        }
    }
}
