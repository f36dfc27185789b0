/*
 * Robolectric tests of the SDK's real-name forms against the local server rule. open saves a user
 * from a direct login and builds a host screen, then has Navigator open IdentityCollectNewActivity
 * and returns it. Each test then types into the fields, submits, and waits for a toast or for the
 * screen to finish. The tests cover a successful submit and the removal of spaces and line breaks
 * from input. They also check that a submit through the older IdentityCollectActivity later
 * prefills the new form, the order of the input checks, and an account that is already verified.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.sdk.ui.helper.Navigator;
import app.server.LocalServerRule;

/** Real-name collection in the SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RealNameTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedOut() {
        // Clears the cached user so the user saved by each test is the only signed-in one.
        UserManager.currentUser = null;
        UserManager.loaded = false;
    }

    /**
     * The host is built before Navigator runs because follow reads the started intent from that
     * host.
     */
    static IdentityCollectNewActivity open(String username, String password) {
        UserManager.saveUser(new LoginRequest2().login(username, password).getUser());
        Activity host = SdkAccountTest.host();
        Navigator.openIdentityCollect();
        return SdkAccountTest.follow(host, IdentityCollectNewActivity.class);
    }

    @Test
    public void submitNameAndIdCard() throws Exception {
        final IdentityCollectNewActivity activity = open("player01", "pass0101");
        SdkAccountTest.type(activity, R.id.NAME_INPUT, "张三");
        SdkAccountTest.type(activity, R.id.ID_CARD_INPUT, "110101199003070011");
        activity.findViewById(R.id.SUBMIT_BUTTON).performClick();

        // The submit goes to the server, so the test waits for the form to finish before reading
        // the toast.
        SdkLoginTest.waitFor(() -> activity.isFinishing());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spacesAndLineBreaksTypedIntoTheFormAreDropped() throws Exception {
        final IdentityCollectNewActivity activity = open("player01", "pass0101");
        SdkAccountTest.type(activity, R.id.NAME_INPUT, "张 三");
        SdkAccountTest.type(activity, R.id.ID_CARD_INPUT, "110101 19900307\n0011");
        // Nothing is submitted: the fields hold the cleaned text as soon as it is set.
        assertEquals("张三", activity.nameEditText.getText().toString());
        assertEquals("110101199003070011", activity.idCardEditText.getText().toString());
    }

    @Test
    public void theOlderFormTakesASignedInPlayersNameAndIdCard() throws Exception {
        UserManager.saveUser(new LoginRequest2().login("player01", "pass0101").getUser());
        // The older form is launched directly with the real-name type extra set to 1.
        Intent intent = new Intent().putExtra("key_real_name_type", 1);
        final IdentityCollectActivity form = Robolectric.buildActivity(IdentityCollectActivity.class, intent).setup().get();
        form.nameEdit.setText("张三");
        form.idNumberEdit.setText("110101199003070011");
        form.submitButton.performClick();
        SdkLoginTest.waitFor(() -> form.isFinishing());
        assertEquals("已提交实名认证信息", ShadowToast.getTextOfLatestToast());

        final IdentityCollectNewActivity activity = open("player01", "pass0101");
        // The new form's values load asynchronously after it opens, so the name is waited for
        // before the ID number is checked.
        SdkLoginTest.waitFor(() -> "张三".equals(activity.nameEditText.getText().toString()));
        assertEquals("110101199003070011", activity.idCardEditText.getText().toString());
    }

    @Test
    public void emptyFieldsAndAWrongIdCardAreRefused() throws Exception {
        final IdentityCollectNewActivity activity = open("player01", "pass0101");
        // The checks run in order: the name first, then the ID number. Both empty-field refusals
        // are immediate.
        activity.findViewById(R.id.SUBMIT_BUTTON).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        SdkAccountTest.type(activity, R.id.NAME_INPUT, "张三");
        activity.findViewById(R.id.SUBMIT_BUTTON).performClick();
        assertEquals("身份证号码不能为空", ShadowToast.getTextOfLatestToast());
        // A four-digit ID number passes the empty check. Its refusal only arrives after waiting,
        // and the form stays open.
        SdkAccountTest.type(activity, R.id.ID_CARD_INPUT, "1101");
        activity.findViewById(R.id.SUBMIT_BUTTON).performClick();
        SdkLoginTest.waitFor(() -> "请填写正确的姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aVerifiedAccountShowsItsDetails() throws Exception {
        final IdentityCollectNewActivity activity = open("trader02", "pass0202");
        final Button submit = activity.findViewById(R.id.SUBMIT_BUTTON);
        // For a verified account the submit button turns disabled with a verified label once the
        // details load, and the name field is filled.
        SdkLoginTest.waitFor(() -> !submit.isEnabled());
        assertEquals("已实名认证", submit.getText().toString());
        assertEquals("李四", activity.nameEditText.getText().toString());
    }
}
