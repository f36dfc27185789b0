/*
 * Each loadDetail call first shows loading. It then sends command 11118 with the product id, plus
 * the period when asked to, and decodes the answer into SeizeTreasureBaseInfo for the view. A
 * reply that arrives after the view is gone is dropped before anything touches the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.google.gson.Gson;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

/**
 * 夺宝详情：按商品和期数请求一期夺宝（命令 11118），含当前用户已买的夺宝码。
 */
public class SeizeTreasureDetailPresenter extends BasePresenter<SeizeTreasureDetailPresenter.DetailView> {

    public SeizeTreasureDetailPresenter(DetailView view) {
        super(view);
    }

    /**
     * The period is sent only when the caller names one; otherwise the server answers with the
     * product's current period.
     */
    public void loadDetail(final int productId, final int openNumId, final boolean sentOpenNumId) {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                CmdRequest request = new CmdRequest(11118).putParam("id", productId);
                if (sentOpenNumId) {
                    request.putParam("open_issue", openNumId);
                }
                return request.send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                // Checked first because the request can finish after the screen has closed;
                // hideLoading is skipped too in that case.
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                view.hideLoading();
                if (request != null && request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                    view.onDetailLoaded(new Gson().fromJson(request.getData(), SeizeTreasureBaseInfo.class));
                } else {
                    // Every failure ends in a toast, including a successful answer with empty
                    // data. The view gets no failure callback, only the earlier hideLoading.
                    showToast(request == null ? "加载失败" : request.getMessage());
                }
            }
        });
    }

    public interface DetailView {
        void showLoading();

        void hideLoading();

        void onRefresh();

        void onDetailLoaded(SeizeTreasureBaseInfo info);
    }
}
