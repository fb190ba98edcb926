/*
 * Reads the "isshoured" flag from the app's "user_info" preferences, returning true when it was
 * never stored.
 */
package com.zenlano.shenzhen.util;

import android.content.Context;

import com.zenlano.shenzhen.MyApplication;

public final class SharedFlagUtil {
	
	public static boolean isShoured() {
		return MyApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("isshoured", true);
	}

}
