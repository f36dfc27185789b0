/*
 * Binds the account-verify step: a tip text, a password field, a code row holding the SMS code
 * field and its get-code text, and the next button. The one-argument inflate is the only way in;
 * it inflates without a parent and feeds the root straight to the constructor, where every id is
 * resolved once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * View binding of the layout fragment_account_verify, in the form the view-binding generator
 * gives: one field per view with an id, found once on inflation.
 */
public final class FragmentAccountVerifyBinding {
    private final LinearLayout rootView;
    public final TextView tvAccountTip;
    public final EditText etPassword;
    public final LinearLayout layoutCode;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final Button btnNext;

    private FragmentAccountVerifyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvAccountTip = required(rootView, R.id.tv_account_tip);
        etPassword = required(rootView, R.id.et_password);
        layoutCode = required(rootView, R.id.layout_code);
        etCode = required(rootView, R.id.et_code);
        tvGetCode = required(rootView, R.id.tv_get_code);
        btnNext = required(rootView, R.id.btn_next);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountVerifyBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are dropped, and the root must be a
        // LinearLayout or the cast throws.
        return new FragmentAccountVerifyBinding((LinearLayout) inflater.inflate(R.layout.fragment_account_verify, null, false));
    }

    /**
     * A missing id throws NullPointerException carrying its resource name.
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
