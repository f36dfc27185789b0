/*
 * Renders HTML text in a dialog with one button. It shows the text given to setContent if there is
 * one. Otherwise it shows the coupon tips from the SDK's VIP info, formatted by
 * DisplayUtils.formatHtml.
 */
package d.b.c.f.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.sdk.callback.SdkManager;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

/**
 *
 * 显示弹窗中使用html文本
 */

public class HtmlContentDialog extends BaseDialog {

    public TextView contentText;
    /**
     * Text to show instead of the SDK's start notice; null shows the notice.
     */
    public String content;

    public HtmlContentDialog(Activity activity){
        super(activity);
        setPrimaryText("确定");
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResIds.LayoutIds.htmlContentDialog, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentText = findViewById(ResIds.ViewIds.htmlContent);
        // Any non-null content, even an empty string, takes priority and skips the SDK lookup.
        // setContent must therefore be called before the dialog is created.
        if (content != null) {
            contentText.setText(Html.fromHtml(content));
            return;
        }
        try {
            String noticeText = SdkManager.getInstance().getVipInfo().getCouponTips();
            if (!TextUtils.isEmpty(noticeText)){
                String text = DisplayUtils.formatHtml(noticeText).toString();
                contentText.setText(Html.fromHtml(text));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
