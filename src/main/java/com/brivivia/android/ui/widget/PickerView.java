/*
 * Draws a vertical wheel picker: the selected string sits at the centre and its neighbours shrink
 * and fade with distance. Drags add to scrollOffset. When the offset passes half an item height,
 * the selection moves by one and the offset drops by one item height; loop mode rotates the list
 * and keeps the index, other modes change the index. On release, a Timer task sends a message
 * every 10 ms, and the handler moves the offset 10 px toward zero until it snaps and reports the
 * selection. The Timer is cancelled on detach and recreated on attach or when needed.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivivia.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    /**
     * Text sizes in pixels; onMeasure replaces them from the view height only when one of them is
     * zero.
     */
    public float maxTextSize;
    public float minTextSize;
    public float maxAlpha;
    public float minAlpha;
    public Paint paintLine;
    public Paint paintSelected;
    public Paint paintNormal;
    public ScrollTask scrollTask;
    public List<String> items;
    public OnSelectListener onSelectListener;
    public Timer timer;
    public int viewHeight;
    public int viewWidth;
    /**
     * Measured once in initPaints at the constructor's maxTextSize and used only to place the
     * divider lines.
     */
    public float textHeight;
    public float lastTouchY;
    /**
     * Pixel displacement of the wheel from rest; positive means dragged down.
     */
    public float scrollOffset;
    public int selectedIndex;
    /**
     * onDraw draws nothing until the first measure has set the view size.
     */
    public boolean measured;
    public Handler handler;
    public boolean isLoop;
    public boolean canScroll;

    public PickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isLoop = true;
        this.maxTextSize = 50.0f;
        this.minTextSize = 40.0f;
        this.maxAlpha = 255.0f;
        this.minAlpha = 120.0f;
        this.scrollOffset = 0.0f;
        this.measured = false;
        this.canScroll = true;
        // Moves the offset back towards zero in steps of 10 until the item snaps into place
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Within 10 px the offset snaps to zero and the selection is reported. Example: 27
                // goes to 17, then 7, then 0 with a notify on the third message.
                if (Math.abs(PickerView.this.scrollOffset) < 10.0f) {
                    PickerView.this.scrollOffset = 0.0f;
                    if (PickerView.this.scrollTask != null) {
                        PickerView.this.scrollTask.cancel();
                        PickerView.this.scrollTask = null;
                        PickerView.this.notifySelected();
                    }
                } else {
                    PickerView pickerView = PickerView.this;
                    // offset divided by its absolute value is its sign, so each step moves 10 px
                    // toward zero from either side.
                    pickerView.scrollOffset = pickerView.scrollOffset - ((PickerView.this.scrollOffset / Math.abs(PickerView.this.scrollOffset)) * 10.0f);
                }
                PickerView.this.invalidate();
            }
        };
        initPaints();
    }

    /**
     * In loop mode this rotates the list by one toward the end, so the same index shows the
     * previous item; the list must not be empty.
     */
    public final void moveLastToFirst() {
        if (this.isLoop) {
            String last = this.items.get(this.items.size() - 1);
            this.items.remove(this.items.size() - 1);
            this.items.add(0, last);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false when scrolling is disabled leaves touches unconsumed, so they are not
        // handled here.
        if (!this.canScroll) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    public final void notifySelected() {
        if (this.onSelectListener != null) {
            this.onSelectListener.onSelect(this.items.get(this.selectedIndex));
        }
    }

    /**
     * Returns an empty string for a missing list or an out-of-range index instead of throwing.
     */
    public String getCurrentSelected() {
        if (this.items == null || this.selectedIndex < 0 || this.selectedIndex >= this.items.size()) {
            return "";
        }
        return this.items.get(this.selectedIndex);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.measured && !this.items.isEmpty()) {
            drawPicker(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        // Example fallback: a 700 px tall view gives a maximum of 100 px and a minimum of about
        // 45.5 px.
        if (this.maxTextSize == 0.0f || this.minTextSize == 0.0f) {
            this.maxTextSize = this.viewHeight / 7.0f;
            this.minTextSize = this.maxTextSize / 2.2f;
        }
        this.measured = true;
        invalidate();
    }

    /**
     * Returns true for every event so that moves and the release keep arriving after the down
     * event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                startSmoothScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                this.scrollOffset += event.getY() - this.lastTouchY;
                // The threshold is half an item height; with minTextSize 40, items are 140 px
                // apart. Example: dragging down 75 px passes 70, so the previous item is selected
                // and the offset becomes -65, which keeps the drawing continuous.
                if (this.scrollOffset > (this.minTextSize * 3.5f) / 2.0f) {
                    // In a non-looping list at index 0 the selection stays put; the offset keeps
                    // growing and springs back on release.
                    if (!this.isLoop && this.selectedIndex == 0) {
                        this.lastTouchY = event.getY();
                        invalidate();
                        return true;
                    } else if (!this.isLoop) {
                        this.selectedIndex--;
                    }
                    moveLastToFirst();
                    this.scrollOffset -= this.minTextSize * 3.5f;
                } else if (this.scrollOffset < ((-this.minTextSize) * 3.5f) / 2.0f) {
                    // Unlike the downward case, this end check is made in loop mode too.
                    if (this.selectedIndex == this.items.size() - 1) {
                        this.lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!this.isLoop) {
                        this.selectedIndex++;
                    }
                    moveFirstToLast();
                    this.scrollOffset += this.minTextSize * 3.5f;
                }
                this.lastTouchY = event.getY();
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is null only after a detach; a pending snap is restarted on the new timer.
        if (this.timer == null) {
            this.timer = new Timer();
            if (this.scrollTask != null) {
                startSmoothScroll();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null) {
            // Cancelling discards scheduled tasks and ends the timer thread; the timer is set to
            // null so a new one is made later.
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setData(List<String> datas) {
        this.items = datas;
        // Starts at a quarter of the list (12 items give index 3) without rotating it. The list
        // itself is kept, so loop rotations reorder the caller's list, which must be mutable.
        this.selectedIndex = datas.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * In loop mode the list is rotated until the chosen item sits at size/2. Example: with 9
     * items, selecting 1 gives a distance of 3, so three items move from end to front and the
     * index becomes 4. Selecting 7 moves three items front to end and also lands on 4. Without
     * loop mode the index is stored unchecked.
     */
    public void setSelected(int selected) {
        this.selectedIndex = selected;
        if (this.isLoop) {
            // Rotate the list so the selected item sits in the middle
            int distance = (this.items.size() / 2) - this.selectedIndex;
            int i = 0;
            if (distance < 0) {
                int j = 0;
                while (j < (-distance)) {
                    moveFirstToLast();
                    this.selectedIndex--;
                    j++;
                }
            } else if (distance > 0) {
                while (i < distance) {
                    moveLastToFirst();
                    this.selectedIndex++;
                    i++;
                }
            }
        }
        invalidate();
    }

    public final void initPaints() {
        // Also creates the timer and an empty list, so onDraw can rely on a non-null list before
        // setData.
        this.timer = new Timer();
        this.items = new ArrayList<>();
        this.paintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintSelected.setStyle(Paint.Style.FILL);
        this.paintSelected.setTextAlign(Paint.Align.CENTER);
        this.paintSelected.setColor(getResources().getColor(R.color.ppx_text_title));
        this.paintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintNormal.setStyle(Paint.Style.FILL);
        this.paintNormal.setTextAlign(Paint.Align.CENTER);
        this.paintNormal.setColor(getResources().getColor(R.color.ppx_text_content));
        this.paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintLine.setStyle(Paint.Style.FILL);
        this.paintLine.setTextAlign(Paint.Align.CENTER);
        this.paintLine.setColor(Color.parseColor("#cccccc"));
        // The selected paint's size is reset in every drawPicker, so this only fixes the height
        // used for textHeight.
        this.paintSelected.setTextSize(this.maxTextSize);
        Paint.FontMetrics fm = this.paintSelected.getFontMetrics();
        this.textHeight = fm.descent - fm.ascent;
    }

    public final void moveFirstToLast() {
        if (this.isLoop) {
            String first = this.items.get(0);
            this.items.remove(0);
            this.items.add(first);
        }
    }

    /**
     * Scale uses a quarter of the view height as the fade distance. The baseline is y minus the
     * midpoint of the font's top and bottom, which centres the glyph box on y. The dividers sit 45
     * px beyond the text box and stay fixed while the items move.
     */
    public final void drawPicker(Canvas canvas) {
        float scale = computeScale(this.viewHeight / 4.0f, this.scrollOffset);
        this.paintSelected.setTextSize(((this.maxTextSize - this.minTextSize) * scale) + this.minTextSize);
        this.paintSelected.setAlpha((int) (((this.maxAlpha - this.minAlpha) * scale) + this.minAlpha));
        float x = (float) (this.viewWidth / 2.0d);
        float y = (float) ((this.viewHeight / 2.0d) + this.scrollOffset);
        Paint.FontMetricsInt metricsInt = this.paintSelected.getFontMetricsInt();
        float baseline = (float) (y - ((metricsInt.bottom / 2.0d) + (metricsInt.top / 2.0d)));
        float center = this.viewHeight / 2;
        float _y = center - (this.textHeight / 2.0f);
        canvas.drawLine(0.0f, _y - 45.0f, this.viewWidth, _y - 45.0f, this.paintLine);
        canvas.drawText(this.items.get(this.selectedIndex), x, baseline, this.paintSelected);
        float _y2 = center + (this.textHeight / 2.0f);
        canvas.drawLine(0.0f, _y2 + 45.0f, this.viewWidth, _y2 + 45.0f, this.paintLine);
        // Every item is drawn, not just the visible ones; distant items get scale 0 and are drawn
        // at minimum size and alpha, possibly outside the view.
        for (int i = 1; this.selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; this.selectedIndex + i < this.items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * Selects the first item equal to the argument; without a match nothing changes.
     */
    public void setSelected(String selected) {
        int i = 0;
        while (i < this.items.size()) {
            if (this.items.get(i).equals(selected)) {
                setSelected(i);
                return;
            }
            i++;
        }
    }

    /**
     * d is the item's distance from the centre. Example: the item just above (offsetItem 1,
     * direction -1) with offset 30 gives d = 140 - 30 = 110 and is drawn 110 px above the centre.
     * In a 400 px view, 110 exceeds the 100 px fade distance, so it gets minimum size and alpha.
     */
    public final void drawItem(Canvas canvas, int offsetItem, int direction) {
        float itemHeight = this.minTextSize * 3.5f;
        float d = (offsetItem * itemHeight) + (this.scrollOffset * direction);
        float scale = computeScale(this.viewHeight / 4.0f, d);
        this.paintNormal.setTextSize(((this.maxTextSize - this.minTextSize) * scale) + this.minTextSize);
        this.paintNormal.setAlpha((int) (((this.maxAlpha - this.minAlpha) * scale) + this.minAlpha));
        float y = (float) ((this.viewHeight / 2.0d) + (direction * d));
        Paint.FontMetricsInt metricsInt = this.paintNormal.getFontMetricsInt();
        canvas.drawText(this.items.get(this.selectedIndex + (offsetItem * direction)), (float) (this.viewWidth / 2.0d), (float) (y - ((metricsInt.bottom / 2.0d) + (metricsInt.top / 2.0d))), this.paintNormal);
    }

    // 1 at the centre, falling off quadratically to 0 at maxY
    public final float computeScale(float maxY, float y) {
        // Example: y 50 with maxY 100 gives 1 - 0.25 = 0.75; a distance beyond maxY would go
        // negative and is clamped to 0.
        float scale = (float) (1.0d - Math.pow(y / maxY, 2.0d));
        return scale < 0.0f ? 0.0f : scale;
    }

    /**
     * Stops any snap in progress but keeps the current offset, so a new drag continues from where
     * the wheel is.
     */
    public final void onTouchDown(MotionEvent event) {
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        this.lastTouchY = event.getY();
    }

    public final void startSmoothScroll() {
        // A release with no movement only clears the offset; no task runs and no selection is
        // reported.
        if (Math.abs(this.scrollOffset) < 1.0E-4d) {
            this.scrollOffset = 0.0f;
            return;
        }
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        this.scrollTask = new ScrollTask(this.handler);
        if (this.timer == null) {
            this.timer = new Timer();
        }
        // Runs immediately and then every 10 ms until the handler cancels the task on reaching
        // zero.
        this.timer.schedule(this.scrollTask, 0L, 10L);
    }

    /**
     * Runs on the Timer thread and only sends an empty message; all state changes happen in the
     * handler on the thread that built the view.
     */
    public static class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override // java.util.TimerTask, java.lang.Runnable
        public void run() {
            this.handler.sendMessage(this.handler.obtainMessage());
        }
    }

    /**
     * Called with the selected string once a snap finishes.
     */
    public interface OnSelectListener {
        void onSelect(String str);
    }
}
