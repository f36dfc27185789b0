/*
 * Shows a full-width dialog pinned to the bottom of the screen, with year, month and day wheels
 * that keep the choice inside the range between two "yyyy-MM-dd HH:mm" strings passed to the
 * constructor. showForDate shows the dialog, which binds the wheels in onCreate, and then runs
 * initDateFields, buildPickerData, bindPickerListeners and applyDate in that order. These methods
 * share selectedCalendar and the three label lists. Wheel listeners write the picked value into
 * selectedCalendar and rebuild the wheels below it, so the first and last months and days stop at
 * the range ends. Confirm passes the selection, formatted as "yyyy-MM-dd", to the listener and
 * then dismisses.
 */
package com.brivivia.android.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * *底部选择日期对话框*
 */
public class DateSelectDialog extends Dialog {

    /**
     * Receives the chosen date on confirm. It is assigned only when both constructor times are
     * valid; otherwise it stays null and confirm only dismisses.
     */
    public OnDateSelectListener listener;

    /**
     * The wheel and button fields are filled by ButterKnife.bind in onCreate, so they are null
     * until the dialog has been shown once.
     */
    @BindView(R.id.year_pv)
    public PickerView year_pv;
    @BindView(R.id.month_pv)
    public PickerView month_pv;
    @BindView(R.id.day_pv)
    public PickerView day_pv;
    @BindView(R.id.app_tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.app_tv_cancel)
    public TextView mTvCancel;

    /**
     * Created on the first resetItemLists call and reused after that. Each add appends the unit
     * suffix, so an entry reads like "05月".
     */
    public ArrayList<String> yearItems, monthItems, dayItems;

    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * The working selection. It starts at the range start, every wheel listener and applyDate
     * change it, and getSelectedDate reads it.
     */
    public Calendar selectedCalendar;

    /**
     * Filled by initDateFields. Months here are 1-based (January is 1), unlike Calendar.MONTH.
     */
    public int startYear, startMonth, startDay;
    public int endYear, endMonth, endDay;

    /**
     * Each flag is true when a field differs. sameYear is true when the years differ. sameMonth is
     * true when the years match but the months differ. sameDay is true when the days differ and
     * sameMonth is false.
     */
    public boolean sameYear, sameMonth, sameDay;


    public DateSelectDialog(Activity context, OnDateSelectListener listener,
                            String startTime, String endTime) {

        this(context, R.style.PpxAppTheme_Dialog, listener, startTime, endTime);


    }

