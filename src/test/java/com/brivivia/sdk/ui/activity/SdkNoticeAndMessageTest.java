/*
 * Checks the game's activity notice and the pushed message screen against the local server.
 * SdkScreens.game pushes a bare activity onto ActivityStack, and the notice is started from it;
 * next builds what was started, and waitFor or waitForRows lets the server's answer reach the
 * list. MessageActivity is built straight from an intent that push makes, carrying an UpdateInfo
 * under "pushinfo", because its behaviour follows the message type and id. fresh resets the static
 * session, stack and SDK settings and drops the NoticePreferences singleton, so each test builds
 * it again.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.HomeStartTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.UpdateInfo;
import app.sdk.utils.NoticePreferences;
import app.server.LocalServerRule;

/**
 * The game's activity notice and the pushed message dialog of the in-game SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkNoticeAndMessageTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void fresh() {
        reset();
        NoticePreferences.instance = null;
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void noticeShowsTheGameEventsAndCloses() throws Exception {
        Activity game = game();
        GameActivityNoticeActivity.launchNotice();
        GameActivityNoticeActivity notice = (GameActivityNoticeActivity) next(game);
        // waitForRows waits until the adapter holds at least one event. The list is then laid out
        // at 480x800 so the first row's title can be read.
        waitForRows(notice.adapter, 1);
        assertEquals("星海传说S2今日开服", text(laidOut(notice.recyclerView), R.id.tv_title));
        assertFalse(notice.isFinishing());

        // The close button shows its image at the notice's top.
        HomeStartTest.laidOut(notice);
        assertTrue(HomeStartTest.onScreen(notice.closeButton2));
        assertNotNull(((ImageView) notice.closeButton2).getDrawable());

        // The don't-show box is ticked before the close button is tapped.
        tap(notice.dontShowCheckBox);
        tap(notice.closeButton2);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aNoticeWithNoEventsClosesItself() throws Exception {
        // Removing every banner row whose appid is 10 leaves the notice with no events, and it
        // must then finish on its own.
        local.server.commands.rows("banners").removeIf(b -> "10".equals(b.get("appid").getAsString()));
        Activity game = game();
        GameActivityNoticeActivity.launchNotice();
        GameActivityNoticeActivity notice = (GameActivityNoticeActivity) next(game);
        waitFor(notice::isFinishing);
    }

    /**
     * Builds the intent a push gives MessageActivity. The test chooses msgType and msgId; showType
     * is 1, the title is fixed and the content is the given HTML.
     */
    static Intent push(int msgType, int msgId, String content) {
        UpdateInfo info = new UpdateInfo();
        info.msgType = msgType;
        info.msgId = msgId;
        info.showType = 1;
        info.title = "公告";
        info.content = content;
        info.downloadUrl = "http://127.0.0.1:1/app.apk";
        return new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("pushinfo", info);
    }

    @Test
    public void messageShowsOnceAndIsNotShownAgainAfterItIsRead() throws Exception {
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, push(1, 7, "<b>维护</b>通知"))
                .setup().visible().get();
        // The content is HTML, so the <b> tags are rendered rather than shown and the text reads
        // without them.
        assertEquals("维护通知", message.contentText.getText().toString());
        tap(message.rightButton);
        assertTrue(message.isFinishing());

        // Same type and id as the message just read: the second screen finishes during its own
        // setup.
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class, push(1, 7, "<b>维护</b>通知"))
                .setup().get();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aMessageOpenedWithoutItsPushClosesQuietly() {
        // Built with no intent, so there is no pushinfo extra to show.
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(message.isFinishing());
    }

    @Test
    public void anUpdatePushHandsOverToTheUpdateScreen() throws Exception {
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, push(3, 8, "新版本"))
                .setup().get();
        // With msgType 3 the message screen finishes and starts UpdateActivity, whose text is the
        // title and the content joined by a newline.
        assertTrue(message.isFinishing());
        UpdateActivity update = (UpdateActivity) next(message);
        assertEquals("公告\n新版本", update.messageView.getText().toString());
    }
}
