/*
 * Loads a paged AppInfo list filtered by category and keyword, and on the first load also delivers
 * the class list to the view. requestData runs one ClassListRequest per page using the shared
 * filter fields. setCategoryId and setKeyword change those fields and then trigger loadNextPage.
 */
package app.presenter;

import api.request.ClassListRequest;
import app.data.entity.ClassInfo;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.utils.AppUtils;
import sdk.base.BasePresenter;

import java.util.List;

public class FilterPresenter extends PagedListLoader<FilterPresenter.FilterView, AppInfo> {

    public FilterPresenter(FilterView view) {
        super(view);
    }

    public boolean firstLoad = true;
    /**
     * The defaults, category "0" and an empty keyword, are passed unchanged to every request until
     * a setter replaces them.
     */
    public String categoryId = "0";
    public String keyword = "";

    @Override
    public PageResult<AppInfo> requestData(int page, String lastId) {
        final ClassListRequest request = new ClassListRequest();
        request.requestClassList(page, lastId, getPageSize(), categoryId, keyword, firstLoad);
        if (request.isSuccess()) {
            if (firstLoad) {
                post(() -> {
                    if (AppUtils.isAlive(view)) {
                        List<ClassInfo> types = request.getClassList();
                        if (types != null && types.size() > 0) {
                            // firstLoad is cleared only when a non-empty class list arrives, so
                            // later requests keep sending true until one does. Because it is
                            // cleared inside the posted block, a request made before that block
                            // runs still sends true.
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

    public interface FilterView extends BasePresenter.ViewCallback<AppInfo> {
        void renderList(List<ClassInfo> classTagModels);
    }

}
