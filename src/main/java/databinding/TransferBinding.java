/*
 * Binds the transfer form: text views for the out app name, account name, out app, out role and
 * scheme, plus input fields for the out server and role and for the target account, server, role
 * name and role id. inflate reaches bind, bind casts the root to LinearLayout and runs the
 * constructor, which finds all eleven views once; callers then read or fill the fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivivia.android.R;

/**
 * View binding of the layout transfer, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class TransferBinding {
    private final LinearLayout rootView;
    public final TextView outAppName;
    public final TextView accountName;
    public final TextView outAppView;
    public final TextView outRoleView;
    public final EditText outServerInput;
    public final EditText outRoleInput;
    public final TextView schemeView;
    public final EditText inAccountInput;
    public final EditText inServerInput;
    public final EditText inRoleNameInput;
    public final EditText inRoleIdInput;

    /**
     * Lookups run in field order, and the first missing id throws, so later fields are never
     * reached.
     */
    private TransferBinding(LinearLayout rootView) {
        this.rootView = rootView;
        outAppName = required(rootView, R.id.out_app_name);
        accountName = required(rootView, R.id.account_name);
        outAppView = required(rootView, R.id.out_app_view);
        outRoleView = required(rootView, R.id.out_role_view);
        outServerInput = required(rootView, R.id.out_server_input);
        outRoleInput = required(rootView, R.id.out_role_input);
        schemeView = required(rootView, R.id.scheme_view);
        inAccountInput = required(rootView, R.id.in_account_input);
        inServerInput = required(rootView, R.id.in_server_input);
        inRoleNameInput = required(rootView, R.id.in_role_name_input);
        inRoleIdInput = required(rootView, R.id.in_role_id_input);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TransferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does when attachToParent is true, which needs a
     * non-null parent, and otherwise parent only supplies layout params.
     */
    public static TransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransferBinding bind(View rootView) {
        return new TransferBinding((LinearLayout) rootView);
    }

    /**
     * An absent id ends in NullPointerException with its resource name; the unchecked cast lets a
     * wrong view type surface as ClassCastException at the field assignment.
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