    public DateSelectDialog(Activity context, int themeResId, OnDateSelectListener listener,
                            String startTime, String endTime) {

        super(context, themeResId);


        this.setCanceledOnTouchOutside(true);

        this.setContentView(R.layout.app_dialog_date_picker);

        // Sets the window to the full screen width and to content height, attached to the bottom
        // edge.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        params.width = metrics.widthPixels;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        this.getWindow().setAttributes(params);

        // On invalid input the calendars and the listener stay null, and showForDate's null check
        // then does nothing.
        if (AppUtils.isValidDate(startTime, "yyyy-MM-dd HH:mm") && AppUtils.isValidDate(endTime, "yyyy-MM-dd HH:mm")) {
            this.listener = listener;

            selectedCalendar = Calendar.getInstance();
            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            // If parsing still fails, the stack trace is printed and the calendars keep the
            // current time from Calendar.getInstance.
            try {
                startCalendar.setTime(format.parse(startTime));
                endCalendar.setTime(format.parse(endTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            this.dismiss();
        }
    }

    public final void resetItemLists() {
        if (yearItems == null) {
            yearItems = new ArrayList<String>() {
                @Override
                public boolean add(String s) {
                    // Only add(String) is overridden to append the suffix. The listeners strip the
                    // suffix again with replace before parsing.
                    return super.add(s + "年");
                }
            };
        }

        if (monthItems == null) {
            monthItems = new ArrayList<String>() {
                @Override
                public boolean add(String s) {
                    return super.add(s + "月");
                }
            };
        }

        if (dayItems == null) {
            dayItems = new ArrayList<String>() {
                @Override
                public boolean add(String s) {
                    return super.add(s + "日");
                }
            };
        }

        // Clearing rather than replacing keeps the same list objects that were already handed to
        // the wheels.
        yearItems.clear();
        monthItems.clear();
        dayItems.clear();
    }

    public final void initDateFields() {
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Example: start in month 11 on day 5 and end a year later in month 2 on day 10. sameYear
        // is true and sameMonth is false. sameDay is also true, because 5 differs from 10 and
        // sameMonth is false. buildPickerData tests sameYear first, so the multi-year branch is
        // used.
        sameYear = (startYear != endYear);
        sameMonth = !sameYear && (startMonth != endMonth);
        sameDay = !sameMonth && (startDay != endDay);

        // The selection starts at the range start, which matches index 0 of every wheel after
        // applyPickerData.
        selectedCalendar.setTime(startCalendar.getTime());
    }

    /**
     * Each branch lists only the values reachable from the start date. For example, a multi-year
     * range starting on day 5 of month 11, in a 30-day month, gives months 11..12 and days 05..30.
     * When start and end fall on the same day, all flags are false and the lists stay empty.
     */
    public final void buildPickerData() {
        resetItemLists();

        if (sameYear) {
            // 多个年份
            for (int i = startYear; i <= endYear; i++) {
                yearItems.add(String.valueOf(i));
            }
            // Months run to 12 because the first selection sits in startYear, not endYear.
            for (int i = startMonth; i <= 12; i++) {
                monthItems.add(formatTwoDigits(i));
            }
            // Days end at the start month's last day. getActualMaximum on startCalendar accounts
            // for month length and leap years.
            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayItems.add(formatTwoDigits(i));
            }
        } else if (sameMonth) {
            // 同一年，多个月份
            yearItems.add(String.valueOf(startYear));
            for (int i = startMonth; i <= endMonth; i++) {
                monthItems.add(formatTwoDigits(i));
            }
            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayItems.add(formatTwoDigits(i));
            }
        } else if (sameDay) {
            // 同一年同一月，多天
            yearItems.add(String.valueOf(startYear));
            monthItems.add(formatTwoDigits(startMonth));
            for (int i = startDay; i <= endDay; i++) {
                dayItems.add(formatTwoDigits(i));
            }
        }

        applyPickerData();
    }

    public final void applyPickerData() {
        year_pv.setData(yearItems);
        month_pv.setData(monthItems);
        day_pv.setData(dayItems);

        // Index 0 of each wheel is the start date, which agrees with selectedCalendar as set in
        // initDateFields.
        year_pv.setSelected(0);
        month_pv.setSelected(0);
        day_pv.setSelected(0);

        updateScrollState();
    }

    public final void bindPickerListeners() {
        year_pv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String s) {
                // The day is saved and then set to 1 before the year changes. Without this, a day
                // such as 29 in February could roll the calendar into the next month. refreshDays
                // clamps the saved day back afterwards.
                int currDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                selectedCalendar.set(Calendar.YEAR, Integer.parseInt(s.replace("年", "")));

                // Months are rebuilt first, because refreshDays reads the month that refreshMonths
                // may have changed.
                refreshMonths();
                refreshDays(currDay);
                updateScrollState();
            }
        });

        month_pv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String s) {
                // Uses the same day-to-1 guard as the year listener, so changing the month cannot
                // overflow into the following month.
                int currDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                selectedCalendar.set(Calendar.MONTH, Integer.parseInt(s.replace("月", "")) - 1);

                refreshDays(currDay);
                updateScrollState();
            }
        });

        day_pv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Only the day changes here, so the year and month lists stay as they are.
                selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text.replace("日", "")));
            }
        });
    }

    /**
     * Rebuilds the day list for the selected year and month. It lists from startDay in the start
     * month, up to endDay in the end month, and the whole month otherwise. It then brings currDay
     * back inside that list.
     */
    public final void refreshDays(int currDay) {
        dayItems.clear();

        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        // The start month is tested first, so when start and end share a month, only startDay
        // through the month's last day is listed.
        if (year == startYear && month == startMonth) {
            for (int i = startDay; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayItems.add(formatTwoDigits(i));
            }
        } else if (year == endYear && month == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                dayItems.add(formatTwoDigits(i));
            }
        } else {
            for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayItems.add(formatTwoDigits(i));
            }
        }

        day_pv.setData(dayItems);

        // Clamps the old day to the listed days, so day 31 moved into a 30-day month becomes 30.
        int firstDay = Integer.parseInt(dayItems.get(0).replace("日", ""));
        // Example: with startDay 20 and currDay 5, firstDay is 20, the min gives 5, the max gives
        // 20, and the wheel selects index 0.
        currDay = Math.max(firstDay, Math.min(currDay, firstDay + dayItems.size() - 1));

        selectedCalendar.set(Calendar.DAY_OF_MONTH, currDay);
        day_pv.setSelected(currDay - firstDay);
    }

    /**
     * Rebuilds the month list for the selected year: startMonth..12 in the start year, 1..endMonth
     * in the end year, and 1..12 in between. It then clamps the calendar month into that list, so
     * it must run after the year has been set.
     */
    public final void refreshMonths() {
        monthItems.clear();

        int year = selectedCalendar.get(Calendar.YEAR);
        if (year == startYear) {
            for (int i = startMonth; i <= 12; i++) {
                monthItems.add(formatTwoDigits(i));
            }
        } else if (year == endYear) {
            for (int i = 1; i <= endMonth; i++) {
                monthItems.add(formatTwoDigits(i));
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthItems.add(formatTwoDigits(i));
            }
        }

        month_pv.setData(monthItems);

        int maxIndex = monthItems.size() - 1;
        // The month's offset from the first entry is used as a list index, clamped to the list. Example: MONTH
        // 10 with list 01..05 gives index 4, so the calendar is set to May.
        int firstMonth = Integer.parseInt(monthItems.get(0).replace("月", ""));
        int selectedIndex = Math.max(0, Math.min(selectedCalendar.get(Calendar.MONTH) + 1 - firstMonth, maxIndex));

        // The calendar month is taken from the chosen list entry, so the calendar always matches
        // the month the wheel shows.
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(monthItems.get(selectedIndex).replace("月", "")) - 1);
        month_pv.setSelected(selectedIndex);
    }

    public final String formatTwoDigits(int value) {
        // Pads single digits: 7 gives "07", while 12 stays "12".
        return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    public final void updateScrollState() {
        // A wheel with one entry or none is locked against scrolling.
        year_pv.setCanScroll(yearItems.size() > 1);
        month_pv.setCanScroll(monthItems.size() > 1);
        day_pv.setCanScroll(dayItems.size() > 1);
    }

    public final String getSelectedDate() {
        // Only the date part is returned, so the hour and minute in selectedCalendar are dropped.
        return new SimpleDateFormat("yyyy-MM-dd").format(selectedCalendar.getTime());
    }

    public final void animatePulse(View view) {
        PropertyValuesHolder digit1 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder digit2 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder digit3 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);

        // Fades the view out and back in while scaling it to 130% and back, over 200 ms.
        ObjectAnimator.ofPropertyValuesHolder(view, digit1, digit2, digit3).setDuration(200).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist from setContentView in the constructor. Binding here fills the wheel and
        // button fields and wires the clicks to onClick.
        ButterKnife.bind(this);
    }

    /**
     * 显示指定日期的对话框
     */
    public void showForDate(String date) {
        // Needs a valid constructor range and a "yyyy-MM-dd" date; otherwise nothing is shown.
        if (startCalendar != null && endCalendar != null && AppUtils.isValidDate(date, "yyyy-MM-dd")) {
            // show() has to come first. On its first call it runs onCreate, which binds the wheel
            // fields used below.
            this.show();

            year_pv.setIsLoop(false);
            month_pv.setIsLoop(false);
            day_pv.setIsLoop(false);

            // If start is not before end, the dialog appears but its wheels are never filled.
            if (startCalendar.getTime().getTime() < endCalendar.getTime().getTime()) {
                initDateFields();
                buildPickerData();
                // Listeners are attached again on every call and replace the earlier ones.
                bindPickerListeners();
                applyDate(date);
            }
        }
    }

    /**
     * Moves the wheels and selectedCalendar to setDate, reading the part before any space as
     * year-month-day. The month and day lists follow the same range rules as refreshMonths and
     * refreshDays. The calendar takes the parsed numbers directly, without clamping them to the
     * range.
     */
    public void applyDate(String setDate) {
        String[] set = setDate.split(" ")[0].split("-");
        year_pv.setSelected(set[0] + "年");
        // 先置为1日，避免切换年月时日期溢出到下个月
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.YEAR, Integer.parseInt(set[0]));

        monthItems.clear();
        int currYear = selectedCalendar.get(Calendar.YEAR);
        if (currYear == startYear) {
            for (int i = startMonth; i <= 12; i++) {
                monthItems.add(formatTwoDigits(i));
            }
        } else if (currYear == endYear) {
            for (int i = 1; i <= endMonth; i++) {
                monthItems.add(formatTwoDigits(i));
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthItems.add(formatTwoDigits(i));
            }
        }
        // The month is set before the day list is built, because getActualMaximum reads the
        // current month.
        month_pv.setData(monthItems);
        month_pv.setSelected(set[1] + "月");
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(set[1]) - 1);
        animatePulse(month_pv);

        dayItems.clear();
        int currMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        if (currYear == startYear && currMonth == startMonth) {
            for (int i = startDay; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayItems.add(formatTwoDigits(i));
            }
        } else if (currYear == endYear && currMonth == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                dayItems.add(formatTwoDigits(i));
            }
        } else {
            for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayItems.add(formatTwoDigits(i));
            }
        }

        day_pv.setData(dayItems);
        day_pv.setSelected(set[2] + "日");
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(set[2]));
        animatePulse(day_pv);

        updateScrollState();
    }

    /**
     * Confirm reports the current selection and then dismisses; cancel only dismisses.
     */
    @OnClick({R.id.app_tv_confirm, R.id.app_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_tv_confirm:

                if (listener != null) {
                    listener.onDateSelected(getSelectedDate());
                }

                this.dismiss();

                break;

            case R.id.app_tv_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * *时间选择回调接口*
     */
    public interface OnDateSelectListener {
        /**
         * The date arrives as "yyyy-MM-dd", with no time part.
         */
        void onDateSelected(String date);
    }

}
