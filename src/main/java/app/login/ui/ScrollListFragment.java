/*
 * List page that shows NoticeItem entries through a QuestionAdapter, with loading done by a
 * ProductListPresenter through the BaseListFragment base. RebateTabFragment uses it as its third
 * tab. scrollToTop does nothing before the list view exists.
 */
package app.login.ui;

import androidx.fragment.app.Fragment;

import app.account.ProductListPresenter;
import app.base.ui.BaseListAdapter;
import app.model.NoticeItem;
import app.sdk.utils.ResIds;
import app.ui.adapter.QuestionAdapter;
import sdk.base.BaseListFragment;

public class ScrollListFragment extends BaseListFragment<ProductListPresenter, NoticeItem> implements ProductListPresenter.ProductListView {
    public static Fragment newInstance() {
        return new ScrollListFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.W;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new QuestionAdapter();
    }

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter(this);
    }

    public void scrollToTop() {
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }

    }
}
