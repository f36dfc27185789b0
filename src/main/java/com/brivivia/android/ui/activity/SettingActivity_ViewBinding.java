/*
 * Connects a SettingActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and puts click listeners on the ten clickable views, all forwarding to
 * SettingActivity.onClick. Each clickable view is also kept in a field of this class so that
 * unbind can later remove its listener. unbind reverses the work once: it clears the target, sets
 * every bound activity field to null and detaches the listeners; a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Holds the bound activity and one reference per clickable view. An instance serves one activity
 * from construction to a single unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public SettingActivity target;
    /**
     * These view references exist only so unbind can remove the click listeners. Each is the same
     * object stored in the matching activity field.
     */
    public View viewBindPhone;
    public View viewIdentity;
    public View viewPwd;
    public View viewSaveFlow;
    public View viewAutoInstallApk;
    public View viewAutoDeleteApk;
    public View viewClearCache;
    public View viewCheckUpdate;
    public View viewUserAgreement;
    public View viewLogout;

    /**
     * Looks up each view under the given root. findRequiredView and findRequiredViewAsType throw
     * when an id is missing or has the wrong type, and the string argument names the field and
     * method in that error message.
     */
    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        this.target = settingActivity;
        // Plain View fields need no cast, so findRequiredView is used directly.
        settingActivity.mLayoutAccountSecurity = Utils.findRequiredView(view, R.id.layout_account_security, "field 'mLayoutAccountSecurity'");

        settingActivity.mTvPhone = Utils.findRequiredViewAsType(view, R.id.app_tv_phone, "field 'mTvPhone'", TextView.class);
        settingActivity.mTvIdentity = Utils.findRequiredViewAsType(view, R.id.app_tv_identity, "field 'mTvIdentity'", TextView.class);

        // Each clickable view is found once and the same object goes to three places: the activity
        // field, this class's field for unbind, and the listener registration.
        View findRequiredView = Utils.findRequiredView(view, R.id.app_layout_bindphone, "field 'mLayoutBindPhone' and method 'onClick'");
        settingActivity.mLayoutBindPhone = findRequiredView;
        viewBindPhone = findRequiredView;
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap does
        // not run onClick twice. Each listener forwards to SettingActivity.onClick, which branches
        // on the view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Uses the constructor parameter rather than target, so forwarding does not depend
                // on target still being set; unbind removes the listener instead.
                settingActivity.onClick(view2);
            }
        });

        View findRequiredView2 = Utils.findRequiredView(view, R.id.app_layout_identity, "field 'mLayoutIdentity' and method 'onClick'");
        settingActivity.mLayoutIdentity = findRequiredView2;
        viewIdentity = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        View findRequiredView3 = Utils.findRequiredView(view, R.id.app_layout_pwd, "field 'mLayoutPwd' and method 'onClick'");
        settingActivity.mLayoutPwd = findRequiredView3;
        viewPwd = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        // Switches are bound without click listeners. Their changes reach the activity through the
        // toggle listener set in refreshSettings.
        settingActivity.mSwitchButtonSaveFlow = Utils.findRequiredViewAsType(view, R.id.switch_button_save_flow, "field 'mSwitchButtonSaveFlow'", SwitchButton.class);
        settingActivity.mTvSaveFlow = Utils.findRequiredViewAsType(view, R.id.tv_save_flow, "field 'mTvSaveFlow'", TextView.class);

        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_save_flow, "field 'mRlSaveFlow' and method 'onClick'");
        // castView checks the found view against the field type, here RelativeLayout, and fails
        // with the field name if it does not match. The uncast view is kept for listener removal.
        settingActivity.mRlSaveFlow = Utils.castView(findRequiredView4, R.id.rl_save_flow, "field 'mRlSaveFlow'", RelativeLayout.class);
        viewSaveFlow = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        settingActivity.mSwitchButtonAutoInstallApk = Utils.findRequiredViewAsType(view, R.id.switch_button_auto_install_apk, "field 'mSwitchButtonAutoInstallApk'", SwitchButton.class);
        settingActivity.mTvAutoInstallApk = Utils.findRequiredViewAsType(view, R.id.tv_auto_install_apk, "field 'mTvAutoInstallApk'", TextView.class);

        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_auto_install_apk, "field 'mRlAutoInstallApk' and method 'onClick'");
        settingActivity.mRlAutoInstallApk = Utils.castView(findRequiredView5, R.id.rl_auto_install_apk, "field 'mRlAutoInstallApk'", RelativeLayout.class);
        viewAutoInstallApk = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        settingActivity.mSwitchButtonAutoDeleteApk = Utils.findRequiredViewAsType(view, R.id.switch_button_auto_delete_apk, "field 'mSwitchButtonAutoDeleteApk'", SwitchButton.class);
        settingActivity.mTvAutoDeleteApk = Utils.findRequiredViewAsType(view, R.id.tv_auto_delete_apk, "field 'mTvAutoDeleteApk'", TextView.class);

        View findRequiredView6 = Utils.findRequiredView(view, R.id.rl_auto_delete_apk, "field 'mRlAutoDeleteApk' and method 'onClick'");
        settingActivity.mRlAutoDeleteApk = Utils.castView(findRequiredView6, R.id.rl_auto_delete_apk, "field 'mRlAutoDeleteApk'", RelativeLayout.class);
        viewAutoDeleteApk = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        // Labels inside the clear-cache row get no listener of their own; taps on the row are
        // handled by the row's listener below.
        settingActivity.mTvClearCache = Utils.findRequiredViewAsType(view, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
        settingActivity.mTvCacheSize = Utils.findRequiredViewAsType(view, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);

        View findRequiredView7 = Utils.findRequiredView(view, R.id.ll_clear_cache, "field 'mLlClearCache' and method 'onClick'");
        settingActivity.mLlClearCache = Utils.castView(findRequiredView7, R.id.ll_clear_cache, "field 'mLlClearCache'", LinearLayout.class);
        viewClearCache = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        settingActivity.mTvCheckUpdate = Utils.findRequiredViewAsType(view, R.id.tv_check_update, "field 'mTvCheckUpdate'", TextView.class);
        settingActivity.mTvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);

        View findRequiredView8 = Utils.findRequiredView(view, R.id.ll_check_update, "field 'mLlCheckUpdate' and method 'onClick'");
        settingActivity.mLlCheckUpdate = Utils.castView(findRequiredView8, R.id.ll_check_update, "field 'mLlCheckUpdate'", LinearLayout.class);
        viewCheckUpdate = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        // The divider has no click handling and is stored only in the activity field.
        settingActivity.mViewDividerUserAgreement = Utils.findRequiredView(view, R.id.view_divider_user_agreement, "field 'mViewDividerUserAgreement'");
        View findRequiredView9 = Utils.findRequiredView(view, R.id.app_layout_user_agreement, "field 'mLayoutUserAgreement' and method 'onClick'");
        settingActivity.mLayoutUserAgreement = Utils.castView(findRequiredView9, R.id.app_layout_user_agreement, "field 'mLayoutUserAgreement'", LinearLayout.class);
        viewUserAgreement = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });

        // The logout button is bound like the rows; the activity itself hides it when no user is
        // logged in.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
        settingActivity.mBtnLogout = Utils.castView(findRequiredView10, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
        viewLogout = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingActivity.onClick(view2);
            }
        });
    }

    /**
     * Reverses the constructor and may run only once. The activity fields are nulled first, then
     * the listeners are detached.
     */
    @Override
    public void unbind() {
        SettingActivity activity = this.target;
        // A second call finds target already null and throws instead of running again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so the guard above trips on every later call even if a
        // following step fails.
        this.target = null;

        // Nulling these fields drops the activity's references to its views. Any later use of them
        // in the activity finds null.
        activity.mLayoutAccountSecurity = null;

        activity.mTvPhone = null;
        activity.mTvIdentity = null;

        activity.mLayoutBindPhone = null;
        activity.mLayoutIdentity = null;
        activity.mLayoutPwd = null;

        activity.mSwitchButtonSaveFlow = null;
        activity.mTvSaveFlow = null;

        activity.mRlSaveFlow = null;

        activity.mSwitchButtonAutoInstallApk = null;
        activity.mTvAutoInstallApk = null;

        activity.mRlAutoInstallApk = null;


        activity.mSwitchButtonAutoDeleteApk = null;
        activity.mTvAutoDeleteApk = null;

        activity.mRlAutoDeleteApk = null;

        activity.mTvClearCache = null;
        activity.mTvCacheSize = null;

        activity.mLlClearCache = null;


        activity.mTvCheckUpdate = null;
        activity.mTvVersion = null;

        activity.mLlCheckUpdate = null;


        activity.mViewDividerUserAgreement = null;

        activity.mLayoutUserAgreement = null;

        activity.mBtnLogout = null;

        // These fields were filled in the constructor from findRequiredView, which does not return
        // null, so they are dereferenced without checks. Setting the listener to null stops clicks
        // from reaching the activity.
        View view2 = this.viewBindPhone;
        view2.setOnClickListener(null);
        this.viewBindPhone = null;
        
        View view3 = this.viewIdentity;
        view3.setOnClickListener(null);
        this.viewIdentity = null;
        
        View view4 = this.viewPwd;
        view4.setOnClickListener(null);
        this.viewPwd = null;
        

        View view6 = this.viewSaveFlow;
        view6.setOnClickListener(null);
        this.viewSaveFlow = null;
        

        
        View view8 = this.viewAutoInstallApk;
        view8.setOnClickListener(null);
        this.viewAutoInstallApk = null;
        
        View view9 = this.viewAutoDeleteApk;
        view9.setOnClickListener(null);
        this.viewAutoDeleteApk = null;
        

        View view11 = this.viewClearCache;
        view11.setOnClickListener(null);
        this.viewClearCache = null;
        

        View view13 = this.viewCheckUpdate;
        view13.setOnClickListener(null);
        this.viewCheckUpdate = null;
        
        View view14 = this.viewUserAgreement;
        view14.setOnClickListener(null);
        this.viewUserAgreement = null;
        
        // The last listener is removed; after this the binding holds no references to the activity
        // or its views.
        View view15 = this.viewLogout;
        view15.setOnClickListener(null);
        this.viewLogout = null;
        
    }
}
