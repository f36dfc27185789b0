/*
 * Loads pages of AppInfo through RankClassRequest, filtered by keyword. For the first page it
 * splits off up to three leading items and hands them to the view through a posted runnable,
 * together with any hot classes the request returned, while the remaining items go back as the
 * page.
 */
package app.presenter;

import api.request.RankClassRequest;
import app.data.entity.ClassInfo;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.utils.AppUtils;
import sdk.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ItemListPresenter extends PagedListLoader<ItemListPresenter.ItemListView, AppInfo> {

    public int pageSize;

    public String keyword;

    /**
     * Sent with every request; cleared once a first page brings a non-empty list of hot classes,
     * so later requests pass false.
     */
    public boolean hasMore = true;

    public ItemListPresenter(ItemListView view, int pageSize) {
        super(view);
        this.pageSize = pageSize;
        this.keyword = "0";
    }

    /**
     * Changing the keyword starts loading right away through loadNextPage.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadNextPage();
    }
    @Override
    public PageResult<AppInfo> requestData(int start, final String token) {
        final RankClassRequest request = new RankClassRequest();
        request.requestRankClass(start,token, getPageSize(), pageSize, keyword,hasMore);
        if (request.isSuccess()) {
            if (start == 1) {
                // the first (up to) three items of the first page are handed to the view separately
                final List<AppInfo> firstPage = new ArrayList<>();
                if(request.getCallback()!=null) {
                    List<AppInfo> list = request.getCallback().getList();
                    if (list != null && list.size() > 0) {
                        // For example, a list of five gives items 0 to 2 to firstPage and leaves
                        // items 3 and 4 as the page; a list of two moves both, leaving an empty
                        // page.
                        firstPage.addAll(list.subList(0, list.size() <= 3 ? list.size() : 3));
                        request.getCallback().setList(list.subList(list.size() <= 3 ? list.size() : 3,
                            list.size()));
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.isAlive(view)) {
                            List<ClassInfo> localList = request.getHotClasses();
                            if (localList != null && localList.size() > 0) {
                                hasMore = false;
                                view.appendItems(localList);
                            }
                            view.showItems(firstPage);
                        }
                    }
                });
            }
            return request.getCallback();
        } else {
            return null;
        }
    }

    public interface ItemListView extends BasePresenter.ViewCallback<AppInfo> {
        void appendItems(List<ClassInfo> items );
        void showItems(List<AppInfo> items);
    }
}
