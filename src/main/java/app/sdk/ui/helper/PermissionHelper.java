/*
 * Asks for runtime permissions by request code; code 4, the calendar pair, is the only code mapped
 * to permissions. requestPermissions answers the callback at once when everything is already
 * granted. Otherwise it stores the callback under the code, hands itself to the top BaseActivity
 * through setPermissionCallback, and either shows a rationale dialog first or asks the system
 * directly. onRequestPermissionsResult sorts the result into granted and denied, offers the app
 * settings screen when no denied permission may be asked for again, and removes and calls the
 * stored callback. Dialog texts are built from per-permission descriptions.
 */
package app.sdk.ui.helper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivivia.framework.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.activity.ActivityStack;
import app.sdk.callback.AppContext;
import d.b.c.f.dialog.ConfirmDialog;

public class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String[] CALENDAR_PERMISSIONS = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    public static PermissionHelper instance;
    public HashMap<Integer, String[]> pendingPermissions = new HashMap();
    /**
     * Keyed by request code, so a second request with the same code replaces the earlier callback
     * if it comes before the first result. Entries are removed when the result arrives or when the
     * user declines the rationale dialog.
     */
    public HashMap<Integer, PermissionCallback> callbacks = new HashMap();

    public interface PermissionCallback {
        void onResult(boolean z);
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                instance = new PermissionHelper();
            }
        }
        return instance;
    }

    public final void checkStorageGrant(int i, String str) {
        if (TextUtils.equals(str, "android.permission.WRITE_EXTERNAL_STORAGE")) {
        }
    }

    /**
     * Switches on the hash code and then confirms with equals, so only the two calendar
     * permissions get a description and any other returns "". A null argument throws at hashCode.
     */
    public final String getPermissionDescription(String str) {
        char c = 65535;
        switch (str.hashCode()) {
            case -1928411001:
                if (str.equals("android.permission.READ_CALENDAR")) {
                    c = 0;
                    break;
                }
                break;
            case 603653886:
                if (str.equals("android.permission.WRITE_CALENDAR")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return "获取日历信息";
            case 1:
                return "访问和设置日历行程事件";
            default:
                return "";
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true. Otherwise it stops at
     * the first permission not granted, and an empty array counts as all granted.
     */
    public static boolean hasPermissions(String... strArr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int length = strArr.length;
        int i = 0;
        while (i < length) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), strArr[i]) == PackageManager.PERMISSION_GRANTED) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public final void requestPermissions(final int requestCode, final PermissionCallback callback) {
        final String[] permissions;
        boolean flag;
        // Only code 4 maps to permissions. Any other code yields an empty array, which
        // hasPermissions treats as granted, so code 7, for example, reports true at once without
        // asking.
        switch (requestCode) {
            case 4:
                permissions = CALENDAR_PERMISSIONS;
                break;
            default:
                permissions = new String[0];
                break;
        }
        if (hasPermissions(permissions)) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.pendingPermissions.put(requestCode, permissions);
            this.callbacks.put(requestCode, callback);
            // The top activity must be a non-null BaseActivity; otherwise the cast or
            // setPermissionCallback fails.
            final BaseActivity baseActivity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
            baseActivity.setPermissionCallback(this);
            flag = false;
            // The flag is set if any one permission needs a rationale. It stays false on a first
            // request and after the user chose not to be asked again.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getTopActivity(), permission)) {
                    flag = true;
                }
            }
            switch (requestCode) {
                case 4:
                    if (flag) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(baseActivity, buildPermissionMessage(Arrays.asList(permissions)));
                        confirmDialog.setTitle("需要权限");
                        confirmDialog.setMessageGravity(Gravity.LEFT);
                        // The later button ends the request here: no system request is made, and
                        // only the false result reaches the caller.
                        confirmDialog.setPrimaryButton("稍后处理", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining removes the entry from callbacks and reports false.
                                PermissionHelper.this.callbacks.remove(requestCode);
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        });
                        // The enable-now button asks the system with the same code that the
                        // callback is stored under.
                        confirmDialog.setSecondaryButton("马上开启", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityCompat.requestPermissions(baseActivity, permissions, requestCode);
                            }
                        });
                        confirmDialog.show();
                        return;
                    }
                    // With no rationale to show, the system is asked directly.
                    ActivityCompat.requestPermissions(baseActivity, permissions, requestCode);
                    return;
                default:
                    ActivityCompat.requestPermissions(baseActivity, permissions, requestCode);
                    return;
            }
        }
    }

    /**
     * Only the secondary button has an action here: it opens this app's details page in the system
     * settings, where permissions can be granted by hand.
     */
    public final void showSettingsDialog(List<String> list) {
        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), buildPermissionMessage(list));
        confirmDialog.setTitle("需要权限");
        confirmDialog.setPrimaryText("稍后再说");
        confirmDialog.setSecondaryButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // A new task is needed because the settings screen is started from the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", AppContext.getContext().getPackageName(), null));
                AppContext.getContext().startActivity(intent);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        boolean allGranted = false;
        ArrayList granted = new ArrayList();
        ArrayList denied = new ArrayList();
        for (int index = 0; index < strArr.length; index++) {
            String permission = strArr[index];
            if (iArr[index] == 0) {
                granted.add(permission);
                checkStorageGrant(i, permission);
            } else {
                denied.add(permission);
            }
        }
        // Points to the settings only when no denied permission may be asked for again
        if (denied.size() > 0) {
            // For example, a READ_CALENDAR denial with don't-ask-again set needs no rationale, so
            // the loop runs out and the settings dialog lists the denied permissions. A single
            // denial that can still be explained stops the loop without a dialog.
            Iterator it = denied.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getTopActivity(), (String) it.next())) {
                        break;
                    }
                } else {
                    showSettingsDialog(denied);
                    break;
                }
            }
        }
        // Removing rather than reading means each stored callback is called at most once per
        // request.
        PermissionCallback callback = this.callbacks.remove(Integer.valueOf(i));
        if (callback != null) {
            // True only when nothing was denied and something was granted, so an empty result,
            // such as from a cancelled request, counts as not granted.
            if (denied.size() == 0 && granted.size() > 0) {
                allGranted = true;
            }
            callback.onResult(allGranted);
        }
    }

    /**
     * With more than one permission the message is a numbered list, one per line with no trailing
     * newline; for the calendar pair that is 1、 plus the read text, a newline, then 2、 plus the
     * write text. With one permission it is a single sentence. An empty list reaches list.get(0)
     * and throws.
     */
    public final String buildPermissionMessage(List<String> list) {
        if (list.size() > 1) {
            StringBuilder sb = new StringBuilder("使用此功能需要以下权限:\n");
            int i = 0;
            while (i < list.size()) {
                sb.append(i + 1);
                sb.append("、");
                sb.append(getPermissionDescription(list.get(i)));
                if (i < list.size() - 1) {
                    sb.append("\n");
                }
                i++;
            }
            return sb.toString();
        }
        return "使用此功能需开启" + getPermissionDescription(list.get(0)) + "权限!";
    }

    /**
     * Uses request code 4, the only code mapped to permissions.
     */
    public void requestCalendarPermissions(PermissionCallback callback) {
        requestPermissions(4, callback);
    }
}
