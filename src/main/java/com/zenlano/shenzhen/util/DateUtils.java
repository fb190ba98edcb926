/*
 * Date helpers built on Calendar and SimpleDateFormat. They count calendar days between two dates,
 * format the current time shifted by a stored offset, and parse, format and convert date strings.
 * toChineseDate adds year, month and day characters to the output of convertDateFormat. The only
 * shared state is timeOffset, which is read by nowWithOffset. Patterns default to yyyy-MM-dd
 * HH:mm:ss when null.
 */
package com.zenlano.shenzhen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 提供一组处理日期有关的工具方法
 *
 */
public final class DateUtils {
	/**
	 * 当前时间距离当前系统时间的一个差值，用毫秒表示
	 */
	static private long timeOffset = 0;
	
	/**
	 * Both dates are moved to local midnight before subtracting, so 23:50 on one day and 00:10 on
	 * the next count as 1 day. The result is negative when bdate is earlier than smdate.
	 */
	static public int daysBetween(Date smdate,Date bdate){
		Calendar caltoday=Calendar.getInstance();
		caltoday.setTime(smdate);
		caltoday.set(Calendar.HOUR_OF_DAY, 0);
		caltoday.set(Calendar.MINUTE, 0);
		caltoday.set(Calendar.SECOND, 0);
		caltoday.set(Calendar.MILLISECOND, 0);
        
        Calendar calday=Calendar.getInstance();
        calday.setTime(bdate);    
        calday.set(Calendar.HOUR_OF_DAY, 0);
        calday.set(Calendar.MINUTE, 0);
        calday.set(Calendar.SECOND, 0);
        calday.set(Calendar.MILLISECOND, 0);
        
        long time1=calday.getTime().getTime();  
        long time2=caltoday.getTime().getTime(); 
        
        // 86,400,000 ms per day; rounding absorbs an hour gained or lost across a daylight-saving change.
        long between_days=Math.round((time1-time2)/(double)(1000*3600*24));
        // Narrowing to int is lossless for any realistic day count.
        int temp = (int) between_days;
        return temp;
	}
	
	/**
	 * 获取当前时间（如果程序需要做时间校正，那么可以通过 time offset 获取当前时间）
	 */
	static public String nowWithOffset() {
		Calendar calendar = Calendar.getInstance();
		// The cast to int limits the usable offset to about plus or minus 24.8 days (2,147,483,647
		// ms).
		calendar.add(Calendar.MILLISECOND, (int)timeOffset);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// SimpleDateFormat accepts the millisecond count as a Number and formats it as a date.
		return format.format(calendar.getTimeInMillis());
	}
	
	/**
	 * 将一个时间文本从一种时间格式转换到另一个时间格式
	 * @param srcDateFormat 时间字符串的模式如：yyyy-mm-dd，默认为yyyy-MM-dd HH:mm:ss
	 * @param targetDataFormat 转换目标时间模式如：yyyy年mm月dd日，不能为null
	 */
	static public String convertDateFormat(String dateString, String srcDateFormat, String targetDataFormat) {
		if (srcDateFormat == null) srcDateFormat = "yyyy-MM-dd HH:mm:ss";
		String resultDate = null;
		try {
			SimpleDateFormat sourceFormat = new SimpleDateFormat(srcDateFormat);
			Date d = sourceFormat.parse(dateString);
			SimpleDateFormat destFormat = new SimpleDateFormat(targetDataFormat);
			resultDate = destFormat.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A dateString that does not match srcDateFormat gives null.
		return resultDate;
	}
	
	/**
	 * @param format 日期格式字符串，如：yyyy-mm-dd，默认为yyyy-MM-dd HH:mm:ss
	 */
	static public String formatDate(Date date, String format) {
		if (format == null) format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat dataFormat = new SimpleDateFormat(format);
		return dataFormat.format(date);
	}
	
	/**
	 * 将一个形式如：yyyy-mm-dd 的字符串转换成日期对象
	 * @param format 时间字符串的模式如：yyyy-mm-dd，默认为yyyy-MM-dd HH:mm:ss
	 */
	static public Date parseDate(String dateString, String format) {
		if (format == null) format = "yyyy-MM-dd HH:mm:ss";
		try {
			SimpleDateFormat dataFormat = new SimpleDateFormat(format);
			return dataFormat.parse(dateString);
		} catch (ParseException e) {
			// Unparseable text gives null instead of throwing.
			return null;
		}
	}
	
	/**
	 * 将一个 yyyy-mm-dd 格式的文本转换成中文日期格式
	 * @param srcDateFormat 时间字符串的模式如：yyyy-mm-dd，默认为yyyy-MM-dd HH:mm:ss
	 * @param targetDataFormat 转换目标时间模式如：yyyy-MM-dd，不能为null
	 */
	static public String toChineseDate(String dateString, String srcDateFormat, String targetDataFormat) {
		// The target pattern decides how the text splits. yyyy-MM-dd gives three parts (year,
		// month, day) and MM-dd gives two (month, day).
		dateString = convertDateFormat(dateString, srcDateFormat, targetDataFormat);
		// Text that does not match the source pattern has no parts.
		String[] items = dateString == null ? new String[0] : dateString.split("-", 3);
		StringBuffer chineseDate = new StringBuffer();
		int length = items.length;
		// Any other number of parts, including zero, gives an empty string.
		if (length == 3) {
			chineseDate.append(items[0] + "年");
			chineseDate.append(items[1] + "月");
			chineseDate.append(items[2] + "日");
		}
		else if (length == 2) {
			chineseDate.append(items[0] + "月");
			chineseDate.append(items[1] + "日");
		}
		return chineseDate.toString();
	}
}
