/*
 * Paged list presenter for AppInfo items that leaves loading to PagedListLoader, supplying only
 * the model class and a fixed start value.
 */
package app.presenter;

import app.model.AppInfo;
import app.list.PagedListLoader;
import sdk.base.BasePresenter;

public class ConfigDetailPresenter extends PagedListLoader<ConfigDetailPresenter.ConfigDetailView, AppInfo> {

	public ConfigDetailPresenter(ConfigDetailView view) {
		super(view);
	}

	@Override
	public Class getModelClass() {
		return AppInfo.class;
	}

	@Override
	public int getStartPage() {
		return 10217;
	}

	public interface ConfigDetailView extends BasePresenter.ViewCallback<AppInfo> {

	}
}
