/*
 * Serves the list passed to the constructor as a single page of SelectOption items to the paged
 * list loader, with no network request.
 */
package app.presenter;

import app.data.entity.SelectOption;
import app.list.PagedListLoader;
import app.model.PageResult;
import sdk.base.BasePresenter;

import java.util.List;

/**
 * 选项列表 Presenter。
 * 不请求网络，直接以构造时传入的列表作为唯一一页数据。
 */
public class ItemListPresenter2 extends PagedListLoader<ItemListPresenter2.ItemListView, SelectOption> {

    public interface ItemListView extends BasePresenter.ViewCallback<SelectOption> {
    }

    public List<SelectOption> items;

    public ItemListPresenter2(ItemListView view, List<SelectOption> items) {
        super(view);
        this.items = items;
    }

    @Override
    public PageResult<SelectOption> requestData(int page, String token) {
        // 直接包装已有数据
        PageResult<SelectOption> result = new PageResult<>();
        // hasNext 0 together with returning the same items for any page number keeps the list as a
        // single page.
        result.setHasNext(0);
        result.setPageSize(1);
        result.setList(items);

        return result;
    }
}
