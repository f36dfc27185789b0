/*
 * Binds the market filter dialog: two EditTexts for the minimum and maximum value and a
 * RecyclerView of classify items. Both inflate overloads pass the root to bind, and bind runs the
 * constructor that resolves all three ids once, throwing on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brivivia.android.R;

/**
 * View binding of the layout dialog_market_filter, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class DialogMarketFilterBinding {
    private final LinearLayout rootView;
    public final EditText etMinValue;
    public final EditText etMaxValue;
    public final RecyclerView rvClassify;

    private DialogMarketFilterBinding(LinearLayout rootView) {
        this.rootView = rootView;
        etMinValue = required(rootView, R.id.et_min_value);
        etMaxValue = required(rootView, R.id.et_max_value);
        rvClassify = required(rootView, R.id.rv_classify);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no layout params are derived for the root and nothing is
     * attached.
     */
    public static DialogMarketFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the explicit addView does instead, which requires a non-null
     * parent when attachToParent is true.
     */
    public static DialogMarketFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_market_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMarketFilterBinding bind(View rootView) {
        return new DialogMarketFilterBinding((LinearLayout) rootView);
    }

    /**
     * Looks under rootView and throws NullPointerException naming the resource when the id is
     * absent.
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
