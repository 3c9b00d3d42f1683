/*
 * Formats epoch milliseconds as a timestamp with seconds, and converts date strings between two
 * SimpleDateFormat patterns. If the conversion fails, the input string is returned unchanged.
 */
package com.elterel.sheducloud.util;

import java.text.SimpleDateFormat;

public class DateFormatUtils {


    /**
     * 将日期转化为设置的格式字符串
     */
    public static String formatTimestamp(Long timestamp) {
        // format(Object) accepts a Number as epoch milliseconds, so the boxed Long works here. A
        // null timestamp throws IllegalArgumentException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp);
    }

    /**
     * date日期字符串进行格式转换，将oldFormat格式转换为newFormat格式
     */
    public static String reformatDate(String oldFormat, String newFormat, String date) {
        SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldFormat);
        SimpleDateFormat newDateFormat = new SimpleDateFormat(newFormat);
        String newDate;
        try {
            newDate = newDateFormat.format(oldDateFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure this returns the date as given.
            newDate = date;
        }
        return newDate;
    }

}
