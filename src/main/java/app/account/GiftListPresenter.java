/*
 * Paged list presenter for ActivityItem entries; it only supplies a fixed start page and the
 * ActivityItem model class, and BasePresenter does the loading.
 */
package app.account;

import app.model.ActivityItem;
import sdk.base.BasePresenter;

public class GiftListPresenter extends BasePresenter<GiftListPresenter.ListView, ActivityItem> {

    public GiftListPresenter(ListView view) {
        super(view);
    }


    @Override
    public int getStartPage() {
        return 814;
    }

    @Override
    public Class getModelClass() {
        return ActivityItem.class;
    }


    public interface ListView extends BasePresenter.ViewCallback<ActivityItem> {
    }
}
