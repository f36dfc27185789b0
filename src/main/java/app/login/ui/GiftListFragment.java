/*
 * Shows a paged list of gift items for one class id taken from the fragment arguments, backed by a
 * QueryPresenter and a GiftCodeAdapter. Tapping an item's button either copies its card text
 * (state 2) or, for a logged-in user, asks the presenter to query that item (state 1). The
 * presenter's answer arrives in onGiftLoaded, which replaces the row and opens a copy dialog.
 * Tapping the row itself opens the item's detail page.
 */
package app.login.ui;

import android.os.Bundle;
import android.view.View;

import app.account.QueryPresenter;
import app.api.request.PageListRequest;
import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;
import app.ui.adapter.GiftCodeAdapter;
import d.b.c.f.dialog.CopyTextDialog;
import sdk.base.BaseListFragment;
import app.model.GiftItem;
import app.sdk.ui.helper.Navigator;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;

import androidx.fragment.app.Fragment;

public class GiftListFragment extends BaseListFragment<QueryPresenter, GiftItem> implements QueryPresenter.QueryView {

    public int classId;

    public GiftListFragment() {
    }

    public static Fragment newInstance(int i) {
        Fragment giftListFragment = new GiftListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", i);
        giftListFragment.setArguments(bundle);
        return giftListFragment;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new GiftCodeAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag carries its GiftItem; views without a tag are ignored.
                GiftItem tag = (GiftItem) view.getTag();
                if (tag != null) {
                    if (tag.getState() == 2) {
                        AppUtils.copyToClipboard(tag.getCard());
                        ToastUtil.show("已复制");
                    } else if (tag.getState() == 1 && UserManager.isLoggedIn() && GiftListFragment.this.presenter != null) {
                        GiftListFragment.this.presenter.sendQuery(tag.getId());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate so classId already holds the argument while base-class setup
        // runs; falls back to PageListRequest.typeNew when the key is absent. createPresenter
        // passes it on to QueryPresenter.
        classId = getArguments().getInt("classId", PageListRequest.typeNew);
        super.onCreate(bundle);
    }

    @Override
    public QueryPresenter createPresenter() {
        return new QueryPresenter(this, classId);
    }

    @Override
    public String getHeaderText() {
        return "\u6682\u65e0\u793c\u5305";
    }

    @Override
    public void onGiftLoaded(GiftItem giftItem) {
        if (giftItem != null) {
            // The returned item replaces the row with the same id, so the list shows its new state
            // before the dialog with its card and method opens.
            adapter.setItem(adapter.indexOfId(giftItem.getId()), giftItem);
            adapter.notifyDataSetChanged();
            new CopyTextDialog(getActivity(), giftItem.getCard(), giftItem.getMethod()).show();
        }
    }

    @Override
    public void onItemClick(int i, GiftItem giftItem) {
        Navigator.openBagDetail(giftItem);
    }
}
