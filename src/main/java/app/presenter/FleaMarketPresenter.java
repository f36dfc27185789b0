/*
 * On creation, fetches command 12119 in the background, stores the rule text, icon URL and buy
 * notice in static FleaConfig fields, and gives the view the class list with a leading entry
 * added. A failed or empty reply skips both the class list and loadIconAndShowRule.
 * loadIconAndShowRule still runs when parsing throws, and then reads whatever FleaConfig holds at
 * that point. A SEARCH_SALE_APP_SUCCESS broadcast shows the picked app name on the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.ClassInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.request.CmdRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.config.FleaConfig;
import app.sdk.ui.helper.AsyncLoader;

/**
 * The 1-fold market page: loads its settings and game classes (command 12119) and shows the game
 * picked on the search page.
 */
public class FleaMarketPresenter extends BaseWorkerPresenter<FleaMarketPresenter.View> {

    public FleaMarketPresenter(View view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(12119).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResponse(CmdRequest request) {
                if (!request.isSuccess() || TextUtils.isEmpty(request.getData())) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(request.getData());
                    // These are static fields, so the values outlive this presenter and are shared
                    // with anything else that reads FleaConfig; missing keys become empty strings
                    // through optString.
                    FleaConfig.ruleText = json.optString("rule");
                    FleaConfig.iconUrl = json.optString("icon");
                    FleaConfig.buyNotice = json.optString("buynotice");
                    // The first class stands for all classes.
                    List<ClassInfo> classes = ClassInfo.parseList(json.optString("class"));
                    // A missing or unparsable class list still yields a list holding just the
                    // leading entry.
                    if (classes == null) {
                        classes = new ArrayList<>();
                    }
                    // Inserted at index 0, so with two server classes the view gets three entries,
                    // and the first is a default ClassInfo.
                    classes.add(0, new ClassInfo());
                    view.onClassListLoaded(classes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so it also runs when parsing throws.
                view.loadIconAndShowRule();
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        actions.add(BroadcastActions.SEARCH_SALE_APP_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        if (BroadcastActions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction())) {
            // The picked app name is shown with tab type 2.
            view.showSearchKeyword(2, intent.getStringExtra("appname"));
        }
    }

    public interface View {
        void onClassListLoaded(List<ClassInfo> classList);

        void loadIconAndShowRule();

        void showSearchKeyword(int esTabType, String keyword);
    }
}
