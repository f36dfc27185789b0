/*
 * Lists goods for one app, whose id comes from arguments, through a ReplyPresenter, using the
 * market row adapter and a layout without pull-to-refresh. A fixed text status view serves as the
 * header, and the error view's tap retries the load. Becoming visible logs a page event, and the
 * count callback updates tab 3 of a hosting GameDetailActivity. Tapping a row with both a goods id
 * and an app id opens its goods detail and logs a click.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.sdk.R;

import app.base.ui.BaseListAdapter;
import app.analytics.EventTracker;
import app.data.entity.GoodsItem;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.ReplyPresenter;
import sdk.base.BaseListFragment;
import app.sdk.ui.helper.StatusViewHelper;

public class GameWelfareFragment extends BaseListFragment<ReplyPresenter, GoodsItem> implements ReplyPresenter.ReplyView {

  public String appId;

  public static GameWelfareFragment newInstance(String appId) {
    GameWelfareFragment fragment = new GameWelfareFragment();
    Bundle bundle = new Bundle();
    bundle.putString("appId", appId);
    fragment.setArguments(bundle);
    return fragment;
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
  public View createErrorView() {
    // Type 2 status view whose tap calls listController.refresh(), the retry path since this
    // layout has no pull-to-refresh.
    StatusViewHelper.StatusViewBuilder builder =
            StatusViewHelper.StatusViewBuilder.create(2);
    builder.setText(getEmptyText());
    builder.setPaddingTop(AppUtils.dpToPx(30.0F));
    builder.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listController.refresh();
      }
    });
    return builder.build();
  }

  @Override
  public View createHeaderView() {
    StatusViewHelper.StatusViewBuilder builder =
            StatusViewHelper.StatusViewBuilder.create(1);
    builder.setParent(recyclerView);
    builder.setPaddingTop(AppUtils.dpToPx(30.0F));
    builder.setText("该游戏暂无角色出售");
    return builder.build();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser) {
      // 打开详情-交易
      EventTracker.logPage("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
    }
  }

  @Override
  public ReplyPresenter createPresenter() {
    // First place appId is assigned; later code in this class reads the field from here on.
    appId = getArguments().getString("appId");
    return new ReplyPresenter(this, appId);
  }

  @Override
  public void onItemLoaded(int position, GoodsItem item) {
    if (item != null) {
      // Rows missing a goods id or an app id are skipped with no navigation or event.
      if (TextUtils.isEmpty(item.getGoodsId()) || TextUtils.isEmpty(item.getAppId())) {
        return;
      }
      // 打开交易详情
      PageRouter.openGoodsDetail(item.getGoodsId());
      EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_TRADE_ITEM", "" + item.getAltId(), "" + item.getAppId());
    }
  }

  @Override
  public void onCount(int count) {
    // Only a GameDetailActivity host is told; its tab index 3 gets the count.
    if (getActivity() instanceof GameDetailActivity) {
      ((GameDetailActivity) getActivity()).updateTabCount(3, count);
    }
  }
}
