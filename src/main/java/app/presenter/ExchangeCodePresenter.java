/*
 * Trims the entered code, rejects an empty one with a toast, and otherwise sends it as command
 * 11130 in the background. The result is dropped if the view is no longer alive. On success the
 * data is parsed as a list of ExchangeGiftInfo; on failure the message is both toasted and passed
 * to the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.ExchangeGiftInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

/**
 * 兑换码：把输入的兑换码交给服务器（命令 11130），兑换到的奖励列表交给界面显示。
 */
public class ExchangeCodePresenter extends BasePresenter<ExchangeCodePresenter.ExchangeCodeView> {

    public ExchangeCodePresenter(ExchangeCodeView view) {
        super(view);
    }

    public void exchange(String code) {
        // code must be non-null; surrounding spaces are removed, so input of only spaces counts as
        // empty.
        final String exchangeCode = code.trim();
        if (TextUtils.isEmpty(exchangeCode)) {
            showToast("请输入兑换码");
            return;
        }
        view.showProgress();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11130).putParam("code", exchangeCode).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                if (request != null && request.isSuccess()) {
                    // Empty data on a successful reply gives a null list rather than an empty one,
                    // so the view must handle null.
                    List<ExchangeGiftInfo> list = TextUtils.isEmpty(request.getData()) ? null
                            : new Gson().<List<ExchangeGiftInfo>>fromJson(request.getData(), new TypeToken<List<ExchangeGiftInfo>>() {
                    }.getType());
                    view.onExchangeResult(list);
                } else {
                    // Without a request there is no server message, so a fixed failure text is
                    // used for both the toast and the view.
                    String msg = request == null ? "兑换失败" : request.getMessage();
                    showToast(msg);
                    view.onExchangeError(msg);
                }
            }
        });
    }

    public interface ExchangeCodeView {
        void showProgress();

        void onExchangeError(String msg);

        void onExchangeResult(List<ExchangeGiftInfo> datas);
    }
}
