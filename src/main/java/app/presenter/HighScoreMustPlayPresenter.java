/*
 * Tells the view loading has started, then requests command 10226 in the background and wraps the
 * parsed data in a new HighScoreMustPlayResp for the view. Results for a view that is no longer
 * alive are dropped, and a failure is both toasted and reported through onLoadFailed.
 */
package app.presenter;

import com.brivivia.android.data.bean.HighScoreMustPlayResp;
import com.google.gson.Gson;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

/**
 * 高分必玩：命令 10226 返回游戏列表、背景色、头图和编辑推荐语，交给页面显示，失败时显示重试
 */
public class HighScoreMustPlayPresenter extends BasePresenter<HighScoreMustPlayPresenter.Callback> {

    public interface Callback {
        void onLoadStart();

        void onLoadFailed();

        void onDataLoaded(HighScoreMustPlayResp resp);
    }

    public HighScoreMustPlayPresenter(Callback view) {
        super(view);
    }

    public void loadData() {
        view.onLoadStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(10226).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                // A success with null data is treated as a failure.
                if (request.isSuccess() && request.getData() != null) {
                    // The reply body is parsed as the Data part only and then set on a fresh
                    // wrapper.
                    HighScoreMustPlayResp resp = new HighScoreMustPlayResp();
                    resp.data = new Gson().fromJson(request.getData(), HighScoreMustPlayResp.Data.class);
                    view.onDataLoaded(resp);
                } else {
                    showToast(request.getMessage());
                    view.onLoadFailed();
                }
            }
        });
    }
}
