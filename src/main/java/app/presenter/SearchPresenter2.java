/*
 * Drives a search screen in two ways. search() fetches a default first page of results, with hot
 * classes and banners, on the worker. setKeyword pages keyword results through PagedListLoader.
 * Both paths post the apps, hot classes and banner items to showResults, and requestData also
 * returns the page to the base loader. Login and data-refresh broadcasts load the next page again.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.analytics.EventTracker;
import api.request.SearchRequest2;
import app.data.entity.BannerItem;
import app.data.entity.ClassInfo;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter2 extends PagedListLoader<SearchPresenter2.SearchView,AppInfo>{

    public interface SearchView extends ViewCallback<AppInfo>{
        void showLoading();
        void showResults(List<AppInfo> apps,List<ClassInfo> hotClasses, List<BannerItem> items);
    }

    public SearchPresenter2(SearchView view){
        super(view);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        // Code 17 comes only from search(). The request asks for page 1 with last id "0" and an
        // empty keyword, and nothing is posted to the view when it fails.
        if(msg.what == 17){
            final SearchRequest2 request = new SearchRequest2();
            request.requestSearch(1,"0",getPageSize(),"");
            if(request.isSuccess()){
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showResults(request.getApps(),request.getHotClasses(),request.getItems());
                    }
                });
            }

        }
    }

    public void search(){
        view.showLoading();
        sendWorkerEmpty(17);
    }


    public String keyword;
    /**
     * A null or empty keyword is stored without loading or logging. Otherwise the view is told
     * loading has started, the next page is requested and the keyword is logged as an event.
     */
    public void setKeyword(String keyword){

        this.keyword = keyword;
        if(!TextUtils.isEmpty(keyword)){
            view.onLoadStart();
            loadNextPage();
            EventTracker.logEvent("ACTION_SEARCH_KEYWORD",keyword);
        }
    }

    @Override
    public void onActionsCreated(ArrayList<String> actionList) {
        super.onActionsCreated(actionList);

        actionList.add(SdkActions.LOGIN_SUCCESS);
        actionList.add(SdkActions.DATA_REFRESHED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        final String action = intent.getAction();
        if(TextUtils.equals(action,SdkActions.LOGIN_SUCCESS) ||
                TextUtils.equals(action,SdkActions.DATA_REFRESHED)){
            loadNextPage();
        }
    }

    @Override
    public PageResult<AppInfo> requestData(int pageIndex, String lastId) {
        final SearchRequest2 request = new SearchRequest2();
        // Reads the keyword field as it stands at request time, so a later setKeyword changes the
        // pages that follow.
        request.requestSearch(pageIndex,lastId,getPageSize(),keyword);
        if(request.isSuccess()){
            // On success the whole response also goes to showResults, so the view gets the hot
            // classes and banners along with the paged list.
            post(new Runnable() {
                @Override
                public void run() {
                    view.showResults(request.getApps(),request.getHotClasses(),request.getItems());
                }
            });

            return request.getCallback();
        }

        // A failed request returns null to PagedListLoader instead of a page.
        return null;
    }
}
