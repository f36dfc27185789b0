/*
 * Lists trade records for a sort type passed in the arguments and opens a goods detail page on
 * tap. Operations on a record show a progress dialog, which is closed by either outcome callback.
 * A deletion is removed locally, while any other result reloads from the server; the list also
 * reloads on every resume.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.android.ui.adapter.TradeHistoryListAdapter;

import app.base.ui.BaseListAdapter;
import app.data.entity.GoodsItem;
import app.home.PageRouter;
import app.home.ProgressDialogManager;
import app.presenter.TradeHistoryPresenter;
import api.request.SelectRequest;
import sdk.base.BaseListFragment;

/**
 * 交易记录fragment
 */
public class TradeHistoryFragment extends BaseListFragment<TradeHistoryPresenter, GoodsItem>
        implements TradeHistoryPresenter.TradeHistoryView {
    /**
     * Stays 0 when there are no arguments, since initView leaves it untouched then.
     */
    public int sortType;

    public static TradeHistoryFragment newInstance(int sortType) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to SelectRequest.TYPE_NONE when the key is missing.
            sortType = bundle.getInt("sortType", SelectRequest.TYPE_NONE);
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new TradeHistoryListAdapter(presenter);
    }

    @Override
    public TradeHistoryPresenter createPresenter() {
        return new TradeHistoryPresenter(this, sortType);
    }


    @Override
    public void onItemClick(int position, GoodsItem data) {
        // Both a goods id and an app id must be non-empty. Otherwise the tap does nothing.
        if (data != null && !TextUtils.isEmpty(data.getGoodsId()) && !TextUtils.isEmpty(data
                .getAppId())) {
            PageRouter.openGoodsDetail(data.getGoodsId());
        }
    }

    @Override
    public void onOperationResult(String goodId, int status) {
        ProgressDialogManager.getInstance().dismiss();
        // Status -2 means the record was deleted, so it is removed from the adapter by id. Any
        // other status reloads the list and reports a successful cancellation.
        if (status == -2) {
            adapter.removeItemById(goodId);
            showToast("该交易记录已删除");
        } else {
            presenter.refresh();
            showToast("撤销成功");
        }
    }

    @Override
    public void onRequestFinished() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public String getHeaderText() {
        return "你没有相关的交易记录";
    }

    /**
     * Reloads on every resume so changes made on other pages appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void onOperationStart() {
        ProgressDialogManager.getInstance().show("正在操作中...");
    }
}
