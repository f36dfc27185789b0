/*
 * Keeps the market's filter values in fields, mirrors each one into the list request parameters,
 * and refreshes the list after every change. A SEARCH_SALE_APP_SUCCESS broadcast supplies the
 * picked app name as the keyword, so the search page can narrow this list without a direct
 * reference to it.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

import java.util.ArrayList;

import app.config.BroadcastActions;

/**
 * The goods of the 1-fold market (command 12115), narrowed by a price range, a game class and the
 * game picked on the search page.
 */
public class FleaGoodsPresenter extends CommonListPresenter<GoodsInfo> {

    /**
     * These hold the last values passed to filter or setKeyword, and the getters return them; the
     * request itself uses the parameters added alongside.
     */
    public int minPrice;
    public int maxPrice;
    public String classId;
    public String keyword;

    public FleaGoodsPresenter(ListPageView<GoodsInfo> view) {
        super(view, GoodsInfo.class, 12115, false);
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public String getClassId() {
        return classId;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * A bound of 0 and a null class mean no limit.
     */
    public void filter(int minPrice, int maxPrice, String classId) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.classId = classId;
        addParam("minprice", minPrice);
        addParam("maxprice", maxPrice);
        // Null is sent as an empty string, so the parameter is still present and replaces any
        // earlier class.
        addParam("classid", classId == null ? "" : classId);
        refresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        addParam("keyword", keyword == null ? "" : keyword);
        refresh();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // Only the search action is registered and super is not called, so no base actions are
        // added here.
        actions.add(BroadcastActions.SEARCH_SALE_APP_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        if (BroadcastActions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction())) {
            setKeyword(intent.getStringExtra("appname"));
        }
    }
}
