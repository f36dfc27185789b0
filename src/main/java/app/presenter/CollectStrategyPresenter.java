/*
 * Fetches the page data off the main thread with CollectStrategyRequest, then either hands the
 * player's games and the recommended games to the view, or shows the server message and a failure
 * state.
 */
package app.presenter;

import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import api.request.CollectStrategyRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * Loads the 攻略征集 page (CollectStrategyActivity): the screen shows its loading state, then the
 * player's games and the recommended games, or a retry on failure.
 */
public class CollectStrategyPresenter extends BasePresenter<CollectStrategyPresenter.CollectStrategyView> {

    public CollectStrategyPresenter(CollectStrategyView view) {
        super(view);
    }

    public void loadData() {
        // onLoadFinished is called before the request starts, and the view learns the outcome only
        // through onDataLoaded or onLoadFailed.
        view.onLoadFinished();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CollectStrategyRequest>() {
            @Override
            public CollectStrategyRequest get() {
                return new CollectStrategyRequest().requestCollectStrategy();
            }
        }, new AsyncLoader.ResponseCallback<CollectStrategyRequest>() {
            @Override
            public void onResult(CollectStrategyRequest request) {
                // On success, myGames and recGames are read as requestCollectStrategy filled them.
                if (request.isSuccess()) {
                    view.onDataLoaded(request.myGames, request.recGames);
                } else {
                    showToast(request.getMessage());
                    view.onLoadFailed();
                }
            }
        });
    }

    public interface CollectStrategyView {
        void onDataLoaded(List<AppInfo> myGame, List<StrategyAppInfo> datas);

        void onLoadFailed();

        void onLoadFinished();
    }
}
