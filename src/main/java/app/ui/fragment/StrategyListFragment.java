/*
 * Lists game guide articles, logs a page-open event each time the page becomes visible, and opens
 * an article's detail page by its id on tap.
 */
package app.ui.fragment;

import com.brivivia.android.ui.adapter.StrategyListAdapter;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.data.entity.ArticleItem;
import app.home.PageRouter;
import app.presenter.ArticleListPresenter;
import sdk.base.BaseListFragment;

/**
 * 游戏攻略
 */
public class StrategyListFragment extends BaseListFragment<ArticleListPresenter, ArticleItem> implements ArticleListPresenter
        .ArticleListView {
    public static StrategyListFragment newInstance() {
        return new StrategyListFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public ArticleListPresenter createPresenter() {
        return new ArticleListPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logged on every change to visible, so one session can record several opens.
        if (isVisibleToUser) {
            EventTracker.logPage("OPEN_STRATEGY_LIST");
        }
    }

    @Override
    public void onItemClick(int position, ArticleItem data) {
        // Opens the guide detail by the article's id.
        PageRouter.openStrategyDetail(data.getArticleId());
    }
}
