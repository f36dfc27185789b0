/*
 * Drives the newbie-welfare screen through its View callbacks. Each public method hands
 * AsyncLoader a supplier that builds and sends one request and a callback that inspects the
 * finished request: success paths parse the data string with Gson and pass the result to the view,
 * failure paths show an error state or a toast. Only loadData calls showLoading first; the two
 * receive methods show no loading state.
 */
package presenter;

import android.text.TextUtils;

import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.Gson;

import org.json.JSONArray;

import api.request.RuleRequest;
import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * 新人福利：读取页面（命令 11139）、领取新人代金券（11116，按券规则 id）、领取所选游戏的礼包（602）。
 */
public class NewbieWelfarePresenter extends BasePresenter<NewbieWelfarePresenter.View> {

    public NewbieWelfarePresenter(View view) {
        super(view);
    }

    /**
     * A null request, a failed one and an empty data string all lead to showError; only non-empty
     * data is parsed into NewbieWelfareResp.
     */
    public void loadData() {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11139).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request == null || !request.isSuccess() || TextUtils.isEmpty(request.getData())) {
                    view.showError();
                    return;
                }
                view.onNewbieWelfareLoaded(new Gson().fromJson(request.getData(), NewbieWelfareResp.class));
            }
        });
    }

    /**
     * Success here rests on isSuccess alone and the response data is not read; with no request
     * object the toast uses the fixed failure text, otherwise the server's message.
     */
    public void receiveCoupons(final JSONArray ruleIds) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<RuleRequest>() {
            @Override
            public RuleRequest get() {
                return new RuleRequest().requestRules(ruleIds);
            }
        }, new AsyncLoader.ResponseCallback<RuleRequest>() {
            @Override
            public void onResult(RuleRequest request) {
                if (request != null && request.isSuccess()) {
                    view.onReceiveCouponSuccess();
                } else {
                    showToast(request == null ? "领取失败" : request.getMessage());
                }
            }
        });
    }

    /**
     * Needs both success and non-empty data before parsing a GiftInfo; a success with empty data
     * takes the else branch and toasts request.getMessage().
     */
    public void receiveAppGift(final String giftId) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(602).putParam("giftid", giftId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request != null && request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                    view.onReceiveGiftSuccess(new Gson().fromJson(request.getData(), GiftInfo.class));
                } else {
                    showToast(request == null ? "领取失败" : request.getMessage());
                }
            }
        });
    }

    /**
     * Implemented by the screen: showLoading, showError and onNewbieWelfareLoaded answer loadData,
     * onReceiveCouponSuccess answers receiveCoupons, and onReceiveGiftSuccess answers
     * receiveAppGift.
     */
    public interface View {
        void showLoading();

        void showError();

        void onNewbieWelfareLoaded(NewbieWelfareResp resp);

        void onReceiveGiftSuccess(GiftInfo giftInfo);

        void onReceiveCouponSuccess();
    }
}
