package com.jalbemex.frm.common;

import java.util.HashMap;

/**
 * Drawing settings shared by the loader and DrawMap; AppInit.init() fills them. Sizes are in
 * pixels.
 */
public final class DisplayConfig {

	/** feature type -> DrawStyle */
	public static HashMap drawStyles = new HashMap();

	/** name drawn as a logo instead of text -> logo asset, without ".png" */
	public static HashMap logoNames = new HashMap();

	/** name -> icon asset, without ".png" */
	public static HashMap iconNames = new HashMap();

	public static float textSize;

	public static int pointIconSize;

	public static int iconSize;

	/** multiplies the zoom at which the whole map fits the view */
	public static float scaleFactor;

	public static int textPadding;

	public static int viewWidth;

	public static int viewHeight;
}
