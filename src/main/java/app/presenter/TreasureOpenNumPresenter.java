/*
 * load fetches the seconds left (the "countdown" field of command 11123), shows them and starts
 * tick. tick lowers secondsLeft once a second through the base handler and asks the view to
 * refresh when it reaches zero. Both paths share secondsLeft and tick, so each start first removes
 * any pending tick, which keeps a single countdown running. release removes it as well.
 */
package app.presenter;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

/**
 * 开奖倒计时：请求当前期距开奖的秒数（命令 11123），每秒通知界面一次；到点后界面重新加载详情。
 */
public class TreasureOpenNumPresenter extends BasePresenter<TreasureOpenNumPresenter.OpenNumView> {

    /**
     * Set by load's callback and decremented by tick; the view is shown it clamped at zero.
     */
    public long secondsLeft;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!AppUtils.isAlive(view)) {
                return;
            }
            secondsLeft--;
            // With a countdown of 1, the first tick drops it to 0, shows 0, posts nothing further
            // and calls onRefresh.
            view.onTimeTick(Math.max(secondsLeft, 0));
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            } else {
                view.onRefresh();
            }
        }
    };

    public TreasureOpenNumPresenter(OpenNumView view) {
        super(view);
    }

    public void load() {
        // Removed before the request, so the old countdown stops while the new value is fetched.
        handler.removeCallbacks(tick);
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11123).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                if (request == null || !request.isSuccess() || TextUtils.isEmpty(request.getData())) {
                    view.onRetry();
                    return;
                }
                try {
                    // optLong gives 0 when the field is missing, which then behaves like a period
                    // with no draw time.
                    secondsLeft = new JSONObject(request.getData()).optLong("countdown");
                } catch (JSONException e) {
                    view.onRetry();
                    return;
                }
                view.onTimeTick(secondsLeft);
                // A period without a draw time (countdown 0) does not tick.
                handler.removeCallbacks(tick);
                if (secondsLeft > 0) {
                    handler.postDelayed(tick, 1000);
                }
            }
        });
    }

    @Override
    public void release() {
        super.release();
        handler.removeCallbacks(tick);
    }

    public interface OpenNumView {
        void onTimeTick(long period);

        void onRetry();

        void onRefresh();
    }
}
