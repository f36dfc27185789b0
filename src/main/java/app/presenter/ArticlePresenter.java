/*
 * Loads pages of ServerInfo for one article through AppDetailRequest2, and on each successful load
 * also posts the article's AppInfo and the server time to the view.
 */
package app.presenter;

import api.request.AppDetailRequest2;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.model.ServerInfo;
import app.sdk.utils.AppUtils;
import sdk.base.BasePresenter;

public class ArticlePresenter extends PagedListLoader<ArticlePresenter.ArticleView, ServerInfo> {
	public String articleId;


	public ArticlePresenter(ArticleView view, String articleId) {
		super(view);
		this.articleId=articleId;
	}

	@Override
	public PageResult<ServerInfo> requestData(int start, String token) {
		final AppDetailRequest2 request = new AppDetailRequest2();
		request.loadAppDetail(start,token, getPageSize(), articleId);
		// A page is returned only when the request succeeded and carried AppInfo; otherwise null
		// is returned and the view gets no onResult call.
		if (request.isSuccess() && request.getAppInfo() != null) {

			post(new Runnable() {
				@Override
				public void run() {
					if (AppUtils.isAlive(view)) {
						view.onResult(request.getAppInfo(), request.getCallback().getServerTimeMillis());
					}
				}
			});
			return request.getCallback();
		} else {
			return null;
		}
	}

	public interface ArticleView extends BasePresenter.ViewCallback<ServerInfo> {

		void onResult(AppInfo appInfo, long serverTimeMillis);
	}
}
