/*
 * Sends a comment reply through CommentReplyRequest2 and reports success or failure to the view,
 * letting only one submission run at a time.
 */
package app.presenter;

import api.request.CommentReplyRequest2;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

public class SubmitPresenter extends BaseWorkerPresenter<SubmitPresenter.SubmitView> {

	/**
	 * Set before the request starts and cleared in the callback after the view is told, so calls
	 * to submit in between return at once.
	 */
	public boolean isSubmitting = false;

	public SubmitPresenter(SubmitView view) {
		super(view);
	}

	public void submit(final String commentId, final String content, final String replyId) {

		if (isSubmitting) {
			return;
		}
		isSubmitting = true;
		view.showLoading();
		AsyncLoader.load(new AsyncLoader.RequestSupplier<CommentReplyRequest2>() {
			@Override
			public CommentReplyRequest2 get() {
				CommentReplyRequest2 request = new CommentReplyRequest2();
				request.requestCommentReply(commentId,content,replyId);
				return request;
			}
		}, new AsyncLoader.ResponseCallback<CommentReplyRequest2>() {
			@Override
			public void onResult(CommentReplyRequest2 request) {
				if(request.isSuccess()){
					view.onSubmitSuccess();
				}else{
					showToast(request.getMessage());
					view.onSubmitFailed();
				}
				isSubmitting = false;
			}
		});
	}

	public interface SubmitView{
		void showLoading();
		void onSubmitSuccess();
		void onSubmitFailed();
	}
}
