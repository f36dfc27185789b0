/*
 * Walks the service issue flow. The kinds list loads from the server, and tapping a kind opens a
 * form built from fields the server sends. The form is filled through the adapter's fieldViews map
 * and gets a picture through the album dialog, and submitting writes a row into the server's
 * issues table that then shows in my issues. Another test checks that an empty required field
 * stops the submit before anything is stored, and the last hosts the service tab to read its
 * contacts and follow its my-issues button.
 */
package app.community;

import static app.community.Community.follow;
import static app.community.Community.tap;
import static app.community.Community.tapRow;
import static app.community.Community.texts;
import static app.community.Community.waitForToast;
import static app.community.Community.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MyIssueListActivity;
import com.brivivia.android.ui.activity.ServiceIssueListActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.fragment.HomeServiceFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.activity.ActivityStack;
import app.home.PageRouter;
import app.home.PermissionManager;
import app.sdk.utils.AppConfigManager;
import app.server.LocalServerRule;

/** Service issues: pick the kind of problem, fill its form with a screenshot, and find it in my issues; the service tab with its contacts. */
@RunWith(RobolectricTestRunner.class)
public class IssueTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void submitAnIssueWithAPictureAndSeeItInMyIssues() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openServiceIssueList(0, "问题反馈");
        ServiceIssueListActivity kinds = follow(host, ServiceIssueListActivity.class);
        // The list fills only after the server answers, so the wait must come before tapRow.
        waitUntil(() -> texts(kinds.recyclerView).contains("充值未到账"));
        tapRow(kinds.recyclerView, "充值未到账");

        SubmitIssueActivity form = follow(kinds, SubmitIssueActivity.class);
        // The form is ready once the adapter holds three fields and the screenshot row is laid
        // out; filling it earlier would find no views in fieldViews.
        waitUntil(() -> form.configAdapter.getItemCount() == 3 && texts(form.mViewRecycler).contains("问题截图"));
        // The keys "orderid" and "content" are the form's field names and reappear as the stored
        // row's columns checked below.
        field(form, "orderid").setText("P20250101");
        field(form, "content").setText("充值 30 元没有到账");
        addPicture(form);
        // One image path is held locally after the album result; the stored URL with /files/ below
        // shows it was uploaded on submit.
        assertEquals(1, form.configAdapter.getImagePaths().size());
        tap(form.mBtnSubmit);
        waitForToast("提交成功");
        // The stored issue is read straight from the server's table; get(0) relies on the table
        // having no earlier issue.
        JsonObject issue = local.server.commands.rows("issues").get(0);
        assertEquals("P20250101", issue.get("orderid").getAsString());
        // JSON may escape slashes as \/, so they are unescaped before the path check.
        assertTrue(issue.get("images").getAsString().replace("\\/", "/").contains("/files/"));

        PageRouter.openMyIssues();
        MyIssueListActivity mine = follow(form, MyIssueListActivity.class);
        waitUntil(() -> texts(mine.recyclerView).contains("充值 30 元没有到账"));
        // A newly submitted issue is listed with the in-progress status text.
        assertTrue(texts(mine.recyclerView).contains("处理中"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefused() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        // Opens the form directly with kind id "1", skipping the kinds list.
        PageRouter.openSubmitIssue("1", "充值未到账");
        SubmitIssueActivity form = follow(host, SubmitIssueActivity.class);
        waitUntil(() -> form.configAdapter.getItemCount() == 3 && texts(form.mViewRecycler).contains("问题截图"));
        field(form, "content").setText("充值没有到账");
        tap(form.mBtnSubmit);
        // Only content was filled, so the order-number prompt shows and the issues table stays
        // empty.
        waitForToast("请输入订单号");
        assertTrue(local.server.commands.rows("issues").isEmpty());
    }

    /** No screen of the tree holds the service tab yet: it is shown in a bare screen. */
    @Test
    public void theServiceTabShowsTheContactsAndLeadsToMyIssues() throws Exception {
        Community.start();
        Community.signIn("player01", "pass0101");
        // Clearing the cached service info makes the tab fetch the contacts from the server, which
        // the wait on the phone text confirms.
        AppConfigManager.getInstance().setServiceInfo(null);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeServiceFragment tab = HomeServiceFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> "400-000-0000".equals(tab.mTvServicePhone.getText().toString()));
        assertEquals("800000001", tab.mTvRebateQq.getText().toString());
        assertEquals("客服时间：9:00-22:00", tab.mTvOnlineTime.getText().toString());

        // follow reads the started intent from this activity, so the button must start my issues
        // from the top of ActivityStack.
        Activity top = ActivityStack.getInstance().getTopActivity();
        tap(tab.mBtnMyList);
        follow(top, MyIssueListActivity.class);
    }

    /**
     * The cast to EditText fits text fields only; the "images" entry is a RecyclerView.
     */
    public static EditText field(SubmitIssueActivity form, String name) {
        return (EditText) form.configAdapter.fieldViews.get(name);
    }

    /** Taps the add cell of the screenshot row, picks the album and chooses a picture there. */
    public static void addPicture(SubmitIssueActivity form) throws Exception {
        // Storage permissions are granted before the add cell is tapped, as the album pick needs
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.storagePermissions);
        RecyclerView grid = (RecyclerView) form.configAdapter.fieldViews.get("images");
        // Laying the grid out first creates child 0, the add cell, before it is tapped.
        texts(grid);
        tap(grid.getChildAt(0).findViewById(R.id.iv_pic));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.app_tv_album));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File picture = File.createTempFile("shot", ".jpg");
        // A real 64x48 JPEG is written, so the chosen file can be decoded and uploaded like a
        // photo.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Delivers the chosen file's URI to the form as the result of the album pick it started.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
