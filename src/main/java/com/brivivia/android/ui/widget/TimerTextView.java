/*
 * A countdown display of days, hours, minutes and seconds, built from seven TextViews in one
 * horizontal row. setEndTime takes the remaining time in seconds, stores it as endTime and
 * millisInFuture, and redraws the digits. start then runs a CountDownTimer over millisInFuture
 * that ticks once a second. Each tick lowers endTime by one through setEndTime, so the display
 * follows the tick count rather than the timer's own remaining time. setStyle restyles the
 * existing children in place.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.util.AppUtils;

public class TimerTextView extends LinearLayout {

    /**
     * Holds the remaining seconds, and setEndTime is its only writer.
     */
    public long endTime;

    /**
     * Always endTime × 1000, and read only when a countdown starts.
     */
    public long millisInFuture;

    public CountDownTimer countDownTimer;

    public int spacing = AppUtils.dpToPx(4.0f);

    public int textSize = 11;

    /**
     * This and the next two fields hold resource ids, not color or drawable values. The colors are
     * resolved through getResources().getColor each time they are applied.
     */
    public int separatorColor = R.color.ppx_text_light;

    public int digitColor = R.color.ppx_view_white;

    public int digitBackground = R.drawable.app_shape_light_r4;

    public class SecondTimer extends CountDownTimer {
        public SecondTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Nothing runs on finish, so the display keeps whatever the last tick wrote.
         */
        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The tick ignores millisUntilFinished and subtracts one second itself. setEndTime
            // also recomputes millisInFuture, but the running timer is not restarted.
            TimerTextView.this.setEndTime(TimerTextView.this.endTime - 1);
        }
    }

    public TimerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        initViews();
    }

    // Children: days, "天", hours, ":", minutes, ":", seconds.
    public final void initViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // Child order is fixed and setDigits and refreshStyle depend on it: indices 0, 2, 4 and 6
        // hold numbers, while 1, 3 and 5 hold separators.
        for (int index = 0; index < 7; index++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (index > 0) {
                // The first child gets no margin, so gaps appear only between children.
                layoutParams.setMarginStart(this.spacing);
                layoutParams.leftMargin = this.spacing;
            }
            if (index == 1) {
                textView.setText("天");
                textView.setTextColor(getContext().getResources().getColor(this.separatorColor));
            } else if (index == 3 || index == 5) {
                textView.setText(":");
                textView.setTextColor(getContext().getResources().getColor(this.separatorColor));
            } else {
                textView.setBackgroundResource(this.digitBackground);
                textView.setTextColor(getContext().getResources().getColor(this.digitColor));
                // Number children get 2 dp of horizontal and 1 dp of vertical padding inside their
                // background.
                textView.setPadding(dpToPx(2.0f), dpToPx(1.0f), dpToPx(2.0f), dpToPx(1.0f));
            }
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
            textView.setLayoutParams(layoutParams);
            addView(textView);
        }
    }

    public final int dpToPx(float dp) {
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final void setDigits(String days, String hours, String minutes, String seconds) {
        // Assumes the seven children made by initViews. The separator children are left untouched.
        for (int index = 0; index < getChildCount(); index++) {
            if (index != 1 && index != 3 && index != 5) {
                if (index == 0) {
                    ((TextView) getChildAt(index)).setText(days);
                } else if (index == 2) {
                    ((TextView) getChildAt(index)).setText(hours);
                } else if (index == 4) {
                    ((TextView) getChildAt(index)).setText(minutes);
                } else if (index == 6) {
                    ((TextView) getChildAt(index)).setText(seconds);
                }
            }
        }
    }

    public final void startCountDown() {
        CountDownTimer timer = this.countDownTimer;
        // Any running timer is cancelled first, so repeated starts replace the timer instead of
        // adding a second one.
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }
        // A zero or negative remaining time leaves no timer running, after the old one has been
        // cancelled.
        if (this.millisInFuture < 1) {
            return;
        }
        // The 1000 ms interval matches the one-second decrement made in onTick.
        this.countDownTimer = new SecondTimer(this.millisInFuture, 1000L).start();
    }

    public final String twoDigits(long value) {
        StringBuilder sb = new StringBuilder();
        // Only values under 10 are padded: 5 becomes 05, and 123 days stays 123.
        sb.append(value < 10 ? "0" : "");
        sb.append(value);
        return sb.toString();
    }

    public final void updateDisplay(long seconds) {
        // A negative input is shown as all zeros.
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 93784 s gives 1 day with 7384 left, then 2 h with 184 left, then 3 min and 4 s,
        // shown as 01 02 03 04.
        long days = seconds / 86400;
        long dayRest = seconds % 86400;
        long hours = dayRest / 3600;
        long hourRest = dayRest % 3600;
        long minutes = hourRest / 60;
        long secs = hourRest % 60;
        setDigits(twoDigits(days), twoDigits(hours), twoDigits(minutes), twoDigits(secs));
    }

    public void setEndTime(long seconds) {
        this.endTime = seconds;
        // Called while a timer runs, this changes only the display and the value the next start
        // will use.
        this.millisInFuture = seconds * 1000;
        updateDisplay(seconds);
    }

    public void setStyle(int textSize, int digitColor, int digitBackground, int separatorColor) {
        this.textSize = textSize;
        this.digitColor = digitColor;
        this.digitBackground = digitBackground;
        this.separatorColor = separatorColor;
        // The new style is applied to the existing children right away; initViews is not rerun.
        refreshStyle();
    }

    public void start() {
        startCountDown();
    }

    public void stopCountDown() {
        // Cancelling leaves endTime and the display at their last values.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }
    }

    public final void refreshStyle() {
        for (int index = 0; index < getChildCount(); index++) {
            TextView textView = (TextView) getChildAt(index);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
            // Every child first gets the digit color, then separators are switched to the
            // separator color. Digits get the new background, while separators keep theirs.
            textView.setTextColor(getContext().getResources().getColor(this.digitColor));
            if (index == 1 || index == 3 || index == 5) {
                textView.setTextColor(getContext().getResources().getColor(this.separatorColor));
            } else {
                textView.setBackgroundResource(this.digitBackground);
            }
        }
    }
}
