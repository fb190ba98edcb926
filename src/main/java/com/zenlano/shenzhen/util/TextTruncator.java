/*
 * Cuts text longer than four characters to its first four plus "...": "abcdef" gives "abcd...";
 * null throws.
 */
package com.zenlano.shenzhen.util;

public final class TextTruncator {

    public static String truncate(String text) {
        if (text.length() > 4) {
        // 将字符串截断成前端能显示最多的字符。
        return text.substring(0, 4) + "...";
        } else {
        return text;
        }
    }
}
