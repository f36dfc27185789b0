/*
 * Binds the activity_transfer_game layout: a SimpleViewPagerIndicator and a ViewPager under a
 * LinearLayout root. Either inflate overload ends in bind, which builds the binding from an
 * existing root, and both views must be present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * View binding of the layout activity_transfer_game, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class ActivityTransferGameBinding {
    private final LinearLayout rootView;
    public final SimpleViewPagerIndicator indicator;
    public final ViewPager viewPager;

    private ActivityTransferGameBinding(LinearLayout rootView) {
        this.rootView = rootView;
        indicator = required(rootView, R.id.indicator);
        viewPager = required(rootView, R.id.view_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTransferGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added as parent's last child; with false it stays
     * detached but keeps layout params made from parent.
     */
    public static ActivityTransferGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transfer_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for a root inflated by other means, as long as it is a LinearLayout holding both IDs.
     */
    public static ActivityTransferGameBinding bind(View rootView) {
        return new ActivityTransferGameBinding((LinearLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
