/*
 * Fetches one page of NoticeItem entries with cmd 806, adding an optype parameter before the
 * shared paged query runs.
 */
package app.api.request;

import app.model.NoticeItem;

public class OperationRequest extends PagedRequest<NoticeItem> {
	public static int defaultOptype = 1;
	public static int unusedCount = 0;


	public OperationRequest submitOperation(int page, String token, int pageSize, int optype) {
		putParam("optype", optype);
		super.queryPage(806, page, token, pageSize, NoticeItem.class);
		return this;
	}

}
