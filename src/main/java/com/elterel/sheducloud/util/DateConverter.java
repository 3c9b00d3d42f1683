package com.elterel.sheducloud.util;

import java.text.SimpleDateFormat;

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
			// Any parse failure, including a date not matching oldFormat, returns the date as given.
			newDate = date;
		}
		return newDate;
	}
}
