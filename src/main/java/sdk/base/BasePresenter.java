/*
 * Paged data loader that reports results to a ViewCallback through message codes. loadPage and
 * loadNextPage send messages through the worker channel of BaseWorkerPresenter. onWorkerMessage
 * calls fetchData, which picks a lastId cursor from the previous result, calls requestData and
 * keeps the result in lastData. It then posts a result code that onMessage turns into a view
 * callback. lastData is shared between calls and is replaced by every fetch, including failed
 * ones, which set it to null.
 */
package sdk.base;

import android.os.Message;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.model.PageResult;
import app.api.request.PagedRequest;

/**
 * 通用数据加载类
 */
public abstract class BasePresenter<V extends BasePresenter.ViewCallback, M> extends BaseWorkerPresenter<V> {

    /**
     * Previous page result, read by fetchData for its lastId cursor; null before the first fetch
     * and after any fetch that fails.
     */
    public PageResult<M> lastData;

    public BasePresenter() {
        this(null);
    }

    public BasePresenter(V view) {
        super(view);
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 4101: // 开始加载
                if (view != null) {
                    view.onLoadStart();
                }
                break;
            case 65537: // 加载更多完成
                // The instanceof checks drop a message whose obj is not a PageResult, and the view
                // gets no callback for it.
                if (view != null && msg.obj instanceof PageResult) {
                    PageResult result2 = (PageResult) msg.obj;
                    // hasNext is true when the server reports getHasNext() == 1: more pages follow.
                    view.onMoreDataLoaded(result2, result2.getHasNext() == 1);
                }
                break;
            case 65538: // 无更多数据
                if (view != null) {
                    view.onEmpty();
                }
                break;
            case 4099: // 数据加载完成
                if (view != null && msg.obj instanceof PageResult) {
                    PageResult result = (PageResult) msg.obj;
                    view.onDataLoaded(result, result.getHasNext() == 1);

                }
                break;
            case 4100: // 加载失败
                if (view != null) {
                    // arg1 carries the page number that failed, set in onWorkerMessage.
                    view.onLoadError(msg.arg1);
                }

                break;

        }
    }

    public int getPageSize() {
        return 10;
    }

    public int getStartPage() {
        return 0;
    }

    @Override
    public void onWorkerMessage(final Message msg) {
        switch (msg.what) {
            case 8193: { // 请求指定页
                final int page = msg.arg1;
                // Only a request for page 1 calls onLoadStart on the view; other pages go straight
                // to the result.
                if (page == 1) {
                    sendEmptyMessage(4101);
                }
                PageResult<M> result = fetchData(false, page);
                if (result != null) {
                    Message msg2 = obtainMessage();
                    msg2.what = 4099;
                    // processData runs before the result is posted, but its return value is not
                    // used, so an override has to change the object in place.
                    processData(result);
                    msg2.obj = result;
                    msg2.sendToTarget();
                } else {
                    Message msg2 = obtainMessage();
                    msg2.what = 4100;
                    msg2.arg1 = page;
                    sendMessage(msg2);
                }
            }
            break;
            case 8194: { // 请求下一页
                // A next-page request always asks for page 1 with hasNext true, so fetchData sends
                // lastId "0". A failure here is reported as 65538 (onEmpty), not as an error.
                PageResult<M> result = fetchData(true, 1);
                if (result != null) {
                    Message msg2 = obtainMessage();
                    msg2.what = 65537;
                    processData(result);
                    msg2.obj = result;
                    msg2.sendToTarget();
                } else {
                    sendEmptyMessage(65538);
                }
            }
            break;
        }
    }

    public PageResult<M> processData(PageResult<M> data) {
        return data;
    }

    public void loadPage(int page) {
        Message msg = this.obtainWorkerMessage();
        msg.what = 8193;
        msg.arg1 = page;
        sendToWorker(msg);
    }

    public void loadNextPage() {
        sendWorkerEmpty(8194);
    }

    public final PageResult<M> fetchData(boolean hasNext, int page) {
        String lastId = "0";
        // E.g. loadPage(3) after a result whose lastId is "57" sends "57". loadPage(1), any
        // next-page call, a null lastData or an empty lastId all send "0".
        if (!hasNext && page != 1 && lastData != null && !TextUtils.isEmpty(lastData.getLastId())) {
            lastId = lastData.getLastId();
        }
        lastData = requestData(page, lastId);
        return lastData;
    }

    public PageResult<M> requestData(int page, String lastId) {
        PagedRequest<M> request = new PagedRequest<>();
        // Defaults are start page 0, page size 10 and a null model class unless a subclass
        // overrides getModelClass.
        request.queryPage(getStartPage(), page, lastId, getPageSize(), getModelClass());
        // An unsuccessful request gives null, which onWorkerMessage reports as 4100 or 65538.
        if (request.isSuccess()) {
            return request.getPageResult();
        }
        return null;
    }

    public Class getModelClass() {
        return null;
    }

    public interface ViewCallback<M> {
        void onDataLoaded(PageResult<M> list, boolean hasNext);

        void onItemLoaded(int index, M item);

        void onMoreDataLoaded(PageResult<M> list, boolean hasNext);

        void onEmpty();

        void onLoadError(int error);

        void onLoadStart();
    }

}
