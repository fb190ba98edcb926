/*
 * Converts density-independent sizes to pixels.
 */
package com.zenlano.shenzhen.util;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public final class DensityUtil {
	/**
	 * dp 转为像素，四舍五入
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 11 dp at density 1.5 is 16.5,
		// giving 17.
		return (int) (dpValue * scale + 0.5f);
	}
}
