/*
 * Entry activity that passes an incoming intent's extras on into the app and then closes itself,
 * both on first creation and when reused through onNewIntent.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ExternalEntryActivity extends Activity {

    /**
     * A null intent just finishes. Otherwise the extras are copied onto a new intent; while
     * MainActivity.isRunning is set, CLEAR_TOP brings the existing main screen forward instead of
     * stacking another.
     */
    public final void launchTarget(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        // 首页进程已经存活，直接跳转
        if (MainActivity.isRunning) {
            Intent launchIntent = new Intent(this, MainActivity.class);
            launchIntent.putExtras(intent);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
        // 首页进程不存活，跳转启动页
        else {
            Intent launchIntent = new Intent(this, SplashActivity.class);
            launchIntent.putExtras(intent);
            startActivity(launchIntent);
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchTarget(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchTarget(intent);
    }
}
