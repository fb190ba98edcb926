package com.jalbemex.frm.map;

import android.content.Context;

import com.jalbemex.frm.common.DisplayConfig;
import com.jalbemex.frm.core.Flags;
import com.jalbemex.frm.drawmap.DrawStyle;

/**
 * Library start-up, called from XunluMapApp.onCreate: init() sets the drawing defaults,
 * init(Context) keeps the context that the loader and the drawing read assets through.
 */
public final class AppInit {

	private static Context context;

	public static void init() {
		DisplayConfig.textSize = 20;
		DisplayConfig.pointIconSize = 12;
		DisplayConfig.iconSize = 32;
		DisplayConfig.scaleFactor = 1.0F;
		// feature types of the map file: 1 floor, 2 corridor, 5 shop, 6 check-in, 7 security,
		// 11 gate, 13 baggage claim
		DisplayConfig.drawStyles.put(1, new DrawStyle(0xfff4f1ea, 0xffb0a898, 2));
		DisplayConfig.drawStyles.put(2, new DrawStyle(0xfffafafa, -1, 0));
		DisplayConfig.drawStyles.put(5, new DrawStyle(0xffffe4c4, 0xffd2a679, 1));
		DisplayConfig.drawStyles.put(6, new DrawStyle(0xffcfe8fc, 0xff7aa7d6, 1));
		DisplayConfig.drawStyles.put(7, new DrawStyle(0xffd9f2d0, 0xff8cc084, 1));
		DisplayConfig.drawStyles.put(11, new DrawStyle(0xffe8e0f5, 0xffa596c8, 1));
		DisplayConfig.drawStyles.put(13, new DrawStyle(0xfffdf1c0, 0xffd4b85a, 1));
	}

	public static void init(Context context) {
		AppInit.context = context;
		Flags.mapEnabled = true;
	}

	public static Context getContext() {
		return context;
	}
}
