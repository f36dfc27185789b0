/*
 * Drives the account screens through Robolectric against the local server that LocalServerRule
 * starts. The tests cover three flows: recovering a password with an SMS code, moving the bound
 * phone to a new number, and uploading the two ID card photos. Each test signs in through Screens,
 * opens a screen, types and taps, then polls with Screens.waitFor until the server's answer has
 * finished the screen or shown a toast. SMS codes are read back from the server by phone number,
 * so each code request must be awaited before its code is typed. ProfileTest reuses the static
 * helpers pickFromAlbum and photo.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AppReBindPhoneActivity;
import com.brivivia.android.ui.activity.FindPwdActivity;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.UploadIdcardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.cache.user.UserManager;
import app.home.PageRouter;
import app.server.LocalServerRule;

/**
 * Password reset, changing the bound phone and the real-name photos, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndPasswordTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for each test method; the tests
     * read the SMS codes and baseUrl from its server.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedOut() throws Exception {
        // Must run before any sign-in, so that the session, listeners and saved accounts of an
        // earlier test don't carry over.
        Screens.reset();
    }

    @After
    public void closeScreens() {
        // Runs even after a failed assertion, so screens left open by a failing test are still
        // destroyed.
        Screens.closeAll();
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() throws Exception {
        Screens.signIn("player01", "pass0101");
        // Logging out leaves the app signed out, so requireLogin below starts the login screen
        // from the settings host.
        UserManager.logout();
        Activity host = Screens.open(SettingActivity.class);
        PageRouter.requireLogin();
        LoginByAccountActivity login = (LoginByAccountActivity) Screens.next(host);
        Screens.tap(login, R.id.ppx_tv_find_pwd);
        FindPwdActivity find = (FindPwdActivity) Screens.next(login);

        // An empty phone field is rejected at once, so the toast is checked without waiting.
        Screens.tap(find, R.id.ppx_btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Screens.type(find, R.id.ppx_et_phone, "13800000001");
        Screens.tap(find, R.id.ppx_tv_get_code);
        // The code is sent in the background; polling lastSmsCode for up to 5 s keeps a null code
        // from being typed.
        Screens.waitFor(() -> local.server.lastSmsCode("13800000001") != null);
        Screens.type(find, R.id.ppx_et_code, local.server.lastSmsCode("13800000001"));
        Screens.type(find, R.id.ppx_et_pwd, "fresh2024");
        Screens.tap(find, R.id.ppx_btn_submit);
        // The screen finishes only after the server has accepted the code and the new password.
        Screens.waitFor(find::isFinishing);

        LoginByAccountActivity again = (LoginByAccountActivity) Screens.next(find);
        // On success it starts the login screen with the phone number already filled in as the
        // user name.
        assertEquals("13800000001", Screens.text(again, R.id.ppx_et_username));
        Screens.type(again, R.id.ppx_et_pwd, "fresh2024");
        Screens.tap(again, R.id.ppx_btn_login);
        Screens.waitFor(again::isFinishing);
        // Logging in with the phone and new password yields the same account, so the stored user
        // name is player01, not the phone number.
        assertEquals("player01", UserManager.getUserName());
    }

    @Test
    public void rebindPhoneWithCodesOfTheOldAndTheNewNumber() throws Exception {
        Screens.signIn("player01", "pass0101");
        AppReBindPhoneActivity rebind = Screens.open(AppReBindPhoneActivity.class);
        assertEquals("原手机号：13800000001", Screens.text(rebind, R.id.tv_original_phone));

        // Both codes are requested and awaited before either is typed, because each is looked up
        // by its own number.
        Screens.tap(rebind, R.id.tv_get_original_code);
        Screens.waitFor(() -> local.server.lastSmsCode("13800000001") != null);
        Screens.type(rebind, R.id.et_new_phone, "13900000009");
        Screens.tap(rebind, R.id.tv_get_new_code);
        Screens.waitFor(() -> local.server.lastSmsCode("13900000009") != null);
        Screens.type(rebind, R.id.et_original_code, local.server.lastSmsCode("13800000001"));
        Screens.type(rebind, R.id.et_new_code, local.server.lastSmsCode("13900000009"));
        Screens.tap(rebind, R.id.btn_confirm);
        Screens.waitFor(rebind::isFinishing);

        assertEquals("新手机号绑定成功", ShadowToast.getTextOfLatestToast());
        // The session's phone is updated from the rebind answer, not only the screen.
        assertEquals("13900000009", UserManager.getPhone());
    }

    @Test
    public void uploadIdCardPhotosForRealName() throws Exception {
        Screens.signIn("player01", "pass0101");
        // Granted on the application before the screen is opened, so the screen finds storage
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadIdcardActivity upload = Screens.open(UploadIdcardActivity.class);

        Screens.tap(upload, R.id.btn_upload);
        // Uploading with no photo is refused at once, and the toast names the portrait side as
        // missing first.
        assertEquals("请选择身份证人像面", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(upload, R.id.layout_head, photo("head.jpg"));
        pickFromAlbum(upload, R.id.layout_back, photo("back.jpg"));
        Screens.tap(upload, R.id.btn_upload);
        Screens.waitFor(upload::isFinishing);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The screen returns the uploaded image URLs under KEY_ID_IMG: one for each side, so two,
        // each hosted by the local server.
        ArrayList<String> urls = shadowOf(upload).getResultIntent().getStringArrayListExtra("KEY_ID_IMG");
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).startsWith(local.server.baseUrl));
    }

    /** Taps a side, chooses the album in the dialog and returns the photo as the gallery does. */
    static void pickFromAlbum(Activity activity, int side, File photo) {
        // The side's tap must show a dialog, since getLatestDialog returns whichever dialog was
        // shown last.
        Screens.tap(activity, side);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(R.id.app_tv_album));
        // The album row starts an activity for result; its intent is answered with RESULT_OK and a
        // file Uri, as a gallery would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    static File photo(String name) throws Exception {
        // Files with the same name are overwritten, so repeated calls give a fresh 64×40 JPEG at
        // quality 90 in the cache dir.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
