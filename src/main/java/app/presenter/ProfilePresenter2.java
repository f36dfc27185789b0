/*
 * Runs three independent requests through AsyncLoader: loading goods purchase info, a purchase
 * call, and a nickname change that the view sees as login. loadProfile and login show their own
 * loading state first, return early in the callback when the view is no longer alive, and then
 * route success or failure to the view. saveProfile sends its request without any loading state or
 * view callback.
 */
package app.presenter;

import api.request.GoodsBuyRequest;
import api.request.GoodsNicknameRequest;
import app.api.request.PurchaseRequest;
import app.base.ui.BaseWorkerPresenter;
import app.data.entity.GoodsItem;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

/**
 * 个人中心 Presenter。
 * 三个异步请求：后台线程执行请求，主线程回调 view。
 */
public class ProfilePresenter2 extends BaseWorkerPresenter<ProfilePresenter2.ProfileView> {

    public ProfilePresenter2(ProfileView view) {
        super(view);
    }

    public interface ProfileView {
        void showLoading();
        void showGoodsInfo(GoodsItem info, String tip1, String tip2);
        void onProfileLoadFailed();
        void showLoginLoading();
        void onLoginSuccess();
        void onLoginFailed();
    }

    // --- 加载数据（异步：后台线程执行请求，回主线程回调 UI） ---

    /**
     * 加载个人资料。
     * 页面已销毁时不回调 view。
     */
    public void loadProfile(final String goodsId) {
        // Loading is shown on the calling thread before the request starts.
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsBuyRequest>(){

            @Override
            public GoodsBuyRequest get() {
                GoodsBuyRequest req = new GoodsBuyRequest();
                // The goods id is captured as a final parameter so the supplier can use it off the
                // calling thread.
                req.requestBuyGoods(goodsId);
                return req;
            }
        }, new AsyncLoader.ResponseCallback<GoodsBuyRequest>(){

            @Override
            public void onResult(GoodsBuyRequest req) {
                // When the view is dead the whole callback is skipped, including the failure
                // toast.
                if (!AppUtils.isAlive(view)) return;

                if (req.isSuccess()) {
                    // Besides the goods, the view gets the buy tip and the server message as its
                    // two tip strings.
                    view.showGoodsInfo(req.getGoodsInfo(), req.getBuyTip(), req.getMessage());
                } else {
                    showToast(req.getMessage());
                    view.onProfileLoadFailed();
                }
            }
        });
    }

    /**
     * Sends a purchase with the given name and value; the empty callback means success and failure
     * look the same to the caller.
     */
    public void saveProfile(final String name, final String value) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<PurchaseRequest>(){

            @Override
            public PurchaseRequest get() {
                PurchaseRequest req = new PurchaseRequest();
                req.purchase(name, value);
                return req;
            }
        }, new AsyncLoader.ResponseCallback<PurchaseRequest>(){

            @Override
            public void onResult(PurchaseRequest req) {
                // 忽略结果
            }
        });
    }

    // ────────────────── 登录（异步：后台线程执行请求，回主线程回调） ──────────────────

    /**
     * 显示加载中，后台线程发起请求，主线程回调结果。
     */
    public void login(final String nickname, final String newNickname) {
        // Uses the login loading state, which is separate from the loading state that loadProfile
        // shows.
        view.showLoginLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsNicknameRequest>(){

            @Override
            public GoodsNicknameRequest get() {
                GoodsNicknameRequest req = new GoodsNicknameRequest();
                // The "login" is carried out as a nickname change from nickname to newNickname.
                req.requestChangeNickname(nickname, newNickname);
                return req;
            }
        }, new AsyncLoader.ResponseCallback<GoodsNicknameRequest>(){

            @Override
            public void onResult(GoodsNicknameRequest req) {
                // As in loadProfile, the result is discarded once the view is no longer alive.
                if (!AppUtils.isAlive(view)) return;

                if (req.isSuccess()) {
                    view.onLoginSuccess();
                } else {
                    // The server message is shown before the view is told that login failed.
                    showToast(req.getMessage());
                    view.onLoginFailed();
                }
            }
        });
    }
    
}
