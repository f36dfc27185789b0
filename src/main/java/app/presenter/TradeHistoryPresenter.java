/*
 * Builds on the paged list loader. refresh asks for page 1, and for each page the loader calls
 * requestData, which runs a SelectRequest for the chosen selectType with the page, the last id and
 * the loader's page size. updateTradeStatus sends a record button's status change through
 * GoodsStatusRequest and, on success, passes the goods id and the new status back to the view.
 */
package app.presenter;

import api.request.GoodsStatusRequest;
import api.request.SelectRequest;
import app.data.entity.GoodsItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.ui.helper.AsyncLoader;
import sdk.base.BasePresenter;

/**
 * The user's trade records of one kind (SelectRequest's select type), and the status changes the
 * record buttons ask for.
 */
public class TradeHistoryPresenter extends PagedListLoader<TradeHistoryPresenter.TradeHistoryView, GoodsItem>
        implements TradeActionListener {

    /**
     * Fixed at construction and read on every page request, so one presenter instance serves
     * exactly one kind of record.
     */
    public int selectType;

    public TradeHistoryPresenter(TradeHistoryView view, int selectType) {
        super(view);
        this.selectType = selectType;
    }

    public void refresh() {
        loadPage(1);
    }

    @Override
    public PageResult<GoodsItem> requestData(int page, String lastId) {
        SelectRequest request = new SelectRequest();
        request.requestBySelectType(selectType, page, lastId, getPageSize());
        return request.getCallback();
    }

    @Override
    public void updateTradeStatus(final String goodsId, final int status) {
        view.onOperationStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsStatusRequest>() {
            @Override
            public GoodsStatusRequest get() {
                GoodsStatusRequest request = new GoodsStatusRequest();
                request.requestSetGoodsStatus(goodsId, status);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<GoodsStatusRequest>() {
            @Override
            public void onResponse(GoodsStatusRequest request) {
                if (request.isSuccess()) {
                    view.onOperationResult(goodsId, status);
                } else {
                    showToast(request.getMessage());
                    // Only the failure path calls onRequestFinished. On success, onOperationResult
                    // is the only signal the view gets that the operation ended.
                    view.onRequestFinished();
                }
            }
        });
    }

    public interface TradeHistoryView extends BasePresenter.ViewCallback<GoodsItem> {
        void onOperationStart();

        void onOperationResult(String goodsId, int status);

        void onRequestFinished();
    }
}
