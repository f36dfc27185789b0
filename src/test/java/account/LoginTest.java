/*
 * Tests the sign-in screens with Robolectric and a local server rule, each test starting from
 * Screens.reset. Most tests open a settings screen as host, call PageRouter.requireLogin and take
 * the activity the host started next, then type into fields, tap buttons and wait for the screen
 * to finish or a toast to appear. Checks read the resulting user from UserManager or the latest
 * toast; messages from local validation are asserted at once, while server answers are waited for.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.android.ui.activity.LoginByPhoneActivity;
import com.brivivia.android.ui.activity.RegisterActivity;
import com.brivivia.android.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.cache.user.UserManager;
import app.home.PageRouter;
import app.home.PhoneLoginHelper;
import app.sdk.utils.DisplayUtils;
import app.server.LocalServerRule;

/**
 * Signing in and out: the login screens the app opens when a screen needs a user, each sending
 * its request to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedOut() throws Exception {
        Screens.reset();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** The screen on top when the app asks for a login (here the settings, as from the mine tab). */
    private Activity host() {
        return Screens.open(SettingActivity.class);
    }

    /**
     * requireLogin starts the phone-login screen on top of the host; Screens.next returns that
     * started activity, and the cast fails if another screen is started instead.
     */
    private LoginByPhoneActivity openLogin(Activity host) throws Exception {
        PageRouter.requireLogin();
        return (LoginByPhoneActivity) Screens.next(host);
    }

    @Test
    public void oneTapSignInFallsBackToSmsLogin() throws Exception {
        // The server's config turns one-tap sign-in on and a SIM card is ready, so the app tries
        // it; the sign-in service answers that it is not available.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        local.server.commands.seed.getAsJsonObject("accountconfig").addProperty("phone_quicklogin", 1);
        // The network comes up, as Android tells the started app: it asks for its settings (802).
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // The settings request runs after the broadcast, so the test polls until phone login
        // reports enabled before creating the host.
        Screens.waitFor(DisplayUtils::isPhoneLoginEnabled);
        Activity host = host();
        // The one-tap service is initialised by hand and must report itself ready before the login
        // screen opens.
        PhoneLoginHelper.getInstance().initSdk();
        assertTrue(PhoneLoginHelper.getInstance().isSdkInitialized());

        // Even with one-tap on, requireLogin lands on the SMS login screen, which the rest of the
        // test fills in; the number 13800000001 signs in player01.
        LoginByPhoneActivity login = openLogin(host);
        Screens.type(login, R.id.ppx_et_phone, "13800000001");
        Screens.tap(login, R.id.ppx_tv_get_code);
        Screens.waitFor(() -> local.server.lastSmsCode("13800000001") != null);
        Screens.type(login, R.id.ppx_et_code, local.server.lastSmsCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.ppx_cb_licence)).setChecked(true);
        Screens.tap(login, R.id.ppx_btn_login);
        Screens.waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("player01", UserManager.getUserName());
    }

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        LoginByPhoneActivity phoneLogin = openLogin(host());
        Screens.tap(phoneLogin, R.id.ppx_tv_account_login);
        LoginByAccountActivity login = (LoginByAccountActivity) Screens.next(phoneLogin);

        Screens.type(login, R.id.ppx_et_username, "player01");
        Screens.type(login, R.id.ppx_et_pwd, "pass0101");
        Screens.tap(login, R.id.ppx_btn_login);
        Screens.waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        // Account login also loads the profile: player01's nickname on the local server is 星河旅人.
        assertEquals("星河旅人", UserManager.getNickName());
    }

    @Test
    public void registerAnAccount() throws Exception {
        LoginByPhoneActivity phoneLogin = openLogin(host());
        Screens.tap(phoneLogin, R.id.ppx_tv_account_register);
        RegisterActivity register = (RegisterActivity) Screens.next(phoneLogin);

        Screens.type(register, R.id.ppx_et_username, "newcomer7");
        Screens.type(register, R.id.ppx_et_pwd, "secret77");
        ((CheckBox) register.findViewById(R.id.ppx_cb_licence)).setChecked(true);
        Screens.tap(register, R.id.ppx_btn_register);
        // Registration ends with the new account signed in, so the register screen finishes and
        // the user name becomes newcomer7.
        Screens.waitFor(register::isFinishing);

        assertTrue(register.isFinishing());
        assertEquals("newcomer7", UserManager.getUserName());
    }

    @Test
    public void savedAccountIsOfferedAndChosenFromTheList() throws Exception {
        // Signing in and then out leaves player01 saved, so requireLogin now opens the
        // account-login screen directly, prefilled with that name.
        Screens.signIn("player01", "pass0101");
        UserManager.logout();
        Activity host = host();
        PageRouter.requireLogin();
        LoginByAccountActivity login = (LoginByAccountActivity) Screens.next(host);
        assertEquals("player01", Screens.text(login, R.id.ppx_et_username));

        // Clearing the field first means the name checked below can only come from the chosen row.
        Screens.type(login, R.id.ppx_et_username, "");
        login.showAccountList();
        // The popup's list is not laid out during the test, so it is measured with unspecified
        // specs and laid out at 480 by 400 by hand; only then does getChildAt(0) return the first
        // row.
        login.accountPopup.recyclerView.measure(0, 0);
        login.accountPopup.recyclerView.layout(0, 0, 480, 400);
        Screens.tap(login.accountPopup.recyclerView.getChildAt(0));

        assertEquals("player01", Screens.text(login, R.id.ppx_et_username));
        assertFalse(login.accountPopup.isShowing());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        Screens.signIn("player01", "pass0101");
        SettingActivity settings = Screens.open(SettingActivity.class);

        // Logging out clears the session and closes the settings screen.
        Screens.tap(settings, R.id.btn_logout);

        assertFalse(UserManager.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowTheMessages() throws Exception {
        LoginByPhoneActivity phoneLogin = openLogin(host());
        Screens.tap(phoneLogin, R.id.ppx_btn_login);
        // An empty phone is refused before any request, so the toast is read at once without
        // waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        Screens.tap(phoneLogin, R.id.ppx_tv_account_login);
        LoginByAccountActivity login = (LoginByAccountActivity) Screens.next(phoneLogin);
        Screens.tap(login, R.id.ppx_btn_login);
        // The account screen checks the account length before sending anything.
        assertEquals("请输入4-16位账号", ShadowToast.getTextOfLatestToast());

        Screens.type(login, R.id.ppx_et_username, "player01");
        Screens.type(login, R.id.ppx_et_pwd, "wrongpass");
        Screens.tap(login, R.id.ppx_btn_login);
        // A wrong password reaches the server, whose message arrives later, so the test waits for
        // that toast before checking the user is still signed out.
        Screens.waitForToast("密码错误");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void registeringATakenNameShowsTheServerMessage() throws Exception {
        LoginByPhoneActivity phoneLogin = openLogin(host());
        Screens.tap(phoneLogin, R.id.ppx_tv_account_register);
        RegisterActivity register = (RegisterActivity) Screens.next(phoneLogin);
        Screens.tap(register, R.id.ppx_btn_register);
        assertEquals("请输入4-16位数字/字母账号", ShadowToast.getTextOfLatestToast());

        Screens.type(register, R.id.ppx_et_username, "player01");
        Screens.type(register, R.id.ppx_et_pwd, "secret77");
        Screens.tap(register, R.id.ppx_btn_register);
        // Valid fields with the licence box unchecked are still refused before any request.
        assertEquals("请先阅读并勾选同意《用户协议与隐私政策》哦～", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.ppx_cb_licence)).setChecked(true);
        Screens.tap(register, R.id.ppx_btn_register);
        Screens.waitForToast("该账号已被注册");
        assertEquals("该账号已被注册", ShadowToast.getTextOfLatestToast());
        // A taken name brings back the server's message and leaves the register screen open.
        assertFalse(register.isFinishing());
    }
}
