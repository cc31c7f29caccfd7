// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.DatePicker): year / month (/ day) columns limited to
// the range start..end; submit reports the chosen date as strings ("2019", "05", "09").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Keeps the selected year, month and day clamped to the start..end range: the range and selection
 * setters and each year or month wheel turn call fill, which clamps the selection and, once
 * makeCenterView has built the columns, reloads each column with zero-padded numbers from its
 * lower to its upper bound; onSubmit hands the selection to the listener type that matches the
 * mode. With range 2019-05-09..2020-12-31 and year 2019, the month column runs 05..12 and May's
 * days run 09..31.
 */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    /** Common type of the date listeners. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2020, endMonth = 12, endDay = 31;
    private int year, month, day;
    private boolean resetWhileWheel = true;
    private OnDatePickListener onDatePickListener;
    private WheelView yearView, monthView, dayView;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /** mode: YEAR_MONTH_DAY or YEAR_MONTH. */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        fill();
    }

    /** (year, month) */
    public void setRangeStart(int startYear, int startMonth) {
        setRangeStart(startYear, startMonth, 1);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        fill();
    }

    /** (year, month) */
    public void setRangeEnd(int endYear, int endMonth) {
        setRangeEnd(endYear, endMonth, 31);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        fill();
    }

    /** (year, month) */
    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, day);
    }

    /** true: turning the year (month) column goes back to the first month (day); false: keeps it where possible. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    /** An OnYearMonthPickListener (YEAR_MONTH) or an OnYearMonthDayPickListener (YEAR_MONTH_DAY). */
    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        yearView = addColumn(row, "year", "", yearLabel);
        monthView = addColumn(row, "month", "", monthLabel);
        if (mode == YEAR_MONTH_DAY) dayView = addColumn(row, "day", "", dayLabel);
        yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                year = startYear + index;
                if (resetWhileWheel) month = day = 0;
                fill();
            }
        });
        monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                month = minMonth() + index;
                if (resetWhileWheel) day = 0;
                fill();
            }
        });
        if (dayView != null) {
            dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    day = minDay() + index;
                }
            });
        }
        fill();
        return row;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        int max = daysIn(year, month);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    /** Brings the selection inside the range, then refills the columns. */
    private void fill() {
        if (endYear < startYear) endYear = startYear;
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(minMonth(), Math.min(maxMonth(), month));
        day = Math.max(minDay(), Math.min(maxDay(), day));
        if (yearView == null) return;
        yearView.setItems(numbers(startYear, endYear), year - startYear);
        monthView.setItems(numbers(minMonth(), maxMonth()), month - minMonth());
        if (dayView != null) dayView.setItems(numbers(minDay(), maxDay()), day - minDay());
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(fillZero(i));
        return list;
    }

    private static String fillZero(int n) {
        return String.format(Locale.US, "%02d", n);
    }

    @Override
    public void onSubmit() {
        String y = String.valueOf(year), m = fillZero(month), d = fillZero(day);
        if (onDatePickListener instanceof OnYearMonthPickListener && mode == YEAR_MONTH) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(y, m);
        } else if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(y, m, d);
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(y, m);
        }
    }
}
