/*
 * Loads pages of goods for a category through a search request built from the fields below. When
 * the response carries a class list, it forwards that list to the view with an extra entry of id
 * "0" at the front. The setters store a new filter, category or sort and then call loadNextPage.
 * Two broadcasts switch the page to another app: one only changes the category, and the other
 * first clears the filters through reset. reset never loads by itself, so its caller follows it
 * with loadNextPage.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import api.request.SearchRequest;
import app.config.BroadcastActions;
import app.data.entity.ClassInfo;
import app.data.entity.GoodsItem;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import sdk.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AppInfoPage extends PagedListLoader<AppInfoPage.AppInfoView, GoodsItem> {

    /**
     * Never assigned in the shown code, so it keeps the int default of 0, and both the sortType
     * initializer and reset use 0.
     */
    public static int DEFAULT_SORT;
    public static int MODE_LIST = 1;
    public static int MODE_GRID = 2;
    public static int MODE_DETAIL = 3;

    public String categoryId;
    public String parentId;
    public String keyword;
    public int sortOrder;
    public int sortType = DEFAULT_SORT;
    public int pageIndex;

    public AppInfoPage(AppInfoView view, String categoryId,
                       String parentId, int sortType, int pageIndex) {
        super(view);
        this.categoryId = categoryId;
        this.parentId = parentId;
        this.sortType = sortType;
        this.pageIndex = pageIndex;
    }

    /**
     * All three filter fields are stored before loadNextPage runs, so whatever load it starts sees
     * the new values together.
     */
    public void setFilter(String parentId, String keyword, int sortOrder) {
        this.parentId = parentId;
        this.keyword = keyword;
        this.sortOrder = sortOrder;
        loadNextPage();
    }

    public void setCategory(String categoryId) {
        this.categoryId = categoryId;
        loadNextPage();
    }

    /**
     * Being final, it cannot be overridden. parentId returns to "0", the same id that requestData
     * gives the entry it prepends to the class list.
     */
    public final void reset(String categoryId) {
        // 重置搜索条件
        parentId = "0";
        keyword = "";
        sortOrder = 0;
        sortType = DEFAULT_SORT;
        this.categoryId = categoryId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        loadNextPage();
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getSortTypeValue() {
        return sortType;
    }

    @Override
    public PageResult<GoodsItem> requestData(int page, String filter) {
        final SearchRequest request = new SearchRequest();
        // From the fields, only categoryId, parentId, sortType and pageIndex go into the request;
        // page and filter come from the loader.
        request.requestSearch(categoryId, parentId, sortType, pageIndex, page, filter, getPageSize());

        List<ClassInfo> list = request.getClassList();
        // A null or empty class list skips the view callback entirely. Otherwise a new ClassInfo
        // with id "0" is inserted at index 0 of the list returned by getClassList, so classes [a,
        // b] reach the view as ["0", a, b].
        if (list != null && list.size() > 0) {
            ClassInfo ci = new ClassInfo();
            ci.setClassId("0");
            list.add(0, ci);
            view.onAppsLoaded(list);
        }
        return request.getCallback();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(BroadcastActions.SEARCH_SALE_APP_SUCCESS);
        actions.add(BroadcastActions.MARKET_SEARCH_THIS_APP);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (BroadcastActions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // A missing appid reads as 0, and only a positive id switches the category; appid 42,
            // for example, becomes categoryId "42" and triggers a load.
            int gameId = intent.getIntExtra("appid", 0);
            String gameName = intent.getStringExtra("appname");

            if (gameId > 0) {
                this.setCategory(String.valueOf(gameId));
            }
        } else if (BroadcastActions.MARKET_SEARCH_THIS_APP.equals(action)) {
            // Without the appInfo extra the broadcast is ignored. reset clears the parent, keyword
            // and sort before the new category is set, and the explicit loadNextPage is needed
            // because reset does not load.
            if (intent.hasExtra("appInfo")) {
                AppInfo appInfo = intent.getParcelableExtra("appInfo");
                this.reset(appInfo.getAppId());
                loadNextPage();
            }
        }
    }

    public interface AppInfoView extends BasePresenter.ViewCallback<GoodsItem> {
        void onAppsLoaded(List<ClassInfo> list);

    }
}
