/*
 * Shows a text with a copy button, an optional tip, and one confirm button that closes the dialog.
 * Only the primary text is set, so BaseDialog draws that button in its single-button style. The
 * copy button puts the content on the clipboard and shows a toast.
 */
package d.b.c.f.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util2.ToastUtil;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

/**
 *
 * 复制弹出框
 */

public class CopyTextDialog extends BaseDialog {

    public TextView contentText;
    public TextView tipText;
    public Button copyButton;
    public String content;
    public String tip;

    public CopyTextDialog(Context context, String content, String tip) {
        super(context);
        this.content = content;
        this.tip = tip;
        setPrimaryText("确定");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResIds.LayoutIds.copyTextDialog, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentText = findViewById(ResIds.ViewIds.copyContent);
        copyButton = findViewById(ResIds.ViewIds.copyButton);
        tipText = findViewById(ResIds.ViewIds.copyTip);
        // With empty content, the text and copy button keep their layout defaults and the button
        // gets no click handler.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the content at click time through getContent.
                    AppUtils.copyToClipboard(getContent());
                    ToastUtil.show("已复制");
                }
            });
        }
        if (!TextUtils.isEmpty(tip)) {
            tipText.setText(tip);
        }
    }

    public String getContent() {
        return content;
    }
}
