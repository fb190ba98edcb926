/*
 * Maps a Calendar's day of week to its Chinese name, from 星期日 for Sunday to 星期六 for Saturday.
 */
package com.zenlano.shenzhen.util;

import java.util.Calendar;

/**
 * 将一个日期对象转换为中文星期形式的一个文本
 *
 */
public final class WeekdayFormatter {
	static public String getChineseWeekday(Calendar calendar) {
		// DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY). Each value has its own case.
		int weekday = calendar.get(Calendar.DAY_OF_WEEK);
		String weekdayString = "";
		switch (weekday) {
			case Calendar.SUNDAY: weekdayString = "星期日";
				break;
			case Calendar.MONDAY: weekdayString = "星期一";
				break;
			case Calendar.TUESDAY: weekdayString = "星期二";
				break;
			case Calendar.WEDNESDAY: weekdayString = "星期三";
				break;
			case Calendar.THURSDAY: weekdayString = "星期四";
				break;
			case Calendar.FRIDAY: weekdayString = "星期五";
				break;
			case Calendar.SATURDAY: weekdayString = "星期六";
				break;
		}
		// A value outside the seven cases leaves the result as an empty string.
		return weekdayString;
	}
}
