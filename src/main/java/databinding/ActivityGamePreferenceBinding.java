/*
 * Inflates activity_game_preference and keeps its six views, including the two
 * GameClassifyListHView lists, in final fields found by ID once. The root must be a LinearLayout,
 * and every listed ID must exist in it, or construction fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.GameClassifyListHView;

/**
 * View binding of the layout activity_game_preference, in the form the view-binding generator
 * gives: one field per view, found once on inflation.
 */
public final class ActivityGamePreferenceBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutTips;
    public final TextView tvTips;
    public final GameClassifyListHView rvGameClass;
    public final GameClassifyListHView rvGameTag;
    public final Button btnSave;

    private ActivityGamePreferenceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        layoutContent = required(rootView, R.id.layout_content);
        layoutTips = required(rootView, R.id.layout_tips);
        tvTips = required(rootView, R.id.tv_tips);
        rvGameClass = required(rootView, R.id.rv_game_class);
        rvGameTag = required(rootView, R.id.rv_game_tag);
        btnSave = required(rootView, R.id.btn_save);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGamePreferenceBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout attributes are ignored, and the caller adds
        // getRoot() where it belongs.
        return new ActivityGamePreferenceBinding((LinearLayout) inflater.inflate(R.layout.activity_game_preference, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        // Returns the first match in the subtree. A null here means the layout lacks the ID, which
        // is reported with its resource name instead of failing later on use.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
