/*
 * Loads ProductInfo pages through the base loader's own request, handles exchanges, and keeps the
 * user's score in step with the server. An exchange runs through AsyncLoader; on success the view
 * gets the result, and a changed left score is written into the current user and announced with
 * USER_CHANGED. Each loaded page can carry a score in its JSON ext, which is posted to the user
 * model and the view. Broadcasts for data change and logout reload the list, and USER_CHANGED
 * sends the stored score to the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.BalanceRequest;
import app.data.entity.ProductInfo;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 积分 Presenter：分页加载商品列表、兑换商品，并把最新积分同步到用户模型。
 */
public class ScorePresenter extends PagedListLoader<ScorePresenter.ScoreView, ProductInfo> {

    public interface ScoreView extends BasePresenter.ViewCallback<ProductInfo> {
        void showLoading();
        void onExchangeSuccess(int state, String message, long leftScore, ProductInfo itemInfo);
        void onExchangeFailed();
        void onScoreUpdated(long score);
    }

    public ScorePresenter(ScoreView view) {
        super(view);
    }

    // ────────────────── 非分页业务：兑换（异步 + 后台线程 + UI 回调） ──────────────────

    /**
     * 兑换。
     * 显示加载中，后台线程发起请求，主线程回调 view；页面已销毁时不回调。
     */
    public void upload(final int exchangeType, final String exchangeId) {
        // Loading is shown on the calling thread before the exchange request starts.
        view.showLoading();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<BalanceRequest>(){

            @Override
            public BalanceRequest get() {
                BalanceRequest req = new BalanceRequest();
                req.requestExchange(exchangeType, exchangeId);

                return req;
            }
        }, new AsyncLoader.ResponseCallback<BalanceRequest>(){

            @Override
            public void onResult(BalanceRequest req) {
                // Returns early only when the view is an Activity that is no longer alive; views
                // of any other type are still called.
                if (view != null && view instanceof Activity && !AppUtils.isAlive((Activity) view)) return;

                if (req.isSuccess()) {
                    // getReplyMessage is preferred when it is non-empty; otherwise getMessage is
                    // passed to the view.
                    view.onExchangeSuccess(req.getState(), TextUtils.isEmpty(req.getReplyMessage()) ? req.getMessage() : req.getReplyMessage(), req.getLeftScore(), req.getItemInfo());
                    // 积分有变化时回写到用户模型并广播
                    if (UserManager.isLoggedIn() && UserManager.getCurrentUser().getScore() != req.getLeftScore()) {
                        // The stored score is an int, so the long left score is cast before it is
                        // saved.
                        UserManager.getCurrentUser().setScore((int) req.getLeftScore());
                        // The broadcast is sent after the model update, so receivers that read the
                        // user model see the new score.
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.USER_CHANGED));
                    }
                } else {
                    // The server message is shown before the view is told that the exchange
                    // failed.
                    showToast(req.getMessage());
                    view.onExchangeFailed();
                }
            }
        });
    }

    // ────────────────── 分页场景 ──────────────────

    @Override
    public int getStartPage() {
        return 11102;
    }

    @Override
    public Class getModelClass() {
        return ProductInfo.class;
    }

    /**
     * 请求分页数据。
     * 结果的扩展数据中带有积分时，在主线程同步到用户模型并通知 view。
     */
    @Override
    public PageResult<ProductInfo> requestData(int page, final String token) {
        // The base loader performs the actual request; this override only reads the score that
        // comes with the result.
        PageResult<ProductInfo> r = super.requestData(page, token);    // 调用基类 requestData
        // A null result or an empty ext skips the score sync, and the result is returned
        // unchanged.
        if (r != null && !TextUtils.isEmpty(r.getExt())) {
            try {
                // For ext {"score":120} this gives 120; with org.json, a missing or non-numeric
                // "score" throws JSONException, which is caught below.
                final long score = new JSONObject(r.getExt()).getLong("score");

                post(new Runnable() {
                    @Override
                    public void run() {
                        // 用服务器返回的积分更新用户模型
                        if (UserManager.isLoggedIn()) {
                            // The user model is updated even when the view is already gone, so the
                            // stored score still follows the server.
                            UserManager.getCurrentUser().setScore((int) score);
                            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.USER_CHANGED));
                        }

                        // As in upload, only an Activity view that is no longer alive is skipped.
                        if (view != null && view instanceof Activity && !AppUtils.isAlive((Activity) view)) return;

                        view.onScoreUpdated(score);
                    }
                });
            } catch (JSONException e) {
                // A parse failure is only logged; the page result is still returned to the loader.
                e.printStackTrace();
            }
        }

        return r;
    }

    // ────────────────── 生命周期 ──────────────────

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        // All three actions are added after the base actions so onBroadcast can match them.
        actions.add(SdkActions.DATA_CHANGED);   // 数据变化时刷新
        actions.add(SdkActions.USER_LOGOUT);
        actions.add(SdkActions.USER_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(SdkActions.DATA_CHANGED, intent.getAction())
                || TextUtils.equals(SdkActions.USER_LOGOUT, intent.getAction())) {
            // Both a data change and a logout reload the list through the loader.
            loadNextPage();
        } else if (TextUtils.equals(SdkActions.USER_CHANGED, intent.getAction())) {
            // When no user is logged in the view is shown 0 instead of a stored score.
            long score = UserManager.isLoggedIn() ? UserManager.getCurrentUser().getScore() : 0;
            view.onScoreUpdated(score);
        }
    }
}
