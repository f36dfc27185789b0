/*
 * Wraps the inflated transfer-history detail screen and keeps typed references to its status
 * header, failure-reason block, creation time, the out app with its account, server and role, the
 * transfer plan, and the target app, account, server, role name, role id and explanation. Both
 * inflate overloads end in bind, and bind runs the constructor, which looks up every field once
 * through required. Callers then read the fields instead of searching the tree again, and a
 * missing id stops construction with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivivia.android.R;

/**
 * View binding of the layout activity_transfer_history_detail, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class ActivityTransferHistoryDetailBinding {
    private final LinearLayout rootView;
    public final LinearLayout statusContainer;
    public final ImageView statusImageView;
    public final TextView statusTitleView;
    public final TextView statusDescView;
    public final LinearLayout reasonLayout;
    public final TextView reasonView;
    public final TextView createTimeView;
    public final ImageView outAppIconView;
    public final TextView outAppNameView;
    public final TextView outAltIdView;
    public final TextView userAccountView;
    public final TextView outServerNameView;
    public final TextView outRoleNameView;
    public final TextView transferPlanView;
    public final ImageView appIconView;
    public final TextView appNameView;
    public final TextView accountView;
    public final TextView serverNameView;
    public final TextView roleNameView;
    public final TextView roleIdView;
    public final TextView explainView;

    /**
     * Private, so instances come only from bind or inflate; every lookup must succeed or the
     * constructor throws, so a built binding never holds a null field.
     */
    private ActivityTransferHistoryDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        statusContainer = required(rootView, R.id.status_container);
        statusImageView = required(rootView, R.id.status_image_view);
        statusTitleView = required(rootView, R.id.status_title_view);
        statusDescView = required(rootView, R.id.status_desc_view);
        reasonLayout = required(rootView, R.id.reason_layout);
        reasonView = required(rootView, R.id.reason_view);
        createTimeView = required(rootView, R.id.create_time_view);
        outAppIconView = required(rootView, R.id.out_app_icon_view);
        outAppNameView = required(rootView, R.id.out_app_name_view);
        outAltIdView = required(rootView, R.id.out_alt_id_view);
        userAccountView = required(rootView, R.id.user_account_view);
        outServerNameView = required(rootView, R.id.out_server_name_view);
        outRoleNameView = required(rootView, R.id.out_role_name_view);
        transferPlanView = required(rootView, R.id.transfer_plan_view);
        appIconView = required(rootView, R.id.app_icon_view);
        appNameView = required(rootView, R.id.app_name_view);
        accountView = required(rootView, R.id.account_view);
        serverNameView = required(rootView, R.id.server_name_view);
        roleNameView = required(rootView, R.id.role_name_view);
        roleIdView = required(rootView, R.id.role_id_view);
        explainView = required(rootView, R.id.explain_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML produce no layout
     * params and nothing is attached.
     */
    public static ActivityTransferHistoryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout params; attaching
     * is done here by addView, which needs a non-null parent when attachToParent is true.
     */
    public static ActivityTransferHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transfer_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast requires the layout's root to be a LinearLayout; any other root fails with
     * ClassCastException before a single field is looked up.
     */
    public static ActivityTransferHistoryDetailBinding bind(View rootView) {
        return new ActivityTransferHistoryDetailBinding((LinearLayout) rootView);
    }

    /**
     * Searches rootView and its descendants for id; when nothing is found it throws
     * NullPointerException carrying the package:type/entry name from getResourceName. The cast to
     * T is unchecked, so a view of the wrong type fails with ClassCastException at the field
     * assignment, not here.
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
