/*
 * Loads pages of GoodsItem for one owner through SearchRequest and, when a page arrives, posts the
 * callback's total to the view through onCount.
 */
package app.presenter;

import api.request.SearchRequest;
import app.data.entity.GoodsItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.utils.AppUtils;
import androidx.fragment.app.Fragment;
import sdk.base.BasePresenter;

public class ReplyPresenter extends PagedListLoader<ReplyPresenter.ReplyView, GoodsItem> {
	public String ownerId;


	public ReplyPresenter(ReplyView view,String owerId) {
		super(view);
		// The owner id passed in is stored once and sent as the first argument of every search
		// request.
		ownerId=owerId;
	}

	@Override
	public PageResult<GoodsItem> requestData(int start, String token) {
		final SearchRequest request = new SearchRequest();
		request.requestSearchApp(ownerId,start, token, getPageSize());
		if (request.isSuccess()) {
			// With a successful request but no callback, the page returned is null and no count is
			// posted.
			if (request.getCallback() != null) {
				post(new Runnable() {
					@Override
					public void run() {
						// The alive check is only made for views of type Fragment; other views always
						// get the count unless the view is null.
						if (view == null || (view instanceof Fragment && !AppUtils.isAlive(view))) {
							return;
						}
						view.onCount(request.getCallback().getTotal());
					}
				});
			}
			return request.getCallback();
		} else {
			return null;
		}
	}

	public interface ReplyView extends  BasePresenter.ViewCallback<GoodsItem> {
		void  onCount(int total);
	}
}
