package com.jalbemex.frm.common;

public final class ObjectUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * 楼层号: the digits of a floor name such as "3F" or "F3", negative for a basement ("B1" gives
	 * -1); 0 when there are none.
	 */
	public static int parseFloor(String floor) {
		if (isEmpty(floor)) {
			return 0;
		}
		String digits = floor.replaceAll("[^0-9]", "");
		if (digits.length() == 0) {
			return 0;
		}
		int number = Integer.parseInt(digits);
		return floor.toUpperCase().startsWith("B") ? -number : number;
	}
}
