/*
 * Fills the generic list base with a tag adapter and a gift-list presenter that reports to this
 * fragment, and passes taps on activity rows to the navigator.
 */
package app.login.ui;

import androidx.fragment.app.Fragment;

import app.account.GiftListPresenter;
import app.base.ui.BaseListAdapter;
import app.model.ActivityItem;
import app.sdk.ui.helper.Navigator;
import app.ui.adapter.TagAdapter;
import sdk.base.BaseListFragment;

/**
 * The game's activities (command 814); a tap runs the activity's action.
 */
public class GameActivityFragment extends BaseListFragment<GiftListPresenter, ActivityItem> implements GiftListPresenter.ListView {

    public static Fragment newInstance() {
        return new GameActivityFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new TagAdapter();
    }

    @Override
    public GiftListPresenter createPresenter() {
        // This fragment is handed over as the presenter's ListView, so loaded rows come back here.
        return new GiftListPresenter(this);
    }

    /**
     * Overrides the base's tap handling; the row's action object goes to Navigator.dispatch
     * unchanged.
     */
    @Override
    public void onItemClick(int position, ActivityItem item) {
        // Items without an action are ignored when tapped.
        if (item.getActObj() != null) {
            Navigator.dispatch(item.getActObj());
        }
    }
}
