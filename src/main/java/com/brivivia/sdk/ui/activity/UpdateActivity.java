/*
 * Dialog that takes the UpdateInfo from the "pushinfo" extra, shows its title and content, and
 * opens the download URL from the right button. The message, the left text and the right button
 * are all set before super.onCreate runs.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.account.LoginPresenter;
import app.model.UpdateInfo;
import app.sdk.utils.AppUtils;

/**
 * The app's self-update notice pushed to the game (message type 3): shows the update text and
 * opens its download address. A forced update can only be taken.
 */
public class UpdateActivity extends BaseDialogActivity {

    public UpdateInfo pushInfo;

    @Override
    public LoginPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pushInfo = getIntent().getParcelableExtra("pushinfo");
        // Without the extra there is nothing to show. super.onCreate still runs, since an Activity
        // must call it, and then finish closes the screen.
        if (pushInfo == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // fromHtml turns the <br> into a line break between title and content, and toString drops
        // any styling from the markup.
        setMessageText(Html.fromHtml(pushInfo.getTitle() + "<br>" + pushInfo.getContent()).toString());
        // Only when isForce is not 1 does the dialog get the "以后再说" left text.
        if (pushInfo.getIsForce() != 1) {
            leftText = "以后再说";
        }
        setRightButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(pushInfo.getDownloadUrl());
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is ignored for a forced update, so the dialog can't be closed that way; other keys,
        // and a notice that isn't forced, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && pushInfo != null && pushInfo.getIsForce() == 1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
