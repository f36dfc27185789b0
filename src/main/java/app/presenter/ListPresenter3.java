/*
 * Pages AppSummary results for a keyword. setKeyword stores the term and starts loading, and
 * requestData sends the term with each page request.
 */
package app.presenter;

import android.text.TextUtils;

import api.request.KeywordRequest;
import app.data.entity.AppSummary;
import app.list.PagedListLoader;
import app.model.PageResult;

public class ListPresenter3 extends PagedListLoader<ListPresenter3.ListView,AppSummary> {
    public interface ListView extends ViewCallback<AppSummary>{

    }

    public ListPresenter3(ListView view) {
        super(view);
    }

    @Override
    public PageResult<AppSummary> requestData(int pageIndex, String lastId) {
        final KeywordRequest request = new KeywordRequest();
        request.requestKeyword(keyword,pageIndex,lastId,getPageSize());
        return request.getCallback();
    }

    public String keyword;
    /**
     * A null or empty keyword is stored but loads nothing. The next nonempty call starts loading
     * with that keyword.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
        if(!TextUtils.isEmpty(keyword)){
            loadNextPage();
        }
    }
}
