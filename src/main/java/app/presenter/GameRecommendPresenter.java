/*
 * Gift receiving and viewing share one path that differs only in the command number, and both send
 * the app id as id. Each call tells the view it started, runs the request in the background, and
 * drops the result if the view is no longer alive. A failed recommendation load becomes a toast
 * plus onLoadFailed, whereas the gift path always ends in onGiftCodesLoaded with the server
 * message.
 */
package app.presenter;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

/**
 * 游戏推荐页：命令 10227 取推荐信息（游戏、礼包、推荐游戏），10228 领取该游戏的礼包，10229 查看已领到的礼包码
 */
public class GameRecommendPresenter extends BasePresenter<GameRecommendPresenter.Callback> {

    public interface Callback {
        void onLoadStart();

        void onLoadFailed();

        void onRecommendInfoLoaded(GameRecommendInfo recommendInfo);

        void onGiftRequestStart();

        void onGiftCodesLoaded(List<GiftInfo> giftInfoList, String message);
    }

    public GameRecommendPresenter(Callback view) {
        super(view);
    }

    public void loadRecommendInfo(final String appId) {
        view.onLoadStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(10227).putParam("id", appId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                // A success with null data is treated as a failure and toasted.
                if (request.isSuccess() && request.getData() != null) {
                    view.onRecommendInfoLoaded(new Gson().fromJson(request.getData(), GameRecommendInfo.class));
                } else {
                    showToast(request.getMessage());
                    view.onLoadFailed();
                }
            }
        });
    }

    /**
     * 领取礼包，领到的礼包码交给页面
     */
    public void receiveGifts(String appId) {
        requestGiftCodes(10228, appId);
    }

    /**
     * 查看已领取的礼包码
     */
    public void loadGiftCodes(String appId) {
        requestGiftCodes(10229, appId);
    }

    /**
     * cmd selects the action and appId is sent as id.
     */
    public final void requestGiftCodes(final int cmd, final String appId) {
        view.onGiftRequestStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(cmd).putParam("id", appId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                // The list stays null on failure or when the data is null, so the view gets null
                // along with the server's message and decides what to show.
                List<GiftInfo> codes = null;
                if (request.isSuccess() && request.getData() != null) {
                    codes = new Gson().fromJson(request.getData(), new TypeToken<List<GiftInfo>>() {
                    }.getType());
                }
                // This is called on every result from a live view, success or not.
                view.onGiftCodesLoaded(codes, request.getMessage());
            }
        });
    }
}
