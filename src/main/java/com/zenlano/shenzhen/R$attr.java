/*
 * Holds integer identifiers for attributes such as text, padding and margin settings, one constant
 * per attribute.
 */
package com.zenlano.shenzhen;

public final class R$attr {
	/**
	 * Each field is a compile-time constant, so Java copies its value into every class that reads
	 * it, and a changed value only takes effect there once those classes are recompiled.
	 */
	public static final int background = 0x7f010003;
	public static final int custom_id = 0x7f010001;
	public static final int margin = 0x7f01000c;
	public static final int marginBottom = 0x7f010010;
	public static final int marginLeft = 0x7f01000d;
	public static final int marginRight = 0x7f01000e;
	public static final int marginTop = 0x7f01000f;
	public static final int padding = 0x7f010007;
	public static final int paddingBottom = 0x7f01000b;
	public static final int paddingLeft = 0x7f010008;
	public static final int paddingRight = 0x7f010009;
	public static final int paddingTop = 0x7f01000a;
	public static final int sidebuffer = 0x7f010000;
	public static final int src = 0x7f010002;
	public static final int text = 0x7f010004;
	public static final int textColor = 0x7f010005;
	public static final int textSize = 0x7f010006;
}
