/*
 * Base screen for the app. onCreate pushes the activity onto the shared ActivityStack, sets the
 * content from either a layout id or a view from createContentView, then asks for dark status-bar
 * icons on API 23 and above. onDestroy takes it back off the stack. Permission results go to one
 * settable callback, and small helpers show toasts and hide the keyboard.
 */
package com.brivivia.framework.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.activity.ActivityStack;
import app.activity.ActivityStackHelper;
import app.util2.ToastUtil;

public abstract class BaseActivity extends FragmentActivity {
    // 获取布局ID; 0 for a screen whose content view createContentView builds
    public int getLayoutId() {
        return 0;
    }

    /**
     * The content view of a screen built from a view binding; used when getLayoutId returns 0.
     */
    public View createContentView() {
        return null;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push happens before any content is set, so the activity is on the stack even when
        // neither a layout nor a view is supplied.
        ActivityStack.getInstance().push(this);
        int layoutId = getLayoutId();
        // A nonzero layout id wins. createContentView is consulted only when getLayoutId returns
        // 0, and if it also returns null, no content view is set and resolveActivity is not
        // called.
        if (layoutId != 0) {
            setContentView(layoutId);
            ActivityStackHelper.resolveActivity(this);
        } else {
            View contentView = createContentView();
            if (contentView != null) {
                setContentView(contentView);
                ActivityStackHelper.resolveActivity(this);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// API 23及以上使用浅色状态栏，状态栏字体变为深色
            View decor = this.getWindow().getDecorView();
            // setSystemUiVisibility sets the whole flag set, so any system UI flags set earlier on
            // the decor view are replaced by this single flag.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // 供子类重写
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().onActivityDestroyed(this);
    }

    /**
     * Only one callback is held; setting another replaces the previous one.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;

    public void setPermissionCallback(ActivityCompat.OnRequestPermissionsResultCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    // 统一分发权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The framework's own handling runs first, then the callback, if any, receives the same
        // arguments unchanged.
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 显示Toast
     */
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * 隐藏系统键盘
     *
     * @param context 上下文对象
     */
    public void hideSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens; the context argument only supplies the input method service.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
