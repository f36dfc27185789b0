package d.b.c.f.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 确认弹窗: a message under the optional title, with the primary (cancel) and secondary (confirm)
 * buttons of BaseDialog.
 */
public class ConfirmDialog extends BaseDialog {

    public String message;
    public TextView messageText;
    public int messageGravity = Gravity.CENTER;
    public boolean htmlEnabled;
    /**
     * Only the primary button shows; a secondary text set before is dropped.
     */
    public boolean singleButton;
    /**
     * The message is left-aligned and scrolls inside a capped height.
     */
    public boolean longTextMode;
    public float messageTextSize = 15;
    public boolean messageBold;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    /**
     * Also updates a dialog that was already shown once, since onCreate runs only on the first show.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageText != null) {
            bindMessage();
        }
    }

    public void setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
    }

    public void setHtmlEnabled(boolean htmlEnabled) {
        this.htmlEnabled = htmlEnabled;
    }

    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    public void setLongTextMode(boolean longTextMode) {
        this.longTextMode = longTextMode;
    }

    public void setMessageTextSize(float messageTextSize) {
        this.messageTextSize = messageTextSize;
    }

    public void setMessageBold(boolean messageBold) {
        this.messageBold = messageBold;
    }

    /**
     * Sizes the window as fractions of the screen; call once the dialog is created.
     */
    public void setSizeScale(double widthScale, double heightScale) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (displayMetrics.widthPixels * widthScale);
        layoutParams.height = (int) (displayMetrics.heightPixels * heightScale);
        getWindow().setAttributes(layoutParams);
    }

    public void setButtonTextSize(float buttonTextSize) {
        this.buttonTextSize = buttonTextSize;
    }

    public void setUseDefaultColor(boolean useDefaultColor) {
        this.useDefaultColor = useDefaultColor;
    }

    @Override
    public View createContentView() {
        messageText = new TextView(context);
        int padding = dp(20);
        messageText.setPadding(padding, padding, padding, padding);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
        messageText.getPaint().setFakeBoldText(messageBold);
        messageText.setLineSpacing(dp(4), 1.0f);
        // The message takes the title's colours from the dialog layout.
        messageText.setTextColor(titleText.getTextColors());
        messageText.setGravity(longTextMode ? Gravity.LEFT : messageGravity);
        if (longTextMode) {
            messageText.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
            messageText.setMovementMethod(new ScrollingMovementMethod());
        }
        bindMessage();
        return messageText;
    }

    public final void bindMessage() {
        if (message == null) {
            messageText.setText(null);
        } else {
            messageText.setText(htmlEnabled ? Html.fromHtml(message) : message);
        }
    }

    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (singleButton) {
            secondaryText = null;
        }
        super.onCreate(savedInstanceState);
    }
}
