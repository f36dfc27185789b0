/*
 * Pages through coupons filtered by couponType and handles coupon transfer. transfer sends the
 * coupon's share tag through AsyncLoader and reports onTransferred or onTransferFailed. A worker
 * message with code 17 sends a coupon using transferTo and transferNote, then toasts and loads the
 * next page on success. The broadcasts added in onActionsCreated either pass a couponId extra to
 * the view or load the next page.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.api.request.ChatSendRequest;
import app.api.request.CouponRequest;
import app.api.request.PagedInfoRequest;
import app.model.Coupon;
import app.model.PageResult;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import androidx.fragment.app.Fragment;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class CouponTransferPresenter extends BasePresenter<CouponTransferPresenter.TransferView, Coupon> {

    /**
     * Recipient and note read by the code-17 worker branch; they must be set before that message
     * is handled.
     */
    public String transferTo;
    public String transferNote;
    public int couponType;

    public CouponTransferPresenter(TransferView view, int couponType) {
        super(view);
        this.couponType = couponType;
    }

    @Override
    public PageResult<Coupon> requestData(int pageIndex, String pageInfo) {
        // couponType, fixed at construction, is passed as the filter argument; a failed request
        // gives null as the page result.
        PagedInfoRequest request = new PagedInfoRequest().queryByOptype(pageIndex, pageInfo, getPageSize(), couponType);
        if (request != null && request.isSuccess()) {
            return request.getPageResult();
        }
        return null;
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case 17:
                final CouponRequest request = new CouponRequest();
                request.sendCoupon(transferTo, transferNote);
                if (request.isSuccess()) {
                    showToast("转赠成功");
                    // After a successful send a new page load follows, with a fixed success toast
                    // shown first.
                    loadNextPage();
                } else {
                    showToast(request.getMessage());
                }
                break;
        }
    }


    public void transfer(final Coupon coupon) {
        // Loading is shown first; the response then calls onTransferred or onTransferFailed,
        // unless the view is a Fragment that is no longer alive, in which case neither is called.
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<ChatSendRequest>() {
            @Override
            public ChatSendRequest supply() {
                final ChatSendRequest request = new ChatSendRequest();
                request.sendChat(coupon.getShareTag());
                return request;
            }
        }, new AsyncLoader.ResponseCallback<ChatSendRequest>() {
            @Override
            public void onResponse(ChatSendRequest request) {
                // The liveness check is only made when the view is a Fragment; other views are always
                // called back.
                if (view instanceof Fragment) {
                    if (!AppUtils.isAlive(((Fragment) view))) {
                        return;
                    }
                }
                if (request.isSuccess()) {
                    view.onTransferred(coupon);
                } else {
                    view.onTransferFailed();
                }
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        // The three actions that onBroadcast branches on are added to the base list here.
        actions.add(SdkActions.ACTION_COUPON_UPDATE);
        actions.add(SdkActions.ACTION_REFRESH);
        actions.add(SdkActions.ACTION_RELOAD);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(intent.getAction(), SdkActions.ACTION_COUPON_UPDATE)) {
            if (view != null && intent != null) {
                // The couponId extra, which may be absent and so null, is passed to the view as
                // the message text.
                String message = intent.getStringExtra("couponId");
                view.showMessage(message);
            }
        } else if (TextUtils.equals(intent.getAction(), SdkActions.ACTION_REFRESH) || TextUtils.equals(intent.getAction(), SdkActions.ACTION_RELOAD)) {
            // Refresh and reload are handled the same way, by loading the next page.
            loadNextPage();
        }
    }

    public interface TransferView extends BasePresenter.ViewCallback<Coupon> {
        void showLoading();

        void onTransferred(Coupon coupon);

        void onTransferFailed();

        void showMessage(String content);
    }
}
