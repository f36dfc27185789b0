/*
 * Paged list presenter for ReportItem entries that leaves loading to PagedListLoader, supplying
 * only the model class and a fixed start value.
 */
package app.presenter;

import app.data.entity.ReportItem;
import app.list.PagedListLoader;
import sdk.base.BasePresenter;

public class ConfigPresenter extends PagedListLoader<ConfigPresenter.ConfigView, ReportItem> {

	public ConfigPresenter(ConfigView view) {
		super(view);
	}

	@Override
	public Class getModelClass() {
		return ReportItem.class;
	}

	@Override
	public int getStartPage() {
		return 10619;
	}

	public interface ConfigView extends BasePresenter.ViewCallback<ReportItem> {

	}
}
