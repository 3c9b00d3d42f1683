package com.elterel.sheducloud.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter {

	/**
	 * date日期字符串进行格式转换，将oldFormat格式转换为newFormat格式
	 */
	public static String convertDateFormat(String oldFormat, String newFormat,
			String date) {
		SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldFormat);
		SimpleDateFormat newDateFormat = new SimpleDateFormat(newFormat);
		String newDate;
		try {
			newDate = newDateFormat.format(oldDateFormat.parse(date));
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse failure, including a date not matching oldFormat, returns the current time
			// in Date.toString() form, not in newFormat.
			newDate = new Date().toString();
		}
		return newDate;
	}
}
