/*
 * Fetches a list of apps with the stored token and shows the first app through onAppLoaded via
 * post. It returns that app's alt accounts as the only page. A null result or an empty list
 * returns null with no callback.
 */
package app.presenter;

import api.request.DataListRequest;
import app.list.PagedListLoader;
import app.model.AltAccount;
import app.model.AppInfo;
import app.model.PageResult;
import sdk.base.BasePresenter;

import java.util.List;

public class ItemPage
        extends PagedListLoader<ItemPage.ItemCallback, AltAccount> {
    public String token;

    public ItemPage(ItemCallback callback, String token) {
        super(callback);
        this.token = token;
    }

    @Override
    public PageResult<AltAccount> requestData(final int page, String filter) {
        // A null token is replaced by an empty string and kept in the field, so later loads send
        // "" as well.
        if (token == null) {
            token = "";
        }
        DataListRequest request = new DataListRequest();
        request.requestDataList(token, page, filter, getPageSize());

        PageResult<AppInfo> result = request.getCallback();
        if (result != null) {
            List<AppInfo> list = result.getList();
            if (list != null && list.size() > 0) {
                final AppInfo app = list.get(0);
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onAppLoaded(app);
                    }
                });

                // Only the first app is used: a list [a, b] yields a's alt accounts, and hasNext 0
                // means no second page follows.
                PageResult<AltAccount> accountPage = new PageResult<>();
                accountPage.setHasNext(0);
                accountPage.setList(app.getAltAccountList());
                return accountPage;
            }
        }
        return null;
    }

    public interface ItemCallback
            extends BasePresenter.ViewCallback<AltAccount> {
        void onAppLoaded(AppInfo info);

    }
}
