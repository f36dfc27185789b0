/*
 * Binds a title bar whose FrameLayout root holds two image views, kept as ruleView and recordView.
 * Each inflate overload reaches bind, and bind runs the constructor, which looks both views up
 * once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.brivivia.android.R;

/**
 * View binding of the layout layout_flea_title_bar, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class LayoutFleaTitleBarBinding {
    private final FrameLayout rootView;
    public final ImageView ruleView;
    public final ImageView recordView;

    private LayoutFleaTitleBarBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Field names and ids differ here: ruleView is read from iv_title_share and recordView
        // from iv_title_apply_record.
        ruleView = required(rootView, R.id.iv_title_share);
        recordView = required(rootView, R.id.iv_title_apply_record);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutFleaTitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives layout params only; attaching happens through addView, so attachToParent true
     * needs a non-null parent.
     */
    public static LayoutFleaTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_flea_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFleaTitleBarBinding bind(View rootView) {
        return new LayoutFleaTitleBarBinding((FrameLayout) rootView);
    }

    /**
     * Throws NullPointerException naming the resource when an id is not under rootView.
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
