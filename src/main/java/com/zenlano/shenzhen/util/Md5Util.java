/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, two per byte, high half first.
 */
package com.zenlano.shenzhen.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具类
 * 
 */
public final class Md5Util {

	private static String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static String md5(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(str.getBytes("utf-8"), 0, str.getBytes("utf-8").length);
			byte[] md5 = md.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < md5.length; i++) {
				// Java bytes are signed, so adding 256 to a negative value maps it into 0 to 255.
				// For example, 0x3c is 60, which splits into 3 and 12 and gives "3c", while -1
				// becomes 255 and gives "ff".
				int m = md5[i];
				if (m < 0) {
					m = m + 256;
				}
				int first = m / 16;
				int last = m % 16;
				sb.append(hexDigits[first] + hexDigits[last]);
			}
			return sb.toString();

	}
}
