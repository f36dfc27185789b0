/*
 * Shows tradable GoodsItem rows from an AppInfoPage presenter inside a HomeMarketFragment parent.
 * Load results drive the parent: the loaded filter list goes to its filter setter, each next page
 * refreshes its filter state, and each finished load stops its refresh indicator. All of these run
 * only while this fragment is alive and the parent has that type. The empty-list header wording
 * depends on the presenter's current category id and keyword. Tapping a row with both a goods id
 * and an app id opens its goods detail and logs a click.
 */
package app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.sdk.R;

import java.util.List;

import app.base.ui.BaseListAdapter;
import app.analytics.EventTracker;
import app.data.entity.ClassInfo;
import app.data.entity.GoodsItem;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.AppInfoPage;
import sdk.base.BaseListFragment;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.PageResult;

public class GameMarketFragment extends BaseListFragment<AppInfoPage, GoodsItem> implements
        AppInfoPage.AppInfoView {

    public static GameMarketFragment newInstance() {
        return new GameMarketFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public View createHeaderView() {
        StatusViewHelper.StatusViewBuilder builder =
                StatusViewHelper.StatusViewBuilder.create(1);
        builder.setParent(recyclerView);
        // A fixed 400dp header keeps the empty message inside a tall block instead of a short
        // strip.
        builder.setHeight(AppUtils.dpToPx(400.0F));
        builder.setText(getHeaderText());
        return builder.build();
    }

    @Override
    public AppInfoPage createPresenter() {
        return new AppInfoPage(this, "0", "0", 0, 1);
    }

    @Override
    public void onItemLoaded(int position, GoodsItem item) {
        if (item != null) {
            // Rows missing a goods id or an app id are skipped silently: no navigation and no
            // event.
            if (TextUtils.isEmpty(item.getGoodsId()) || TextUtils.isEmpty(item.getAppId())) {
                return;
            }
            // 打开角色详情
            PageRouter.openGoodsDetail(item.getGoodsId());
            //首页-市场
            EventTracker.logEvent("ACTION_CLICK_MARKET_TRADE_ITEM", item.getAltId(), "" + item.getAppId());
        }
    }

    @Override
    public String getHeaderText() {
        // Traces: category "12" with no keyword gives the per-game message; category "0" with
        // keyword "rpg" gives the per-type message; category "0" or empty with no keyword gives
        // the plain message.
        String categoryId = presenter.getCategoryId();
        String keyword = presenter.getKeyword();
        if ((!TextUtils.isEmpty(categoryId) && !"0".equals(categoryId))
                || !TextUtils.isEmpty(keyword)) {
            if (TextUtils.isEmpty(keyword)) {
                return "该游戏暂无角色出售，请浏览其他游戏";
            } else {
                return "该类型游戏暂无角色出售，请选择其他类型";
            }
        } else {
            return "暂无角色出售";
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsItem> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        // The alive check and the parent type check keep a late callback from reaching a parent
        // that is gone or of another type.
        if (app.sdk.utils.AppUtils.isAlive((Object) this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).refreshFilterState();
        }
    }

    @Override
    public void onAppsLoaded(List<ClassInfo> appList) {
        if (app.sdk.utils.AppUtils.isAlive((Object) this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).setFilterList(appList);
        }
    }

    /**
     * Exposes the presenter that getHeaderText reads category and keyword from.
     */
    public AppInfoPage getPresenter() {
        return presenter;
    }

    /** 获取有效的{@link RecyclerView}，如果还没加载成功则返回null */
    public RecyclerView getRecyclerView() {
        // Returns the field in both branches; it is null until the base class has built the list
        // view.
        if (recyclerView != null) {
            return recyclerView;
        } else {
            return null;
        }
    }

    /** 滚动到顶部 */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Calls the parent after every finished load, so its refresh indicator stops on both
        // success and failure paths that reach onLoadFinished.
        if (app.sdk.utils.AppUtils.isAlive((Object) this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).stopRefreshing();
        }
    }
}
