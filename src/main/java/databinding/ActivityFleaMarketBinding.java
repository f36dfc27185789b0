/*
 * Binds the activity_flea_market layout. The constructor finds eight views under a LinearLayout
 * root and wraps the title_bar view in its own LayoutFleaTitleBarBinding. Both inflate overloads
 * end in bind, so a root inflated elsewhere can be bound the same way. Any missing ID throws from
 * the constructor with the resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;

/**
 * View binding of the layout activity_flea_market, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class ActivityFleaMarketBinding {
    private final LinearLayout rootView;
    public final CanControlScrollSwipeRefreshLayout refreshLayout;
    public final StickyNavLayout stickyNavLayout;
    public final ImageView iconView;
    public final TextView searchEdit;
    public final ImageView deleteIcon;
    public final LinearLayout classTypeLayout;
    public final ImageView filterIcon;
    /**
     * Nested binding for the included title bar, built from the view with ID title_bar.
     */
    public final LayoutFleaTitleBarBinding titleBar;

    private ActivityFleaMarketBinding(LinearLayout rootView) {
        this.rootView = rootView;
        refreshLayout = required(rootView, R.id.refresh_layout);
        stickyNavLayout = required(rootView, R.id.sticky_nav_layout);
        iconView = required(rootView, R.id.icon_view);
        searchEdit = required(rootView, R.id.search_edit);
        deleteIcon = required(rootView, R.id.iv_delete);
        classTypeLayout = required(rootView, R.id.layout_class_type);
        filterIcon = required(rootView, R.id.filter_icon);
        // The title bar view is looked up here first; its own binding then finds the views inside
        // it.
        titleBar = LayoutFleaTitleBarBinding.bind(required(rootView, R.id.title_bar));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFleaMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFleaMarketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still gives the root layout params from parent, and
        // leaves the adding to the code below. parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_flea_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityFleaMarketBinding bind(View rootView) {
        return new ActivityFleaMarketBinding((LinearLayout) rootView);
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
