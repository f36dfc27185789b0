/*
 * Requests runtime permissions in groups chosen by integer request codes: 1 is phone and storage,
 * 2 is storage, 3 is camera and 4 is calendar. requestPermissionGroup reports success at once if
 * the whole group is already granted. Otherwise it stores the caller's callback under the code,
 * may show an explanation dialog on the top activity, and then calls
 * ActivityCompat.requestPermissions. onRequestPermissionsResult runs side effects for each granted
 * permission, may offer a jump to the app's settings page, then removes the stored callback and
 * calls it once. Callbacks live in this instance's maps, so only the singleton's
 * onRequestPermissionsResult can find them.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.activity.ActivityStack;
import com.brivivia.android.ui.dialog.PermissionDialog;
import app.util.ImageCachePaths;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.framework.base.BaseApplication;

import d.b.c.f.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 权限处理
 */
public class PermissionManager implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static PermissionManager instance;
    // 手机和存储权限
    public static final String[] phoneStoragePermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    // 存储权限
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     *
     * @param callback 回调
     */
    public void requestStoragePermissions(PermissionCallback callback) {
        // Code 2 maps to storagePermissions in requestPermissionGroup.
        requestPermissionGroup(2, callback);
    }

    // 相机
    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    public static PermissionManager getInstance() {
        // The instance is created on the first call, and later calls return the same object.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                instance = new PermissionManager();
            }
        }
        return instance;
    }

    /**
     * The permission array for each request code, written on each M+ request that is not already
     * fully granted.
     */
    public HashMap<Integer, String[]> permissionsByRequest = new HashMap<>();
    /**
     * Holds one pending callback per request code. A second request with the same code, made
     * before the first result arrives, replaces the first callback, and the first one is then
     * never called.
     */
    public HashMap<Integer, PermissionCallback> callbacksByRequest = new HashMap<>();

    /**
     * 请求相机权限
     *
     * @param callback 回调
     */
    public void requestCameraPermission(PermissionCallback callback) {
        requestPermissionGroup(3, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissions and grantResults are parallel arrays, so index i pairs each permission with
        // its own result.
        List<String> grantedPermissions = new ArrayList<>();
        List<String> notGrantedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
                // 单个权限申请成功后的处理
                onPermissionGranted(requestCode, permission);
            } else {
                notGrantedPermissions.add(permission);
            }
        }
        // 手机和存储权限组之外的申请，存在未授权的权限
        if (requestCode != 1) {
            if (notGrantedPermissions.size() > 0) {
                for (String permission : notGrantedPermissions) {
                    // After a denial, shouldShowRequestPermissionRationale returns false once the
                    // system will no longer show its prompt, for example after "don't ask again".
                    // The first such permission opens the settings dialog, which lists every
                    // denied permission, and the break stops the dialog from opening again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getTopActivity(), permission)) {
                        // 存在一个权限被拦截，则跳转去应用详情界面
                        showPermissionSettingsDialog(notGrantedPermissions);
                        break;
                    }
                }
            }
        }

        // The callback is removed before it is called, so it fires at most once. For example,
        // results [GRANTED, DENIED] give false, and empty arrays from an interrupted request also
        // give false.
        PermissionCallback permissionCallback = callbacksByRequest.remove(requestCode);
        if (permissionCallback != null) {
            permissionCallback.onResult(permissions.length > 0 && notGrantedPermissions.size() == 0);
        }
    }

    public final void showPermissionSettingsDialog(List<String> notGrantedPermissions) {
        // buildPermissionMessage needs a non-empty list, which holds here because the list is
        // non-empty whenever this dialog is reached from the result handler.
        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), buildPermissionMessage(notGrantedPermissions));
        dialog.setTitle("需要权限");
        dialog.setPrimaryText("稍后再说");
        dialog.setSecondaryButton("马上开启", v -> {
            Intent intent = new Intent();
            // The activity is started from the application context rather than an Activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI makes the app-details settings page open for this app.
            Uri uri = Uri.fromParts("package", BaseApplication.getAppContext().getPackageName(), null);
            intent.setData(uri);
            BaseApplication.getAppContext().startActivity(intent);
        });
        dialog.show();
    }

    public interface PermissionCallback {
        /**
         * granted is true only when every permission in the group ends up granted, whether that is
         * found before any request or in the result.
         */
        void onResult(boolean granted);
    }

    /**
     * 请求手机和存储权限
     *
     * @param callback 回调
     */
    public void requestPhoneAndStoragePermissions(PermissionCallback callback) {
        // For code 1, the result handler never offers the settings dialog.
        requestPermissionGroup(1, callback);
    }

    public final void requestPermissionGroup(int requestCode, PermissionCallback callback) {
        // An unknown code leaves this array empty. arePermissionsGranted then returns true, so the
        // callback receives true with no request made.
        String[] permissions = new String[0];
        switch (requestCode) {
            case 2:
                permissions = storagePermissions;
                break;
            case 3:
                permissions = cameraPermissions;
                break;
            case 1:
                permissions = phoneStoragePermissions;
                break;
            case 4:
                permissions = calendarPermissions;
                break;
        }
        final String[] groupPermissions = permissions;
        // Below Android M, this check is also true, so everything after it runs only on M and
        // above.
        if (arePermissionsGranted(permissions)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        // 6.0+才需要申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The callback is stored before any dialog appears. Choosing "稍后处理" reports false
            // directly and removes the callback from the map.
            permissionsByRequest.put(requestCode, permissions);
            callbacksByRequest.put(requestCode, callback);
            // The top activity must be a BaseActivity, because it both hosts the dialogs and is
            // passed to requestPermissions.
            final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
            activity.setPermissionCallback(this);
            // 1、申请手机和存储权限
            if (requestCode == 1) {
                // This becomes true when any permission in the group would show a rationale.
                boolean hasInterceptedPermission = false;
                for (String permission : permissions) {
                    // 存在可以弹窗的权限，则需要展示弹窗授权
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getTopActivity(), permission)) {
                        hasInterceptedPermission = true;
                        break;
                    }
                }
                // 已展示过申请弹窗且不存在可以弹窗的权限，则直接申请权限
                if (BtgoPreferences.getInstance().isPermissionRequestShown() && !hasInterceptedPermission) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    return;
                }

                // The dialog cannot be cancelled, so the user must choose a button. "稍后处理" reports
                // false, and "马上开启" starts the system request.
                PermissionDialog dialog = new PermissionDialog(activity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setPrimaryButton("稍后处理", v -> {
                    callbacksByRequest.remove(requestCode);
                    if (callback != null) {
                        callback.onResult(false);
                    }
                });
                dialog.setSecondaryButton("马上开启", v -> {
                    ActivityCompat.requestPermissions(activity, groupPermissions, requestCode);
                    // The shown flag is set once the user agrees, so later calls can skip this
                    // dialog when no permission wants a rationale.
                    BtgoPreferences.getInstance().setPermissionRequestShown(true);
                });
                dialog.show();
            } else { // 2、其他权限申请
                // The first permission that would show a rationale triggers a dialog listing every
                // permission in the group. The return afterwards prevents the direct request below
                // from also running.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getTopActivity(), permission)) {
                        // 存在可以弹窗的权限，则需要展示弹窗授权
                        switch (requestCode) {
                            case 2:
                                // Codes 2, 3 and 4 build the same left-aligned ConfirmDialog, and
                                // their buttons behave as in the code 1 dialog.
                                ConfirmDialog dialog = new ConfirmDialog(activity, buildPermissionMessage(Arrays.asList(permissions)));
                                dialog.setTitle("需要权限");
                                dialog.setMessageGravity(Gravity.LEFT);
                                dialog.setPrimaryButton("稍后处理", v -> {
                                    callbacksByRequest.remove(requestCode);
                                    if (callback != null) {
                                        callback.onResult(false);
                                    }
                                });
                                dialog.setSecondaryButton("马上开启", v -> {
                                    ActivityCompat.requestPermissions(activity, groupPermissions, requestCode);
                                });
                                dialog.show();
                                break;
                            case 3:
                            case 4:
                                ConfirmDialog cameraDialog = new ConfirmDialog(activity, buildPermissionMessage(Arrays.asList(permissions)));
                                cameraDialog.setTitle("需要权限");
                                cameraDialog.setMessageGravity(Gravity.LEFT);
                                cameraDialog.setPrimaryButton("稍后处理", v -> {
                                    callbacksByRequest.remove(requestCode);
                                    if (callback != null) {
                                        callback.onResult(false);
                                    }
                                });
                                cameraDialog.setSecondaryButton("马上开启", v -> {
                                    ActivityCompat.requestPermissions(activity, groupPermissions, requestCode);
                                });
                                cameraDialog.show();
                                break;
                        }
                        return;
                    }
                }
                // 不存在可以弹窗的权限，则直接申请
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
    }

    public final void onPermissionGranted(int requestCode, String permission) {
        // A storage grant triggers ImageCachePaths.trimCache. Other granted permissions have no
        // side effect.
        if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageCachePaths.trimCache();
        }
    }

    public final String buildPermissionMessage(List<String> permissions) {
        // For example, the calendar pair gives "使用此功能需要以下权限:\n1、获取日历信息\n2、访问和设置日历行程事件", with no
        // newline after the last item.
        if (permissions.size() > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("使用此功能需要以下权限:\n");
            for (int i = 0; i < permissions.size(); i++) {
                String permission = permissions.get(i);
                sb.append(i + 1);
                sb.append("、").append(describePermission(permission));
                if (i < permissions.size() - 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        } else {
            // A single permission gives one sentence, for example "使用此功能需开启相机权限!". An empty list
            // makes get(0) throw, so callers must pass at least one permission.
            return "使用此功能需开启" + describePermission(permissions.get(0)) + "权限!";
        }
    }

    public final String describePermission(String p) {
        switch (p) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "读写手机存储";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_CALENDAR:
                return "获取日历信息";
            case Manifest.permission.WRITE_CALENDAR:
                return "访问和设置日历行程事件";
            default:
                // Any permission not listed here, such as READ_PHONE_STATE, gives an empty
                // description.
                return "";
        }
    }

    // 日历权限
    public static final String[] calendarPermissions = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    /**
     * 是否已拥有全部指定权限
     */
    public static boolean arePermissionsGranted(String... permissions) {
        // 6.0 以下默认拥有权限，动态申请才需要检测
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android M, every permission counts as granted.
            return true;
        }
        // An empty argument list returns true, and the first permission that is not granted
        // returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
