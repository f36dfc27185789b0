package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brivivia.android.R;

/**
 * View binding of the layout app_activity_exchange_code, in the form the view-binding generator
 * gives: one field per view with an id, found once.
 */
public final class ExchangeCodeBinding {
    private final View rootView;
    public final EditText etCode;
    public final Button btnSubmit;

    private ExchangeCodeBinding(View rootView) {
        this.rootView = rootView;
        etCode = required(rootView, R.id.et_code);
        btnSubmit = required(rootView, R.id.btn_submit);
    }

    public View getRoot() {
        return rootView;
    }

    public static ExchangeCodeBinding bind(View rootView) {
        return new ExchangeCodeBinding(rootView);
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
