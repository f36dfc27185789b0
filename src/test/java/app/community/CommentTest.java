/*
 * Drives the comment screens as a user would, through the Community helpers. PageRouter opens a
 * screen from the activity on top, follow builds the activity that was started, and waitUntil
 * pumps the main looper until the local server's answer reaches the views. One test posts a
 * five-star review and finds it on the game's comment tab, in its detail and in my comments. The
 * others check the empty-text and missing-score refusals, the video comment dialog loading the
 * game's reviews, and an album result becoming an image path.
 */
package app.community;

import static app.community.Community.follow;
import static app.community.Community.tap;
import static app.community.Community.tapRow;
import static app.community.Community.texts;
import static app.community.Community.waitForToast;
import static app.community.Community.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ui.activity.CommentDetailActivity;
import com.brivivia.android.ui.activity.MyCommentsActivity;
import com.brivivia.android.ui.activity.SubmitCommentActivity;
import com.brivivia.android.ui.dialog.VideoCommentDialog;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.home.PageRouter;
import app.server.LocalServerRule;
import app.ui.fragment.GameCommentFragment;

/** Comments: review a game with a score and find the review on the game's comment tab and in its detail, among my comments and under its videos. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void reviewAGameAndSeeTheReview() throws Exception {
        // start clears the stack and the session, so this host is the top screen PageRouter starts
        // from.
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openSubmitComment(1, "10", null, null);
        // follow asserts that the screen started last is exactly this type before building it.
        SubmitCommentActivity submit = follow(host, SubmitCommentActivity.class);
        // Five stars yields the label asserted on the next line.
        rate(submit, 5);
        assertEquals("力荐", submit.mTvScoreResult.getText().toString());
        submit.mEtContent.setText("星战场面很震撼，值得一玩");
        tap(submit.mTvTitleTextSubmit);
        // Only the latest toast's text is compared, so this wait also waits for the server's
        // reply.
        waitForToast("发表成功");

        // The comment tab is hosted in a bare FragmentActivity; commitNow attaches it at once, so
        // its recycler view exists before the wait starts.
        FragmentActivity gameDetail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameCommentFragment tab = GameCommentFragment.newInstance("10");
        gameDetail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> texts(tab.recyclerView).contains("星战场面很震撼，值得一玩"));
        // The row tap starts the detail from gameDetail, which is why follow reads from that
        // activity.
        tapRow(tab.recyclerView, "星战场面很震撼，值得一玩");
        CommentDetailActivity detail = follow(gameDetail, CommentDetailActivity.class);
        waitUntil(() -> "星战场面很震撼，值得一玩".equals(detail.mTvComment.getText().toString()));

        PageRouter.openMyComments(null);
        MyCommentsActivity mine = follow(gameDetail, MyCommentsActivity.class);
        waitUntil(() -> texts(mine.recyclerView).contains("星战场面很震撼，值得一玩"));
    }

    @Test
    public void aReviewNeedsTextAndAScore() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openSubmitComment(1, "10", null, null);
        SubmitCommentActivity submit = follow(host, SubmitCommentActivity.class);
        // With no text the content toast comes first; the score toast appears only once text is
        // present, as the second tap shows.
        tap(submit.mTvTitleTextSubmit);
        waitForToast("内容不可为空");
        submit.mEtContent.setText("还没打分");
        tap(submit.mTvTitleTextSubmit);
        waitForToast("请填上评分~");
    }

    @Test
    public void aGameVideoShowsTheReviewsOfItsGame() throws Exception {
        Community.start();
        FragmentActivity videos = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog is given only the app id and name and loads game 10's reviews itself,
        // including one already on the server.
        VideoCommentDialog dialog = new VideoCommentDialog(videos, AppInfo.parseOne("{\"appid\":\"10\",\"appname\":\"星海传说\"}"));
        dialog.show();
        // mCommentFragment may still be null when the wait starts, so it is checked before its
        // list is read.
        waitUntil(() -> dialog.mCommentFragment != null && texts(dialog.mCommentFragment.mRecyclerView).contains("画面很好，福利也多。"));
    }

    @Test
    public void aPictureFromTheAlbumKeepsAPathThatExists() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openSubmitComment(1, "10", null, null);
        SubmitCommentActivity submit = follow(host, SubmitCommentActivity.class);
        // The file name holds a space, which Uri.fromFile encodes; the assertion checks that the
        // stored path is the plain absolute path again.
        File picture = File.createTempFile("my shot", ".jpg");
        // onActivityResult is called directly with request code 2 instead of going through a
        // started intent.
        submit.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(picture.getAbsolutePath(), submit.imagePaths.get(0));
    }

    /** Touches the score bar over the given star, as a finger would. */
    public static void rate(SubmitCommentActivity submit, int stars) {
        // x sits one pixel short of the wanted star's right edge: padding plus starSize times
        // stars, minus one. With 0 padding and 40 px stars, five stars gives 199, inside the fifth
        // star. DOWN and UP share one timestamp at y = 5.
        float x = submit.mStarbarScore.getPaddingLeft() + submit.mStarbarScore.starSize() * stars - 1;
        long now = SystemClock.uptimeMillis();
        submit.mStarbarScore.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        submit.mStarbarScore.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }
}
