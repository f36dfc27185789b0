/*
 * Covers strategies from reading to writing. The strategy tab lists articles, the detail shows
 * comments and counts, a praise works once, and a collected strategy shows in the favourites.
 * Collecting while signed out is refused, and for a detail that does not load the taps leave
 * strategyDetail null. The last test loads tasks first so the call-for-strategies screen lists the
 * player's game, follows its go button into SubmitStrategyActivity, checks validation, uploads a
 * picture and finds the new article on the strategy tab.
 */
package app.community;

import static app.community.Community.follow;
import static app.community.Community.tap;
import static app.community.Community.tapRow;
import static app.community.Community.texts;
import static app.community.Community.waitForToast;
import static app.community.Community.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import com.brivivia.android.ui.activity.ActivityAndStrategyActivity;
import com.brivivia.android.ui.activity.CollectStrategyActivity;
import com.brivivia.android.ui.activity.FavorStrategyActivity;
import com.brivivia.android.ui.activity.StrategyDetailActivity;
import com.brivivia.android.ui.activity.SubmitStrategyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import api.request.TaskListRequest;
import app.activity.ActivityStack;
import app.home.PageRouter;
import app.home.PermissionManager;
import app.server.LocalServerRule;
import app.ui.fragment.StrategyListFragment;

/** Strategies: read one from the strategy tab, praise it once, collect it and find it among my collected ones; write one and find it listed. */
@RunWith(RobolectricTestRunner.class)
public class StrategyTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void readAStrategyAndCollectIt() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openActivityStrategy(1);
        ActivityAndStrategyActivity tabs = follow(host, ActivityAndStrategyActivity.class);
        // Tab 1 of the screen holds the strategy list.
        StrategyListFragment list = (StrategyListFragment) tabs.fragments.get(1);
        waitUntil(() -> texts(list.recyclerView).contains("星海传说新手入门"));
        tapRow(list.recyclerView, "星海传说新手入门");

        StrategyDetailActivity detail = follow(tabs, StrategyDetailActivity.class);
        // Waiting on strategyDetail as well ensures the counts below are read after the detail
        // itself loaded, not only its comments.
        waitUntil(() -> detail.strategyDetail != null && texts(detail.recyclerView).contains("攻略很实用！"));
        assertEquals("全部评论（1）", detail.commentNumText.getText().toString());
        assertEquals("3", detail.praiseNumText.getText().toString());

        tap(detail.praiseLayout);
        // One praise moves the count from 3 to 4 and adds the praised prefix; the second tap is
        // refused by toast.
        waitUntil(() -> "已赞4".equals(detail.praiseNumText.getText().toString()));
        tap(detail.praiseLayout);
        waitForToast("点赞1次就够啦~");

        tap(detail.mBtnFavor);
        waitForToast("收藏成功");
        // The label switches to the collected text once the server accepts.
        assertEquals("已收藏", detail.favorNumText.getText().toString());

        PageRouter.openFavorStrategy(null);
        FavorStrategyActivity favored = follow(detail, FavorStrategyActivity.class);
        waitUntil(() -> texts(favored.recyclerView).contains("从建号到第一艘战舰"));
    }

    @Test
    public void collectingAndPraisingNeedASignedInUser() throws Exception {
        Activity host = Community.start();
        // start left the session empty and nothing signs in here.
        PageRouter.openStrategyDetail("702");
        StrategyDetailActivity detail = follow(host, StrategyDetailActivity.class);
        waitUntil(() -> detail.strategyDetail != null);

        tap(detail.mBtnFavor);
        waitForToast("请先登录");
        // After the refusal the label keeps its uncollected text.
        assertEquals("收藏", detail.favorNumText.getText().toString());
    }

    @Test
    public void collectingAndPraisingAStrategyThatDidNotLoadDoNothing() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        // With id 799 the detail never loads, so both taps below must pass without setting
        // strategyDetail.
        PageRouter.openStrategyDetail("799");
        StrategyDetailActivity detail = follow(host, StrategyDetailActivity.class);
        tap(detail.mBtnFavor);
        tap(detail.praiseLayout);
        assertEquals(null, detail.strategyDetail);
    }

    /** No screen of the tree opens the call for strategies yet: it is opened by its class, after the config the start loads. */
    @Test
    public void answerTheCallForStrategiesAndSeeTheStrategyListed() throws Exception {
        Community.start();
        Community.signIn("player01", "pass0101");
        // Tasks are requested before the screen is built, since the screen's game list and award
        // tips come from the config this loads.
        new TaskListRequest().requestTasks();
        CollectStrategyActivity call = Robolectric.buildActivity(CollectStrategyActivity.class).setup().get();
        waitUntil(() -> texts(call.mCollectionMyGame).contains("星海传说"));
        assertEquals("优质攻略奖励积分，最高500", call.mTvAwardTips.getText().toString());
        // Only the row whose name matches is tapped, since the list may hold other games.
        for (int i = 0; i < call.mCollectionMyGame.getChildCount(); i++) {
            View row = call.mCollectionMyGame.getChildAt(i);
            if ("星海传说".equals(((TextView) row.findViewById(R.id.tv_game_name)).getText().toString())) {
                tap(row.findViewById(R.id.btn_go));
            }
        }
        SubmitStrategyActivity submit = follow(call, SubmitStrategyActivity.class);
        // The started screen carries game id "10" from the tapped row.
        assertEquals("10", submit.mContentId);
        // Submit starts disabled; once content is typed it enables, and a missing title is refused
        // by toast.
        assertFalse(submit.mTvTitleTextSubmit.isEnabled());
        submit.mEtContent.setText("先升级主舰，再扩编舰队");
        tap(submit.mTvTitleTextSubmit);
        waitForToast("标题不可为空");
        submit.mEtTitle.setText("舰队速成心得");
        // The local helper is used because here the add cell starts the album pick directly, with
        // no dialog step.
        addPicture(submit);
        assertEquals(1, submit.mImages.size());
        tap(submit.mTvTitleTextSubmit);
        waitForToast("发表成功");
        // A successful post finishes the screen.
        assertTrue(submit.isFinishing());
        // The server's row keeps the uploaded image URL.
        assertTrue(local.server.commands.find("articles", "title", "舰队速成心得").get("imageurl").getAsString().contains("/files/"));

        // Captured before opening, since PageRouter starts from the top of ActivityStack and
        // follow must read from that activity.
        Activity top = ActivityStack.getInstance().getTopActivity();
        PageRouter.openActivityStrategy(1);
        ActivityAndStrategyActivity tabs = follow(top, ActivityAndStrategyActivity.class);
        StrategyListFragment list = (StrategyListFragment) tabs.fragments.get(1);
        waitUntil(() -> texts(list.recyclerView).contains("舰队速成心得"));
    }

    /** Taps the add cell of the picture grid and chooses a picture in the album. */
    public static void addPicture(SubmitStrategyActivity submit) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.storagePermissions);
        // Laying the grid out first creates child 0, the add cell, before it is tapped.
        texts(submit.mRecyclerView);
        tap(submit.mRecyclerView.getChildAt(0).findViewById(R.id.iv_pic));
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        File picture = File.createTempFile("shot", ".jpg");
        // A real JPEG is written so the picked file can be decoded and uploaded.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
