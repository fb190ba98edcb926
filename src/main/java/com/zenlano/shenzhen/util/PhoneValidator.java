/*
 * Checks that a string is 11 digits: a 1, then a digit from 3 to 8, then nine more digits.
 */
package com.zenlano.shenzhen.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对手机号进行验证
 *
 */
public final class PhoneValidator {
	public static boolean isValidPhone(String phone) {
		String expr = "^[1][3-8]\\d{9}$";
		Pattern p = Pattern.compile(expr);
		// matches requires the whole string to fit the pattern.
		Matcher m = p.matcher(phone);
		return m.matches();
	}
}
