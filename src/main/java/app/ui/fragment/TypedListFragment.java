package app.ui.fragment;

import android.os.Bundle;

import b.j.a.d_2;

import app.login.ui.ShareCouponFragment;
import app.ui.CouponClaimAction;
import app.base.ui.BaseListAdapter;

public class TypedListFragment extends ShareCouponFragment {
    /**
     * Returned as the base type d_2. The type argument is read by the parent class into mType.
     */
    public static d_2 newInstance(int type) {
        d_2 fragment = new TypedListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Adapter is built from mType, which must already be set from the arguments.
        return new CouponClaimAction(mType);
    }
}
