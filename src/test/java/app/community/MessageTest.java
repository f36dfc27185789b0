/*
 * Checks the message centre after a reply has been prepared: trader02 posts a reply through
 * ReviewRequest, then player01 signs in and opens MsgActivity. The system tab must list the
 * messages and store its last time in EventTracker. Opening the header row hides its unread badge
 * and stores the personal last time. Switching to the replies tab must show the reply and its
 * author, and after a round trip through tab 0 the last comment id must match the first reply.
 */
package app.community;

import static app.community.Community.follow;
import static app.community.Community.tap;
import static app.community.Community.texts;
import static app.community.Community.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.ui.activity.MsgActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import api.request.ReviewRequest;
import app.data.entity.NoticeItem;
import app.home.PageRouter;
import app.server.LocalServerRule;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;
import app.ui.fragment.CommentMsgFragment;
import app.ui.fragment.SystemMessageFragment;

/** The message centre: system messages and replies to my comments, read and marked read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void readMessagesAndMarkThemRead() throws Exception {
        Activity host = Community.start();
        Community.signIn("trader02", "pass0202");
        // Signing in as another user first gives player01 a reply to read; the second signIn
        // replaces the saved session.
        assertTrue(new ReviewRequest().submitReview(2, "701", "802", "同意，阵容也很关键", new ArrayList<>(), 0).isSuccess());
        Community.signIn("player01", "pass0101");

        PageRouter.openMessages();
        MsgActivity messages = follow(host, MsgActivity.class);
        SystemMessageFragment system = (SystemMessageFragment) messages.fragments.get(0);
        waitUntil(() -> texts(system.recyclerView).contains("欢迎加入"));
        assertTrue(texts(system.recyclerView).contains("返利到账通知"));
        // Loading the system tab stores this last time before any row is opened.
        assertEquals(1735790000L, EventTracker.getInstance().getSystemMsgLastTime());

        // The header row shows the newest service message, unread, until it is opened.
        View header = system.recyclerView.getChildAt(0);
        View badge = header.findViewById(ResIds.ViewIds.d1);
        waitUntil(() -> "返利到账通知".equals(((TextView) header.findViewById(ResIds.ViewIds.p3)).getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Opening the header clears the badge and stores the personal last time, equal to the
        // system time asserted above.
        tap(header);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(1735790000L, EventTracker.getInstance().getPersonalMsgLastTime());

        CommentMsgFragment replies = (CommentMsgFragment) messages.fragments.get(1);
        messages.setCurrentTab(1);
        waitUntil(() -> texts(replies.recyclerView).contains("同意，阵容也很关键"));
        assertTrue(texts(replies.recyclerView).contains("老猎手"));
        // The round trip through tab 0 comes before the check that the stored last comment id
        // equals the first reply's id.
        messages.setCurrentTab(0);
        messages.setCurrentTab(1);
        assertEquals(((NoticeItem) replies.adapter.getItem(0)).getId(), EventTracker.getInstance().getCommentMsgLastId());
    }
}
