/*
 * Runs three requests that don't depend on each other, each through AsyncLoader. The supplier
 * builds and sends a CmdRequest, and the callback turns the finished request into view calls. Only
 * the page load tells the view when it starts and when it fails. A failed receive shows the
 * server's message as a toast, and a failed app list tells the view nothing. The presenter keeps
 * no state between calls, so the calls can come in any order.
 */
package app.presenter;

import android.text.TextUtils;

import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * 省钱卡：读取省钱卡页面（命令 11136）、领取持卡福利（11137）、读取推荐游戏列表（11138）。
 */
public class SaveMoneyCardPresenter extends BasePresenter<SaveMoneyCardPresenter.SaveMoneyCardView> {

    public SaveMoneyCardPresenter(SaveMoneyCardView view) {
        super(view);
    }

    public void requestPageData() {
        view.onLoadStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11136).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                // A null request, a failed one and an empty data field all count as failure, so
                // Gson is never handed an empty string here.
                if (request == null || !request.isSuccess() || TextUtils.isEmpty(request.getData())) {
                    view.onLoadFailed();
                    return;
                }
                view.onPageDataLoaded(new Gson().fromJson(request.getData(), SaveMoneyCardPageResp.class));
            }
        });
    }

    public void requestReceive() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11137).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request != null && request.isSuccess()) {
                    view.onReceiveSuccess();
                } else {
                    // With no request object there is no server message, so the fixed "receive
                    // failed" text is shown instead.
                    showToast(request == null ? "领取失败" : request.getMessage());
                }
            }
        });
    }

    public void requestAppList() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11138).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                // Unlike the page load, a failure here calls nothing on the view, so the view is
                // never told that the list did not arrive.
                if (request != null && request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                    // The anonymous TypeToken subclass keeps the element type, so Gson builds
                    // AppInfo objects rather than untyped maps.
                    List<AppInfo> list = new Gson().fromJson(request.getData(), new TypeToken<List<AppInfo>>() {
                    }.getType());
                    view.onAppListLoaded(list);
                }
            }
        });
    }

    public interface SaveMoneyCardView {
        void onLoadStart();

        void onLoadFailed();

        void onPageDataLoaded(SaveMoneyCardPageResp resp);

        void onReceiveSuccess();

        void onAppListLoaded(List<AppInfo> list);
    }
}
