package app.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.login.ui.ShareCouponFragment;
import app.ui.CouponClaimAction;
import app.base.ui.BaseListAdapter;

public class TypedListFragment extends ShareCouponFragment {
    /**
     * Returned as the base type Fragment. The type argument is read by the parent class into mType.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new TypedListFragment();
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
