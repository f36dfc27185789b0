package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.request.TaskListRequest;
import app.server.LocalServerRule;
import app.server.ServerConfig;

/**
 * The debug screen's environment switch: the chosen environment is saved and the next request
 * goes to its host. (The screen closes the app 3 s later; the test ends before that.)
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void switchingToTheLocalEnvironmentTakesEffect() {
        ServerConfig.setEnvironment(0);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)).setup().get();
        assertTrue(debug.mRbtnUrlOnline.isChecked());

        debug.mRbtnUrlTest.performClick();
        assertEquals(2, ServerConfig.loadEnvironment());
        assertEquals(System.getProperty("brivivia.server") + "/", ServerConfig.getApiUrl());
        assertEquals("已切换环境，即将关闭，请重新打开App", ShadowToast.getTextOfLatestToast());
        assertTrue(new TaskListRequest().requestTasks().isSuccess());
    }
}
