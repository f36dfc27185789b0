package app.sdk.ui.helper;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.google.gson.Gson;

import app.home.PageRouter;
import app.model.ActionInfo;
import app.presenter.ModuleGuidePresenter;
import app.sdk.utils.AppUtils;

/**
 * The names the newer SDK screens navigate by, on top of Navigator's routes: binding the phone,
 * customer service, rebates, web pages and the jumps the server describes.
 */
public class ContactUtils extends Navigator {

    public static void bindPhone() {
        openBindPhone();
    }

    public static void startBindPhone() {
        openBindPhone();
    }

    public static void openBindMobile() {
        openBindPhone();
    }

    public static void openBindPage() {
        openBindPhone();
    }

    public static void startChangePhone() {
        openRebindPhone();
    }

    public static void openUnbindPage() {
        openRebindPhone();
    }

    public static void openCustomerService() {
        openServiceCenterCurrent();
    }

    public static void contactService() {
        openServiceCenterCurrent();
    }

    public static void openService() {
        openServiceCenterCurrent();
    }

    public static void showContact() {
        openServiceCenterCurrent();
    }

    public static void openFaqAction() {
        openServiceFaq();
    }

    /**
     * The SDK's feedback form.
     */
    public static void openFeedback() {
        Activity activity = app.activity.ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, com.brivivia.sdk.ui.activity.FeedbackActivity.class));
        }
    }

    public static void openRebateHelp() {
        openServiceCenterCurrent();
    }

    public static void openRebateRecords() {
        openRebateHistory();
    }

    /**
     * Applies again for the rebate of a refused record: the apply form opens filled from the
     * record, and the record id goes with it.
     */
    public static void openApplyRebate(RebateInfo rebateInfo, String recordId) {
        Activity activity = app.activity.ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.brivivia.sdk.ui.activity.SdkApplyRebateActivity");
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_RECORD_ID", recordId);
            activity.startActivity(intent);
        }
    }

    public static void openRebateDetail(RebateRecordInfo record) {
        Activity activity = app.activity.ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.brivivia.sdk.ui.activity.SdkApplyDetailActivity");
            intent.putExtra("KEY_DATA", record);
            activity.startActivity(intent);
        }
    }

    /**
     * An entrance of the side panel: its guide page, whose button leads on to the entrance's jump.
     */
    public static void openAppEntrance(String title, String imageUrl, String buttonText, JumpInfo jumpInfo) {
        Activity activity = app.activity.ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, com.brivivia.sdk.ui.activity.ModuleGuideActivity.class);
            intent.putExtra(ModuleGuidePresenter.KEY_TITLE, title);
            intent.putExtra(ModuleGuidePresenter.KEY_IMAGE_URL, imageUrl);
            intent.putExtra(ModuleGuidePresenter.KEY_BUTTON_TEXT, buttonText);
            intent.putExtra(ModuleGuidePresenter.KEY_JUMP, jumpInfo);
            activity.startActivity(intent);
        }
    }

    public static void openRebateApplyList() {
        openRebateHistory();
    }

    public static void startRealNameAuth() {
        openIdentityCollect();
    }

    public static void openUrl(String url) {
        openWeb(url);
    }

    public static void openWebPage(String url, String title) {
        openWebTitled(url, title);
    }

    /**
     * Calls the given service number.
     */
    public static void openContact(String phone) {
        AppUtils.openContact(phone);
    }

    /**
     * A jump the server describes, handled as the action it carries. The online customer service
     * (69) is the app's: PageRouter handles it.
     */
    public static void handleJump(JumpInfo jumpInfo) {
        ActionInfo actionInfo = jumpInfo == null ? null : ActionInfo.fromJson(new Gson().toJson(jumpInfo));
        if (actionInfo != null && actionInfo.getActId() == 69) {
            PageRouter.dispatch(actionInfo);
        } else {
            dispatch(actionInfo);
        }
    }

    public static void jump(JumpInfo jumpInfo) {
        handleJump(jumpInfo);
    }

    public static void openJump(JumpInfo jumpInfo) {
        handleJump(jumpInfo);
    }

    public static void openJumpUrl(JumpInfo jumpInfo) {
        handleJump(jumpInfo);
    }
}
