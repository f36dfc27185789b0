/*
 * Holds the one name TextView of a classify item whose root is a FrameLayout. Its only entry point
 * is the three-argument inflate, which calls the constructor directly because the class has no
 * bind method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * View binding of the layout classify_item, in the form the view-binding generator gives: one
 * field per view, found once on inflation.
 */
public final class ClassifyItemBinding {
    private final FrameLayout rootView;
    public final TextView tvName;

    private ClassifyItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        tvName = required(rootView, R.id.tv_name);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params even when attachToParent is false; when it is true, parent
     * must be non-null because addView is called on it.
     */
    public static ClassifyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.classify_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ClassifyItemBinding((FrameLayout) root);
    }

    /**
     * Throws NullPointerException with the resource name when tv_name is absent; the unchecked
     * cast moves any type error to the assignment.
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
