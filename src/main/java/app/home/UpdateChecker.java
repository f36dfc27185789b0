/*
 * Checks for a newer app version on a background task and shows an update dialog when one is
 * found. checkUpdate runs the request off the main thread and parses the payload into
 * AppUpdateInfo. onPostExecute then shows the dialog or, for a user-started check, a toast.
 * Background dialogs are limited per update id through the message show count in BtgoPreferences.
 */
package app.home;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivivia.android.ui.dialog.UpdateAppDialog;

import app.activity.ActivityStack;
import app.api.request.SessionRequest;
import app.data.entity.AppUpdateInfo;
import app.util2.ToastUtil;

public class UpdateChecker {

    private static UpdateChecker instance;

    /**
     * Set to true once an update is found; this class neither resets nor reads it.
     */
    private boolean updateFound;

    private boolean checking;

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void checkUpdate(boolean background) {
        // A shared field: each task sets it to its own mode on the main thread just before the
        // dialog check, and the toasts use the task's own mode.
        checking = background;
        new AsyncTask<Void, Void, AppUpdateInfo>() {
            @Override
            protected AppUpdateInfo doInBackground(Void... params) {
                try {
                    SessionRequest request = new SessionRequest();
                    request.requestSession();
                    // The session-id field of the response is parsed as the update JSON.
                    if (request.isSuccess() && !TextUtils.isEmpty(request.getSessionId())) {
                        return AppUpdateInfo.fromJson(request.getSessionId());
                    }
                    if (!background) {
                        ToastUtil.show(request.getMessage());
                    }
                    // A cancelled AsyncTask calls onCancelled rather than onPostExecute, so no
                    // "already latest" toast follows this path.
                    cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(AppUpdateInfo updateInfo) {
                checking = background;
                if (updateInfo != null) {
                    updateFound = true;
                    showUpdateDialog(updateInfo);
                } else if (!background) {
                    ToastUtil.show("当前已是最新版本");
                }
            }
        }.execute();
    }

    private void showUpdateDialog(AppUpdateInfo updateInfo) {
        if (updateInfo != null) {

            BtgoPreferences prefs = BtgoPreferences.getInstance();
            int showTime = prefs.getMsgShowTime(updateInfo.getId());
            // A user-started check always shows the dialog. A background check shows it only while
            // the count is below tipsNum, and tipsNum 0 or less means no limit. Example: with
            // tipsNum 2, the third background check for the same id is skipped.
            if (!checking || updateInfo.getTipsNum() <= 0 || showTime < updateInfo.getTipsNum()) {
                // The count rises before the dialog shows, and writing it replaces any count
                // stored for another id.
                prefs.setMsgShowTime(updateInfo.getId(), showTime + 1);
                new UpdateAppDialog(ActivityStack.getInstance().getTopActivity(), updateInfo).show();

            }
        }
    }
}
