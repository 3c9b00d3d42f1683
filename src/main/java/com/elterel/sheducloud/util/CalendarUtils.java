/*
 * Date helpers for a month calendar: current date parts from a fresh Calendar, leap-year-aware
 * month lengths, the weekday offset of a month's first day, and Chinese weekday labels. Months
 * passed in and returned are 1-based, while java.util.Calendar uses 0-based months, so each method
 * adds or subtracts one at that boundary. CustomDate values are compared field by field against
 * today's date.
 */
package com.elterel.sheducloud.util;

import android.annotation.SuppressLint;

import com.elterel.sheducloud.bean.CustomDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
    /**
     * Index 0 is Sunday, which matches the 0-based weekday values returned by
     * getFirstWeekdayOfMonth and getDayOfWeek.
     */
    public static String[] weekNames = new String[] { "周日", "周一", "周二", "周三",
            "周四", "周五", "周六" };

    public static int getCurrentYear()
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        return year;
    }

    public static int getCurrentMonth()
    {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding one gives 1 for January.
        int month = c.get(Calendar.MONTH) + 1;
        return month;
    }

    public static int getCurrentDayOfMonth()
    {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    public static int getCurrentWeekday()
    {
        Calendar c = Calendar.getInstance();
        // Returns Calendar's own numbering, 1 for Sunday through 7 for Saturday, not the 0-based
        // offset used elsewhere in this class.
        int week = c.get(Calendar.DAY_OF_WEEK);
        return week;
    }

    public static String formatDate(long time){
        // Formats in the default time zone, so the same epoch milliseconds can give different
        // dates in different zones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time));
    }

    public static String getCurrentMonthPadded()
    {
        String month = "";
        Calendar c = Calendar.getInstance();
        int mon = c.get(Calendar.MONTH) + 1;
        // Pads single-digit months, so 3 becomes "03" while 11 stays "11".
        if (mon < 10)
            month = "0" + mon;
        else {
            month = mon + "";
        }
        return month;
    }

    public static String formatDateWithWeekday(CustomDate date){

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // Round-trips the CustomDate through its toEditString text. If that text does not
            // parse as yyyy-MM-dd, the Calendar keeps the current time and today's weekday label
            // is returned.
            c.setTime(format.parse(date.toEditString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatWeekdayDate(c);
    }

    /**
     * Joins year, month and day without zero padding, so month 3 and day 5 render as "-3-5", then
     * adds a full-width comma and 周 plus a weekday character. Case 1 is Sunday, following
     * DAY_OF_WEEK numbering.
     */
    private static String formatWeekdayDate(Calendar mCalendar) {
        String date ="",weekday="周";
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH)+1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        switch (mCalendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekday = weekday+"日";
                break;
            case 2:
                weekday = weekday+"一";
                break;
            case 3:
                weekday = weekday+"二";
                break;
            case 4:
                weekday = weekday+"三";
                break;
            case 5:
                weekday = weekday+"四";
                break;
            case 6:
                weekday = weekday+"五";
                break;
            case 7:
                weekday = weekday+"六";
                break;
        }
        date =year + "-"+month+"-"+day+"，"+weekday;
        return date;
    }

    public static boolean isToday(CustomDate date) {
        return date.year == getCurrentYear() && date.month == getCurrentMonth()
                && date.day == getCurrentDayOfMonth();
    }

    /**
     * Any month above 12 is treated as January of the next year and any below 1 as December of the
     * previous year, which keeps the array index below in range.
     */
    public static int getDaysInMonth(int year, int month)
    {
        if (month > 12) {
            month = 1;
            year += 1;
        }
        else if (month < 1) {
            month = 12;
            year -= 1;
        }
        int[] arr = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

        int days = 0;

        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. The year 2000
        // gives February 29 days and 1900 gives 28.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            arr[1] = 29;
        }

        try {
            days = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }

        return days;
    }

    public static int getFirstWeekdayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.setTime(getFirstDayOfMonth(year, month));
        // Subtracting one turns DAY_OF_WEEK into a Sunday-based offset from 0 for Sunday to 6 for
        // Saturday.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;

        if (week < 0) {
            week = 0;
        }

        return week;
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getFirstDayOfMonth(int year, int month)
    {
        Date date = null;

        // Zero-pads the month so the string matches yyyy-MM-dd, so month 7 gives "-07-01". The
        // result is midnight of that day in the default time zone, or null if parsing fails.
        String mon = month > 9 ? month + "" : "0" + month;
        String s = year + "-" + mon + "-01";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = f.parse(s);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }

        return date;
    }

    public static int getDayOfWeek(int year, int month,int day)
    {
        Calendar cal = Calendar.getInstance();
        // set takes a 0-based month and keeps the current time of day. The default lenient
        // Calendar rolls over out-of-range days, so day 32 of January counts as February 1.
        cal.set(year, month-1, day);

        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }
        return week;
    }

    public static boolean isInCurrentMonth(CustomDate date)
    {
        return date.year == getCurrentYear()
                && date.month == getCurrentMonth();
    }
    /**
     * 获取今天之后的下一个周日（今天为周日时返回七天后的日期）
     */
    public static CustomDate getNextSunday(){
        Calendar calendar = java.util.Calendar.getInstance();
        // The offset is 8 minus DAY_OF_WEEK. Sunday (1) gives 7 and Saturday (7) gives 1, so the
        // result always falls after today.
        int sundayOffset = 7 - getCurrentWeekday() + 1;
        calendar.add(java.util.Calendar.DATE, sundayOffset);
        // Converts back to the 1-based month that CustomDate uses.
        return new CustomDate(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1, calendar
                .get(java.util.Calendar.DATE) );

    }
}
