/*
 * Checks the customer service screens, the entrance guide, the FAQ and the service messages,
 * opening each through SdkSideAccountTest.open or ContactUtils. State is reset before each test
 * without signing in; only the message tests sign in, and some tests call game() first so the
 * screens open over the game. Two tests change the device with Config qualifiers, night mode and a
 * 600dp-wide screen, to reach layout branches that differ from the default. The messages test on
 * the tablet adds its own rows to the server's "messages" table before opening the screen, then
 * scrolls to reach the last row.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static com.brivivia.sdk.ui.activity.SdkSideAccountTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sdk.ui.helper.ContactUtils;
import app.server.LocalServerRule;
import stubserver.Commands;

/**
 * The side panel's service screens: the customer service contacts, an entrance's guide, the FAQ
 * and the service messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSideServiceTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * No sign-in here; each test signs in itself where its screen needs a player.
     */
    @Before
    public void fresh() {
        reset();
    }

    @Test
    public void contactsComeFromTheServerAndFeedbackOpens() throws Exception {
        // The return value is not kept; the call only puts the game in place before the screen
        // opens.
        game();
        SdkServiceCenterActivity center = open(SdkServiceCenterActivity.class);
        View page = center.getWindow().getDecorView();
        // While loading, the status view stands in place of the contacts.
        waitFor(() -> page.findViewById(R.id.tv_wechat) != null && "game_service".equals(text(page, R.id.tv_wechat)));
        assertEquals("800000001", text(page, R.id.tv_first_contact));
        assertEquals("400-000-0000", text(page, R.id.tv_third_contact));
        // The title is read only once the contacts have loaded, when it shows the contact screen's
        // heading.
        assertEquals("联系客服", text(page, R.id.tv_title));

        tap(center.findViewById(R.id.btn_feedback));
        // The feedback button is expected to start FeedbackActivity from the service center.
        assertTrue(next(center) instanceof FeedbackActivity);
    }

    /**
     * The night qualifier selects dark resources, under which the box service row and the tip must
     * stay hidden even after the contacts load.
     */
    @Test
    @Config(qualifiers = "night")
    public void darkModeKeepsTheBoxServiceAndTipHiddenOnceContactsLoad() throws Exception {
        game();
        SdkServiceCenterActivity center = open(SdkServiceCenterActivity.class);
        View page = center.getWindow().getDecorView();
        waitFor(() -> page.findViewById(R.id.tv_wechat) != null && "game_service".equals(text(page, R.id.tv_wechat)));
        assertEquals(View.GONE, center.boxServiceLayout.getVisibility());
        assertEquals(View.GONE, center.serviceTipText.getVisibility());
    }

    @Test
    public void anEntranceGuideLeadsToItsPage() throws Exception {
        Activity game = game();
        JumpInfo jump = new JumpInfo();
        jump.setActId(2);
        // The jump's URL points at a file of this test's own server, so the guide's button has a
        // page to open.
        jump.setUrl(local.server.baseUrl + "/files/activity.html");
        ContactUtils.openAppEntrance("国战周", "", "立即参与", jump);
        ModuleGuideActivity guide = (ModuleGuideActivity) next(game);
        assertEquals("国战周", text(guide.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("立即参与", text(guide.getWindow().getDecorView(), R.id.guideButton));

        tap(guide.findViewById(R.id.guideButton));
        assertTrue(next(guide) instanceof GameWebActivity);

        // Without a jump the entrance has nowhere to lead, and the guide it starts is expected to
        // finish at once.
        ContactUtils.openAppEntrance("国战周", "", "立即参与", null);
        assertTrue(next(game).isFinishing());
    }

    @Test
    public void faqListsTheQuestionsWithTheirAnswers() throws Exception {
        SdkServiceFaqActivity faq = open(SdkServiceFaqActivity.class);
        // The first row's question is read from the laid-out list, and the answer from the same
        // list without laying it out again.
        waitForRows(faq.adapter, 2);
        assertEquals("维护公告", text(laidOut(faq.recyclerView), R.id.tv_question));
        assertEquals("1月10日02:00-04:00停服维护。", text(faq.recyclerView, R.id.tv_answer));
    }

    @Test
    public void serviceMessagesListNewestFirst() throws Exception {
        signIn("player01", "pass0101");
        SdkServiceMsgActivity messages = open(SdkServiceMsgActivity.class);
        // Two rows are seeded for this player, and the newest is expected first, so row 0 holds
        // the latest message.
        waitForRows(messages.adapter, 2);
        assertEquals("您的返利申请已处理。", text(laidOut(messages.recyclerView), R.id.tv_content));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletAMessageWithoutAJumpShowsNoButtonOnceScrolledTo() throws Exception {
        // Six messages are added, each with a jump but an empty button text; with the two seeded
        // rows the list holds eight.
        for (int i = 0; i < 6; i++) {
            JsonObject message = Commands.obj("id", "j" + i, "title", "活动通知", "time", 1735800000L + i,
                    "content", "活动开始了", "buttontxt", "");
            message.add("actobj", Commands.obj("actid", 2, "url", local.server.baseUrl + "/files/activity.html"));
            local.server.commands.rows("messages").add(message);
        }
        signIn("player01", "pass0101");
        SdkServiceMsgActivity messages = open(SdkServiceMsgActivity.class);
        waitForRows(messages.adapter, 8);
        // Ten scrolls of 400 pixels each, 4000 in all, move far enough for the last of the eight
        // rows to be bound and laid out.
        for (int i = 0; i < 10; i++) {
            laidOut(messages.recyclerView).scrollBy(0, 400);
        }
        // Position 7 is the last of eight rows in newest-first order, so it holds the oldest
        // seeded message, not one of the six added.
        View oldest = laidOut(messages.recyclerView).findViewHolderForAdapterPosition(7).itemView;
        assertEquals("新用户登录即送专属代金券。", text(oldest, R.id.tv_content));
        assertEquals(View.GONE, oldest.findViewById(R.id.tv_action).getVisibility());
    }
}
