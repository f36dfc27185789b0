/*
 * Opens the SDK's service screens and checks what the local server's data puts on them. Most
 * screens are started through Navigator from a bare activity on ActivityStack and built with next;
 * FeedbackActivity is built directly. Every test starts from reset, and the messages and feedback
 * tests sign player01 in first. Lists are read only once waitFor or waitForRows sees the server's
 * answer. The 480x800 dp qualifiers give the layout checks a screen to measure against.
 */
package com.brivivia.sdk.ui.activity;

import static app.welfare.Screens.find;
import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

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

import app.sdk.ui.helper.Navigator;
import app.server.LocalServerRule;

/** The SDK's service screens: the customer service center, its FAQ, service messages, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SdkServiceTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void fresh() {
        reset();
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void serviceCenterLoadsItsContactsAndOpensTheFaq() throws Exception {
        Activity game = game();
        Navigator.openServiceCenterCurrent();
        ServiceCenterActivity center = (ServiceCenterActivity) next(game);
        // The WeChat field takes the server's value only when the answer arrives, so waiting on it
        // also covers the phone field checked next.
        waitFor(() -> "game_service".equals(text(center.getWindow().getDecorView(), R.id.tv_wechat)));
        assertEquals("400-000-0000", text(center.getWindow().getDecorView(), R.id.tv_phone));

        // The FAQ entry is a row of its own, with its label, on a phone's screen.
        HomeStartTest.laidOut(center);
        assertTrue(HomeStartTest.onScreen(center.findViewById(R.id.layout_feedback)));
        // The label 常见问题 must be found inside the feedback row and must also be on screen.
        assertTrue(HomeStartTest.onScreen(find(center.findViewById(R.id.layout_feedback), "常见问题")));

        tap(center.findViewById(R.id.layout_feedback));
        ServiceqFaqActivity faq = (ServiceqFaqActivity) next(center);
        // The FAQ holds at least two entries, and the first row laid out is 维护公告.
        waitForRows(faq.listConfig, 2);
        assertEquals("维护公告", text(laidOut(faq.recyclerView), R.id.tv_question));
    }

    @Test
    public void serviceMessagesListNewestFirst() throws Exception {
        signIn("player01", "pass0101");
        Activity game = game();
        Navigator.openServiceMsg();
        ServiceMsgActivity messages = (ServiceMsgActivity) next(game);
        waitForRows(messages.listConfig, 2);
        // The newest message sorts first, so the first row's content is the latest one the server
        // holds.
        assertEquals("您的返利申请已处理。", text(laidOut(messages.recyclerView), R.id.tv_content));
    }

    @Test
    public void activityPageOpensInTheSdkWebView() throws Exception {
        Activity game = game();
        String page = local.server.baseUrl + "/files/activity.html";
        Navigator.openWebTitled(page, "国战周");
        GameWebActivity web = (GameWebActivity) next(game);
        // The WebView's shadow records the URL given to loadUrl. Right after start, the title view
        // shows 加载中 rather than the given title.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("加载中", text(web.getWindow().getDecorView(), R.id.titleView));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void feedbackIsSentOnlyWithContactAndContent() throws Exception {
        signIn("player01", "pass0101");
        // Built from a plain intent rather than through Navigator, so no game activity is needed.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        // The form below its title: the fields take the width, 提交 shows with its text.
        HomeStartTest.laidOut(feedback);
        // A width above 240 means the field takes more than half of the 480-wide screen.
        assertTrue(HomeStartTest.onScreen(feedback.contentEdit) && feedback.contentEdit.getWidth() > 240);
        assertTrue(HomeStartTest.onScreen(feedback.contactEdit) && feedback.contactEdit.getWidth() > 240);
        assertTrue(HomeStartTest.onScreen(feedback.submitButton));
        assertEquals("提交", feedback.submitButton.getText().toString());
        type(feedback, R.id.feedbackContent, "礼包码无法兑换");
        tap(feedback.findViewById(R.id.feedbackSubmit));
        // Content alone is refused with the contact prompt, and the form stays open until a
        // contact is filled.
        waitForToast("请输入联系方式");
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.feedbackContact, "13800000001");
        tap(feedback.findViewById(R.id.feedbackSubmit));
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        // The server's first feedback row holds the content exactly as typed.
        assertEquals("礼包码无法兑换", local.server.commands.rows("feedbacks").get(0).get("content").getAsString());
    }
}
