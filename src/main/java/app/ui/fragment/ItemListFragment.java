/*
 * Reuses the rebate list, and applying for a rebate opens the apply-rebate page with the pay
 * record and its position.
 */
package app.ui.fragment;

import app.home.PageRouter;
import app.login.ui.RebateListFragment;
import app.model.PayInfo;

public class ItemListFragment extends RebateListFragment {

    public static RebateListFragment newInstance() {
        return new ItemListFragment();
    }

    @Override
    public void applyRebate(PayInfo data, int position) {
        PageRouter.openApplyRebate(data, position);
    }
}
