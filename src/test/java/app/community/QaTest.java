/*
 * Drives the Q&A screens for game "10". The list loads questions and counts, the header opens
 * SubmitQAActivity to ask, and a tapped question opens the same screen to answer. The detail and
 * my-Q&A screens then show the new answer and question. The second test checks the length rule: an
 * empty question is refused by toast, and submit stays disabled until the text is long enough.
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

import android.app.Activity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.activity.QAListActivity;
import com.brivivia.android.ui.activity.QaDetailActivity;
import com.brivivia.android.ui.activity.SubmitQAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.PageRouter;
import app.server.LocalServerRule;
import app.ui.fragment.AskedQaFragment;

/** Q&A of a game: ask a question, answer another one, and find both in the lists. */
@RunWith(RobolectricTestRunner.class)
public class QaTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void askAndAnswerAQuestion() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openQAList("10");
        QAListActivity qa = follow(host, QAListActivity.class);
        waitUntil(() -> texts(qa.recyclerView).contains("在哪里领新手礼包？"));
        // The counts reflect the questions and answers on the server before this test adds any.
        assertEquals("共 2 条问题，收到 1 个回答", qa.tvAskCount.getText().toString());

        // layout_question opens the form to ask; tapping a question row later opens the same
        // activity to answer.
        tap(qa.findViewById(R.id.layout_question));
        SubmitQAActivity ask = follow(qa, SubmitQAActivity.class);
        ask.mEtContent.setText("新区开服时间是几点呢？");
        tap(ask.mTvTitleTextSubmit);
        waitForToast("提交成功");
        // The list in qa shows the new question without being reopened, as the wait on
        // qa.recyclerView shows.
        waitUntil(() -> texts(qa.recyclerView).contains("新区开服时间是几点呢？"));

        tapRow(qa.recyclerView, "在哪里领新手礼包？");
        SubmitQAActivity answer = follow(qa, SubmitQAActivity.class);
        answer.mEtContent.setText("活动页的礼包中心");
        tap(answer.mTvTitleTextSubmit);
        waitForToast("提交成功");

        PageRouter.openQaDetail("10", "902");
        // The detail is started by PageRouter from the screen on top, answer, so follow reads from
        // it.
        QaDetailActivity detail = follow(answer, QaDetailActivity.class);
        waitUntil(() -> texts(detail.recyclerView).contains("活动页的礼包中心"));
        assertEquals("在哪里领新手礼包？", detail.askTextView.getText().toString());

        PageRouter.openMyQa(null);
        MyQaActivity mine = follow(detail, MyQaActivity.class);
        AskedQaFragment asked = (AskedQaFragment) mine.fragments.get(1);
        waitUntil(() -> asked.recyclerView != null && texts(asked.recyclerView).contains("新区开服时间是几点呢？"));
    }

    @Test
    public void aQuestionNeedsTenCharacters() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openSubmitQA("10", null);
        SubmitQAActivity ask = follow(host, SubmitQAActivity.class);
        tap(ask.mTvTitleTextSubmit);
        waitForToast("内容不可为空");
        // Five characters: submit stays disabled.
        ask.mEtContent.setText("几点开服？");
        assertFalse(ask.mTvTitleTextSubmit.isEnabled());
        // Nine characters: still disabled.
        ask.mEtContent.setText("新服几点开放注册？");
        assertFalse(ask.mTvTitleTextSubmit.isEnabled());
        // Eleven characters: enabled, so the switch lies between nine and eleven.
        ask.mEtContent.setText("新服明天几点开放注册？");
        assertTrue(ask.mTvTitleTextSubmit.isEnabled());
    }
}
