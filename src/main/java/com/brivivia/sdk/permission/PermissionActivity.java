/*
 * Requests whichever runtime permissions in a batch are not yet granted, then reports the outcome
 * through a shared listener. The caller fills the static pendingPermissions, callback and
 * showRationale before the activity starts, because onCreate reads them at once.
 * requestMissingPermissions either asks the system for the missing permissions or, if none are
 * missing, calls onStart. The system result then ends in one of three ways: success with onStart,
 * a retry after a delay through the handler, or failure with onStop. Each ending clears the
 * statics and finishes.
 */
package com.brivivia.sdk.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import net.melsatia.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Request tag checked in onRequestPermissionsResult. A result carrying any other code leaves
     * granted false and takes the failure path.
     */
    public static int requestCode = 0x10;

    public static boolean showRationale;
    public static String[] pendingPermissions;
    public static LifecycleListener callback;

    /**
     * Runs on the main looper. Any message re-checks the permissions and requests the ones still
     * missing, which is how the delayed second request is carried out.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleRequestResult(PermissionActivity.this);
        }
    };

    public static void handleRequestResult(PermissionActivity activity) {
        activity.requestMissingPermissions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If nothing is missing the activity reports success and finishes here.
        requestMissingPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = false;
        // The parameter shadows the static field, so the comparison needs the class-qualified
        // name.
        if (requestCode == PermissionActivity.requestCode) {
            granted = grantResults.length > 0;
            // Every permission must be granted; one denial fails the whole batch. An empty
            // grantResults array, such as from a cancelled request, counts as not granted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }

        if (granted) {
            /**
             * 权限授予成功
             */
            callback.onStart();
            pendingPermissions = null;
            callback = null;
            finish();
        } else {
            /**
             * 权限授予失败，判断是否需要进行二次请求
             */
            // A permanent denial shows no dialog again, so asking again would only loop.
            boolean canAskAgain = false;
            for (String permission : permissions) {
                // True if any permission in the batch would still show a rationale. For example,
                // one permanently denied and one merely denied permission still allow a retry.
                canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            // A retry needs both the caller's opt-in and at least one permission that can still be
            // asked for. The retry fires 3000 ms later through handler, which re-runs
            // requestMissingPermissions.
            if (showRationale && canAskAgain) {
                Toast.makeText(this, "应用缺少必要的权限，需要您再次授权", Toast.LENGTH_LONG).show();
                /**
                 * 延时进行二次请求
                 */
                handler.sendEmptyMessageDelayed(0, 3000);
            } else {
                Toast.makeText(this, "应用缺少必要的权限", Toast.LENGTH_LONG).show();
                callback.onStop();
                pendingPermissions = null;
                callback = null;
                finish();
            }
        }
    }

    /**
     * Filters pendingPermissions down to those not granted. For example, {A, B} with A already
     * held asks only for B under requestCode. With nothing missing it completes as a success
     * directly, which is also how a retry ends if everything was granted in the meantime.
     */
    public final void requestMissingPermissions() {
        /**
         * 请求缺失的权限
         */
        List<String> missingPermissions = getDeniedPermissions(this, pendingPermissions);
        if (missingPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
        } else {
            callback.onStart();
            pendingPermissions = null;
            callback = null;
            finish();
        }
    }

    /**
     * Returns the permissions the context does not hold, in input order. An empty array gives an
     * empty list, and duplicates are kept.
     */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> denyPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(permission);
            }
        }
        return denyPermissions;
    }
}
