/*
 * Inflates the account_cancellation_tip layout with no parent and finds its five views by ID once,
 * keeping them in final fields. The root must be a LinearLayout, and a missing ID stops
 * construction with an exception that names the resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * View binding of the layout account_cancellation_tip, in the form the view-binding generator
 * gives: one field per view, found once on inflation.
 */
public final class AccountCancellationTipBinding {
    private final LinearLayout rootView;
    public final TextView contentText;
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    public final Button cancelButton;
    public final Button nextButton;

    private AccountCancellationTipBinding(LinearLayout rootView) {
        this.rootView = rootView;
        contentText = required(rootView, R.id.tv_content);
        agreementCheckBox = required(rootView, R.id.cb_agreement);
        agreementText = required(rootView, R.id.tv_agreement);
        cancelButton = required(rootView, R.id.btn_cancel);
        nextButton = required(rootView, R.id.btn_next);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountCancellationTipBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout attributes are not applied, and the caller
        // must add getRoot() to a hierarchy.
        return new AccountCancellationTipBinding((LinearLayout) inflater.inflate(R.layout.account_cancellation_tip, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        // Searches the whole subtree, so nested views are found. A view of the wrong type throws
        // ClassCastException where the result is assigned to its field.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
