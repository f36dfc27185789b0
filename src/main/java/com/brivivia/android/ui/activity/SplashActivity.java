/*
 * Shows a full-screen splash, reads launch parameters from the intent, and after the permission
 * request finishes starts presenter work and opens MainActivity 2.5 seconds later.
 * DownloadPresenter hands splash images back through onFilesLoaded. They reach MainActivity only
 * if they arrive before the delay ends, because startMainActivity reads splashInfos at that
 * moment. Launches from the SDK leave credentials in static fields that outlive this activity.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.config.AppInitializer;
import app.data.entity.ImageEntry;
import app.home.PermissionManager;
import app.model.AppInfo;
import app.presenter.DownloadPresenter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseMvpActivity<DownloadPresenter> implements DownloadPresenter.DownloadView {
    /**
     * These static fields are written only when the launch intent's "from" extra equals "sdk";
     * otherwise they keep any earlier values.
     */
    public static String sdkUsername;
    public static String sdkToken;
    public static String sdkUserId;
    public static AppInfo sdkCallback;
    public String jumpData;
    public List<ImageEntry> splashInfos;

    /**
     * The images are copied into an ArrayList because putParcelableArrayListExtra accepts only
     * that type; a null list or an empty jump adds no extra.
     */
    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (splashInfos != null) {
            intent.putParcelableArrayListExtra("splashinfos", new ArrayList<>(splashInfos));
        }
        if (!TextUtils.isEmpty(jumpData)) {
            intent.putExtra("jump", jumpData);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
        // Finishing here takes the splash off the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    public void onFilesLoaded(List<ImageEntry> list) {
        splashInfos = list;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            String username = intent.getStringExtra("username");
            String token = intent.getStringExtra("token");
            String userId = intent.getStringExtra("userid");
            // TextUtils.equals accepts a null "from", so an intent without that extra simply skips
            // the SDK branch.
            if (TextUtils.equals(from, "sdk")) {
                sdkUsername = username;
                sdkToken = token;
                sdkUserId = userId;
                AppInitializer.getInstance().startSplash();
            }
            // An outside entry (ExternalEntryActivity) hands its jump on as the "jump" extra.
            jumpData = intent.getStringExtra("jump");
            // A data URI overrides the jump extra; if the URI has no jumpdata parameter,
            // getQueryParameter returns null and jumpData ends up null.
            Uri data = getIntent().getData();
            if (data != null) {
                jumpData = data.getQueryParameter("jumpdata");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // These calls must run before super.onCreate sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        // The callback does not read result, so the same startup runs whatever the permission
        // outcome is.
        PermissionManager.getInstance().requestPhoneAndStoragePermissions(result -> {
            presenter.syncIfEnabled();
            presenter.loadDetail();
            presenter.checkLogin();
            new Handler().postDelayed(() -> {
                // If the activity was destroyed during the 2500 ms wait, the isAlive check keeps a
                // dead splash from launching MainActivity.
                if (AppUtils.isAlive((Object) SplashActivity.this)) {
                    startMainActivity();
                }
            }, 2500);
        });
    }

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_splash;
    }
}
