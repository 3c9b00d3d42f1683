/*
 * Holds a calendar day as three public ints and formats it as a zero-padded date string. The
 * no-argument constructor fills the date from CalendarUtils; the other stores the given values.
 * The formatting methods read the fields at call time, so changes through setDay or direct field
 * writes appear in later strings.
 */
package com.elterel.sheducloud.bean;

import com.elterel.sheducloud.util.CalendarUtils;

/**
 * A calendar day. month is 1-based (January is 1), as CalendarUtils compares it.
 */
public class CustomDate {

    public int year;
    public int month;
    public int day;

    /**
     * Today.
     */
    public CustomDate() {
        this.year = CalendarUtils.getCurrentYear();
        this.month = CalendarUtils.getCurrentMonth();
        this.day = CalendarUtils.getCurrentDayOfMonth();
    }

    /**
     * Values are stored exactly as given, without range checks or normalisation.
     */
    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * The month padded to two digits: 3 becomes "03".
     */
    public String getMonthStr() {
        return month < 10 ? "0" + month : month + "";
    }

    /**
     * "yyyy-MM-dd", such as "2016-03-05".
     */
    public String toEditString() {
        // The day is padded the same way as the month: 5 becomes "05", while 12 stays "12".
        return year + "-" + getMonthStr() + "-" + (day < 10 ? "0" + day : day + "");
    }

    /**
     * Delegates to toEditString, so string concatenation and logging show the yyyy-MM-dd form.
     */
    @Override
    public String toString() {
        return toEditString();
    }
}
