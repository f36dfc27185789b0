/*
 * Shows a pushed message as HTML in a dialog with a single right button, taking it from the
 * UpdateInfo in the pushinfo extra. Messages of type 3 are handed to UpdateActivity instead. A
 * message whose id equals the last id stored in EventTracker for its type is dropped unless its
 * show type is 2. Pressing the button stores the id through savePushId. A forced message (isForce
 * 1) blocks back, and its button ends the process.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.model.UpdateInfo;
import app.sdk.utils.AppUtils;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;
import app.account.LoginPresenter;

public class MessageActivity extends BaseDialogActivity {

    public UpdateInfo pushInfo;
    public TextView contentText;

    /**
     * Static entry used by the button listeners; it only records the id through savePushId.
     */
    public static void dispatchPushAction(MessageActivity activity, int msgType, int msgId) {
        activity.savePushId(msgType, msgId);
    }

    @Override
    public LoginPresenter createPresenter() {
        return null;
    }

    @Override
    public View getCustomView() {
        return View.inflate(this, ResIds.LayoutIds.MESSAGE, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // pushInfo is read before super.onCreate so that a missing payload finishes right after
        // the base setup.
        if (getIntent() != null) {
            pushInfo = getIntent().getParcelableExtra("pushinfo");
        }
        if (pushInfo == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        setupPushButtons(pushInfo);

        super.onCreate(savedInstanceState);

        final int msgType = pushInfo.getMsgType();
        final int msgId = pushInfo.getMsgId();
        final int showType = pushInfo.getShowType();
        // The update page receives the same payload, and this dialog closes.
        if (msgType == 3) { // app自升级
            Intent intent = new Intent(context, UpdateActivity.class);
            intent.putExtra("pushinfo", pushInfo);
            context.startActivity(intent);
            finish();
        } else if (showType != 2) {
            // 已经显示过相同 id 的消息时不再弹出
            if ((msgType == 1 ? EventTracker.getInstance().getTextPushMsgId() :
                            (msgType == 2 ? EventTracker.getInstance().getAppPushMsgId() :
                                    EventTracker.getInstance().getUpdatePushMsgId())) == msgId) {
                // Example: msgType 1 with id 7, when EventTracker's text id is already 7, closes
                // here. Types other than 1 and 2 are compared against the update id.
                finish();
                return;
            }
        }

        contentText = (TextView) findViewById(ResIds.ViewIds.CONTENT_TEXT);
        // LinkMovementMethod makes links in the HTML content tappable.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        contentText.setText(Html.fromHtml(pushInfo.getContent()));
    }

    public final void setupPushButtons(final UpdateInfo pureInfo) {
        final int msgType = pureInfo.getMsgType();
        final  int msgId = pureInfo.getMsgId();
        pureInfo.getTitle();
        pureInfo.getContent();
        // A forced message cannot be closed by touching outside. Its button records the id, then
        // finishes this page and the stopped activities before the process ends.
        if (pureInfo.getIsForce() == 1) {// 强制推送直接 kill 进程
            setFinishOnTouchOutside(false);
            setRightButton("退出游戏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchPushAction(MessageActivity.this, msgType, msgId);
                    finish();
                    AppUtils.finishStoppedActivities();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        } else {
            setRightButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The normal button closes the dialog and records the id, so the same message
                    // is dropped the next time it arrives.
                    finish();
                    dispatchPushAction(MessageActivity.this, msgType, msgId);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed only for forced messages.
            if (pushInfo.getIsForce() == 1) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    public final void savePushId(int msgType, int msgId) {
        // Types 1, 2 and 3 each keep their own last id. Any other type stores nothing, and its
        // check in onCreate reads the update id.
        if (msgType == 1) {
            EventTracker.getInstance().setTextPushMsgId(msgId);
        } else if (msgType == 2) {
            EventTracker.getInstance().setAppPushMsgId(msgId);
        } else if (msgType == 3) {
            EventTracker.getInstance().setUpdatePushMsgId(msgId);
        }
    }
}
