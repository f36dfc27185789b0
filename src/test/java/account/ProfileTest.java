/*
 * Exercises the profile data screen and the personal center of player01 against the local server.
 * It covers changing and refusing nicknames, choosing a sex, the sex dialog's highlight, replacing
 * the photo through album and crop, and the center showing the user. Each test is signed in by
 * setUp and reaches UserInfoActivity from a settings host through openUserInfo. Edits are
 * confirmed by waiting for the success toast and then reading the screen or UserManager, since
 * server answers arrive off the main thread. Photo picking reuses the helpers of
 * PhoneAndPasswordTest.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.PersonalCenterActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;

import d.b.c.f.dialog.BaseDialog;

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
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.cache.user.UserManager;
import app.home.PageRouter;
import app.server.LocalServerRule;
import app.util.ImageCachePaths;

/**
 * The user's profile: the data screen (nickname, sex, photo) and the personal center.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedIn() throws Exception {
        // Order matters: reset clears UserManager.currentUser, so signing in first would be
        // undone.
        Screens.reset();
        Screens.signIn("player01", "pass0101");
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private UserInfoActivity openUserInfo() throws Exception {
        Activity host = Screens.open(SettingActivity.class);
        // The router starts the screen from the current top activity; next then builds it from
        // that started intent.
        PageRouter.openUserInfo();
        return (UserInfoActivity) Screens.next(host);
    }

    @Test
    public void changeNickname() throws Exception {
        UserInfoActivity info = openUserInfo();
        // The starting nickname comes from player01's account on the server.
        assertEquals("星河旅人", Screens.text(info, R.id.app_tv_nickname));

        Screens.tap(info, R.id.app_layout_nickname);
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.app_et_nickname)).setText(" 夜 行者 ");
        // The secondary button confirms the dialog and sends the new name.
        Screens.tap(dialog.secondaryButton);
        Screens.waitForToast("更新成功");

        // The toast may come before the screen's profile-updated callback refreshes the name.
        Screens.waitFor(() -> "夜行者".equals(Screens.text(info, R.id.app_tv_nickname)));
        // Spaces inside the name are removed too, not only at the ends: " 夜 行者 " is shown as
        // "夜行者".
        assertEquals("夜行者", Screens.text(info, R.id.app_tv_nickname));
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        UserInfoActivity info = openUserInfo();
        Screens.tap(info, R.id.app_layout_nickname);
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.app_et_nickname)).setText("  ");
        // Confirming spaces only counts as an empty name: the refusal toast appears without a
        // wait, and the shown name stays unchanged.
        Screens.tap(dialog.secondaryButton);

        assertEquals("昵称不能为空哦", ShadowToast.getTextOfLatestToast());
        assertEquals("星河旅人", Screens.text(info, R.id.app_tv_nickname));
    }

    @Test
    public void changeSex() throws Exception {
        UserInfoActivity info = openUserInfo();
        // player01 starts as a woman, so choosing the man row below is a real change.
        assertEquals("女", Screens.text(info, R.id.app_tv_sex));

        Screens.tap(info, R.id.app_layout_sex);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.app_tv_choose_man));
        Screens.waitForToast("更新成功");

        // The label changes only once the server's success toast has come.
        assertEquals("男", Screens.text(info, R.id.app_tv_sex));
    }

    @Test
    public void sexDialogHighlightsTheCurrentSex() throws Exception {
        UserInfoActivity info = openUserInfo();
        Screens.tap(info, R.id.app_layout_sex);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // player01 is a woman (sex 1): her row shows in the theme color, the other row does not
        assertEquals(info.getResources().getColor(R.color.ppx_theme), ((TextView) dialog.findViewById(R.id.app_tv_choose_woman)).getCurrentTextColor());
        // The row that isn't chosen keeps the plain content color.
        assertEquals(info.getResources().getColor(R.color.ppx_text_content),
                ((TextView) dialog.findViewById(R.id.app_tv_choose_man)).getCurrentTextColor());
    }

    @Test
    public void changePhotoFromTheAlbum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = openUserInfo();
        File picked = PhoneAndPasswordTest.photo("avatar.jpg");

        // After the album answer, the screen starts a crop of the picked picture.
        PhoneAndPasswordTest.pickFromAlbum(info, R.id.app_layout_userhead, picked);
        // The crop app writes the square picture to the temp file and answers.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The screen takes the cropped picture from ImageCachePaths.tempImageName. The test
        // creates that file's folder and copies the picked JPEG there, as the crop app would.
        new File(ImageCachePaths.tempImageName).getParentFile().mkdirs();
        Files.copy(picked.toPath(), new File(ImageCachePaths.tempImageName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The answer carries no data intent; the later success shows the picture is read from the
        // temp file.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        Screens.waitForToast("头像更新成功");

        // The new avatar URL stored in the session points at the local server.
        assertTrue(UserManager.getAvatarUrl().startsWith(local.server.baseUrl));
    }

    @Test
    public void personalCenterShowsTheUser() throws Exception {
        Activity host = Screens.open(SettingActivity.class);
        PageRouter.openPersonalCenter(UserManager.getUserId());
        PersonalCenterActivity center = (PersonalCenterActivity) Screens.next(host);
        // The center loads the user by id in the background, so the nickname is polled before it
        // is asserted.
        Screens.waitFor(() -> "星河旅人".equals(Screens.text(center, R.id.tv_nickname)));

        assertEquals("星河旅人", Screens.text(center, R.id.tv_nickname));
        assertEquals("我最近在玩", Screens.text(center, R.id.tv_txt_lately_playing));
    }
}
