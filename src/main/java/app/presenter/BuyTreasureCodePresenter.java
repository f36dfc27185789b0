/*
 * The buying flag keeps repeated taps from starting overlapping purchases. On success, the cost is
 * taken off the cached user's score and USER_INFO_CHANGED is broadcast before the view is told.
 */
package app.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.google.gson.Gson;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.cache.user.UserManager;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.util2.BroadcastUtils;

/**
 * 购买夺宝码：用积分买本期的夺宝码（命令 11121）；成功后扣减本地积分并通知其它页面。
 */
public class BuyTreasureCodePresenter extends BasePresenter<BuyTreasureCodePresenter.BuyCallback> {

    /**
     * True from the start of submitBuy until the response arrives, and calls made in between are
     * ignored; it is reset on every result, success or not.
     */
    public boolean buying;

    public BuyTreasureCodePresenter(BuyCallback view) {
        super(view);
    }

    public void submitBuy(final int treasureId, final int periodNum, final int num) {
        if (buying) {
            return;
        }
        buying = true;
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11121).putParam("id", treasureId).putParam("open_issue", periodNum)
                        .putParam("num", num).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                buying = false;
                if (request != null && request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                    SeizeTreasureBaseInfo info = new Gson().fromJson(request.getData(), SeizeTreasureBaseInfo.class);
                    if (UserManager.isLogin()) {
                        // The local deduction is unit score times count, e.g. a balance of 1000
                        // with info.getScore() of 50 and num 3 leaves 850; the balance is not
                        // fetched again from the server.
                        UserManager.getUserInfo().setScore(UserManager.getUserInfo().getScore() - info.getScore() * num);
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.USER_INFO_CHANGED));
                    }
                    view.onBuySuccess(info);
                } else {
                    // A null request has no server message, so a fixed failure text is shown
                    // instead.
                    showToast(request == null ? "购买失败" : request.getMessage());
                }
            }
        });
    }

    public interface BuyCallback {
        void onBuySuccess(SeizeTreasureBaseInfo baseInfo);
    }
}
