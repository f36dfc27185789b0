/*
 * Binds the activity_transfer_game_detail layout: a FrameLayout root holding fourteen views, among
 * them a VideoPlayerView, a CanListenScrollNestedScrollView and two tag layouts, each found by ID
 * once. Construction checks the IDs in order and stops at the first missing one. Both inflate
 * overloads end in bind, which can also wrap a root inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;

/**
 * View binding of the layout activity_transfer_game_detail, in the form the view-binding generator gives: one field
 * per view the screen uses, found once.
 */
public final class ActivityTransferGameDetailBinding {
    private final FrameLayout rootView;
    public final VideoPlayerView videoPlayer;
    public final ImageView iconView;
    public final TextView titleView;
    public final TagInfosLayout tagsView;
    public final TagsLayout activityListView;
    public final TextView margeNameView;
    public final TextView sizeView;
    public final TextView scoreView;
    public final LinearLayout contentView;
    public final FrameLayout titleBarView;
    public final CanListenScrollNestedScrollView scrollView;
    public final TextView introduceView;
    public final TextView updateView;
    public final TextView simpleFuliView;

    private ActivityTransferGameDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // The order of lookups matters only for the error: the first ID absent from the layout is
        // the one named in the exception.
        videoPlayer = required(rootView, R.id.video_player);
        iconView = required(rootView, R.id.icon_view);
        titleView = required(rootView, R.id.title_view);
        tagsView = required(rootView, R.id.tags_view);
        activityListView = required(rootView, R.id.activity_list_view);
        margeNameView = required(rootView, R.id.marge_name_view);
        sizeView = required(rootView, R.id.size_view);
        scoreView = required(rootView, R.id.score_view);
        contentView = required(rootView, R.id.content_view);
        titleBarView = required(rootView, R.id.title_bar_view);
        scrollView = required(rootView, R.id.scroll_view);
        introduceView = required(rootView, R.id.introduce_view);
        updateView = required(rootView, R.id.update_view);
        simpleFuliView = required(rootView, R.id.simple_fuli_view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityTransferGameDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTransferGameDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching it, so its layout params come from
        // parent; attaching is left to the lines below.
        View root = inflater.inflate(R.layout.activity_transfer_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTransferGameDetailBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ActivityTransferGameDetailBinding((FrameLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric ID into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked; a view of another type fails with ClassCastException at the field
        // assignment in the constructor.
        return (T) view;
    }
}
