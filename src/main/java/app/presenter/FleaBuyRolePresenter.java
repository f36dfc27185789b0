package app.presenter;

import com.brivivia.android.common.entity.GoodsInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.api.request.CmdRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * The buy page of a 1-fold market goods item: loads what is bought (command 12117) and tells the
 * server when the buyer cancels the payment (command 12118), which frees the item again.
 */
public class FleaBuyRolePresenter extends BaseWorkerPresenter<FleaBuyRolePresenter.BuyView> {

    public FleaBuyRolePresenter(BuyView view) {
        super(view);
    }

    public void loadGoodsInfo(final String goodsId) {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(12117).putParam("goodsid", goodsId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResponse(CmdRequest request) {
                if (!request.isSuccess()) {
                    // A refusal (sold, removed) carries its code and comes back as no goods with the
                    // server's message; no reply at all can be retried.
                    if (request.getCode() != 0) {
                        view.onGoodsInfoLoaded(null, null, request.getMessage());
                    } else {
                        view.showLoadError();
                    }
                    return;
                }
                try {
                    JSONObject json = new JSONObject(request.getData());
                    GoodsInfo info = new Gson().fromJson(json.optString("goodsinfo"), GoodsInfo.class);
                    view.onGoodsInfoLoaded(info, json.optString("subtitle"), request.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showLoadError();
                }
            }
        });
    }

    /**
     * The reply is not awaited; the page stays as it is.
     */
    public void reportCancelPay(final String orderId, final String goodsId) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(12118).putParam("orderid", orderId).putParam("goodsid", goodsId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
        });
    }

    public interface BuyView {
        void showLoading();

        void showLoadError();

        void onGoodsInfoLoaded(GoodsInfo info, String subTitle, String msg);
    }
}
