package com.zenlano.shenzhen.util;

import android.util.Log;

/**
 * 封装了日志处理的工具方法
 */
public final class LogUtils {
	/**
	 * 记录一条错误日志
	 * @param TAG 日志筛选标识，为 null 时使用默认标识
	 * @param message 要显示的错误信息
	 */
	public static void logError(String TAG, String message) {
		String tag = TAG;
		if (tag == null) tag = "sampledev2";
		// Always logs at error level, whatever the message is.
		Log.e(tag, message);
	}
}
