/*
 * Shows a paged list of GoodsComment entries for the user id supplied by the hosting MyQaActivity,
 * above a header that states a total count. The presenter and the adapter are both built with the
 * list type 2. Every first-page or next-page load rewrites the header from the page's total.
 * Tapping an item opens its Q&A detail page by app id and comment id.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.adapter.MyQaListAdapter;

import app.data.entity.GoodsComment;
import app.home.PageRouter;
import app.presenter.RefreshPresenter;
import sdk.base.BaseListFragment;
import app.model.PageResult;

public class AnsweredQaFragment extends BaseListFragment<RefreshPresenter, GoodsComment> implements
        RefreshPresenter.RefreshView {

    /**
     * Null until getTopView inflates the header; showAnswerCount dereferences it without a null
     * check.
     */
    public TextView countText;

    public static AnsweredQaFragment newInstance() {
        AnsweredQaFragment fragment = new AnsweredQaFragment();

        return fragment;
    }

    @Override
    public View getTopView() {
        View view = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
        countText = (TextView) view.findViewById(R.id.tv_count);
        return view;
    }

    @Override
    public RefreshPresenter createPresenter() {
        // The cast requires the host to be a MyQaActivity; any other host throws
        // ClassCastException.
        MyQaActivity activity = (MyQaActivity) getActivity();
        return new RefreshPresenter(this, 2, activity.getQaUserId());
    }

    @Override
    public MyQaListAdapter createAdapter() {
        // Uses the same type value 2 as the presenter, so the rows and the request refer to the
        // same list kind.
        return new MyQaListAdapter(2);
    }

    @Override
    public void onDataLoaded(PageResult<GoodsComment> data, boolean isFromCacheData) {
        super.onDataLoaded(data, isFromCacheData);
        showAnswerCount(data);
    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsComment> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        showAnswerCount(data);
    }

    public final void showAnswerCount(PageResult<GoodsComment> data) {
        // Shows the server-side total, not the number of loaded rows, so a total of 35 reads 35
        // even while only the first page is loaded.
        countText.setText(String.format("共回答了 %d 条问题", data.getTotal()));
    }

    @Override
    public void onItemLoaded(int position, GoodsComment item) {
        PageRouter.openQaDetail(item.getAppId(), item.getCommentId());
    }

}
