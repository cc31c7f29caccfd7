package com.quavalio.b.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parts and formats. Months are 1-based (January = 1). All values use the device time zone.
 */
public class TimeUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getNextYear() {
        return tomorrow().get(Calendar.YEAR);
    }

    public static int getNextMonth() {
        return tomorrow().get(Calendar.MONTH) + 1;
    }

    public static int getNextDay() {
        return tomorrow().get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(Date date) {
        return calendarOf(date).get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        return calendarOf(date).get(Calendar.MONTH) + 1;
    }

    /** Year of the date; a null date means now. */
    public static int getFormatYear(Date date) {
        return getYear(date);
    }

    /** Month (1-12) of the date; a null date means now. */
    public static int getFormatMonth(Date date) {
        return getMonth(date);
    }

    /** Day of month of the date; a null date means now. */
    public static int getFormatDay(Date date) {
        return calendarOf(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds of today at the given hour, minute and second.
     */
    public static long getTimeStampOfDay(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Milliseconds of this time of day, tomorrow.
     */
    public static long getTimeStampOfNextDay() {
        return tomorrow().getTimeInMillis();
    }

    /**
     * The timestamp as "yyyy-MM-dd".
     */
    public static String getFormatDate(long timeStamp) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(new Date(timeStamp));
    }

    /**
     * Parses "yyyy-MM-dd" (anything after the date is ignored). Null or unparsable text gives null.
     */
    public static Date toDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar tomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }
}
