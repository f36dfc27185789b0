/*
 * Wraps the root of transfer_game_layout, a LinearLayout, and exposes only that root; the
 * constructor looks up no child views. Both inflate overloads pass through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.brivivia.android.R;

/**
 * View binding of the layout transfer_game_layout, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class TransferGameLayoutBinding {
    private final LinearLayout rootView;

    private TransferGameLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent: no layout params for the root and no attaching.
     */
    public static TransferGameLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach; addView does when asked, so a true attachToParent needs a
     * non-null parent.
     */
    public static TransferGameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transfer_game_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransferGameLayoutBinding bind(View rootView) {
        return new TransferGameLayoutBinding((LinearLayout) rootView);
    }

    /**
     * Returns the view for id under rootView or throws NullPointerException with its resource
     * name.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
