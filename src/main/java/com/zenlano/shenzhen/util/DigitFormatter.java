/*
 * Formats an integer with at least two digits and no grouping separators in the default locale: 7
 * gives "07", 12345 gives "12345".
 */
package com.zenlano.shenzhen.util;

import java.text.NumberFormat;

/**
 * 格式化工具类
 * 
 */
public final class DigitFormatter {

	/**
	 * 将指定的数字的整数位格式化成至少2位数
	 * 
	 * @param digit
	 *            整数
	 */
	public static String formatTwoDigits(int digit) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		nf.setGroupingUsed(false);
		return nf.format(digit);
	}

}
