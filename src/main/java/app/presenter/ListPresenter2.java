/*
 * Loads a paged AppInfo list from ClassFilterRequest, using the current categoryId and keyword for
 * each page. The first successful response also carries class tags for the view. setCategoryId and
 * setKeyword store the new filter and then call loadNextPage.
 */
package app.presenter;

import api.request.ClassFilterRequest;
import app.data.entity.ClassInfo;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.utils.AppUtils;
import sdk.base.BasePresenter;

import java.util.List;

public class ListPresenter2 extends PagedListLoader<ListPresenter2.ListView, AppInfo> {

    public ListPresenter2(ListView view) {
        super(view);
    }

    public boolean firstLoad = true;
    public String categoryId = "0";
    public String keyword = "";

    @Override
    public PageResult<AppInfo> requestData(int page, String lastId) {
        final ClassFilterRequest request = new ClassFilterRequest();
        // firstLoad is passed with every request and stays true until a non-empty tag list has
        // been rendered.
        request.requestByClassAndKeyword(page, lastId, getPageSize(), categoryId, keyword, firstLoad);
        if (request.isSuccess()) {
            if (firstLoad) {
                post(() -> {
                    if (AppUtils.isAlive(view)) {
                        List<ClassInfo> types = request.getClassTags();
                        if (types != null && types.size() > 0) {
                            // The flag is cleared inside the posted block, so it changes only once
                            // the view is alive and tags are present. An empty or null tag list
                            // leaves it true.
                            firstLoad = false;
                            view.renderList(types);
                        }
                    }
                });
            }
            return request.getCallback();
        }
        return null;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        loadNextPage();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadNextPage();
    }

    public interface ListView extends BasePresenter.ViewCallback<AppInfo> {
        void renderList(List<ClassInfo> classTagModels);
    }

}
