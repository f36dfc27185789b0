/*
 * A dialog that builds its view in code: a transparent, undimmed window holding a vertical box
 * with a dark translucent rounded background, a 40dp spinner and a message line. The message can
 * be set before or after the dialog is created; setMessage stores it and, once onCreate has made
 * messageText, rebinds it at once. Style has one value and onCreate does not read it.
 */
package app.ui.metrics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small dark rounded box in the middle of the screen with a spinner and an optional message,
 * shown over the current screen while work runs.
 */
public class ProgressDialog2 extends Dialog {

    public enum Style {
        SPIN_INDETERMINATE
    }

    public Style style = Style.SPIN_INDETERMINATE;
    public String message;
    public TextView messageText;

    public ProgressDialog2(Context context) {
        super(context);
    }

    public static ProgressDialog2 create(Context context) {
        return new ProgressDialog2(context);
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setMessage(String message) {
        this.message = message;
        // Before onCreate messageText is null, so the message is only stored and onCreate's
        // bindMessage shows it.
        if (messageText != null) {
            bindMessage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so it runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the window background and dim removes the default dialog frame and the shade
        // behind it, leaving only the rounded box visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0f);

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp(16);
        box.setPadding(padding, padding, padding, padding);
        // The 100dp minimum on both sides keeps the box a fixed square when the message is hidden.
        box.setMinimumWidth(dp(100));
        box.setMinimumHeight(dp(100));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC gives a mostly opaque dark fill.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(10));
        box.setBackground(background);

        // SPIN_INDETERMINATE is the platform's indeterminate spinner.
        box.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(dp(40), dp(40)));

        messageText = new TextView(getContext());
        messageText.setTextColor(Color.WHITE);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(10);
        box.addView(messageText, textParams);
        bindMessage();
        setContentView(box);
    }

    public final void bindMessage() {
        messageText.setText(message);
        // A null or empty message hides the text view, so the box holds only the spinner; calling
        // this before onCreate would hit a null messageText.
        messageText.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }

    public final int dp(float value) {
        // Converts dp to pixels for this screen and truncates: at density 2.0, dp(16) is 32.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
