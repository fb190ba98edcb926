package com.jalbemex.frm.drawmap;

/** Fill and border of one feature type; a colour of -1 means none. */
public final class DrawStyle {

	private final int colorfill;

	private final int colorborder;

	private final float widthborder;

	public DrawStyle(int colorfill, int colorborder, float widthborder) {
		this.colorfill = colorfill;
		this.colorborder = colorborder;
		this.widthborder = widthborder;
	}

	public int getColorfill() {
		return this.colorfill;
	}

	public int getColorborder() {
		return this.colorborder;
	}

	public float getWidthborder() {
		return this.widthborder;
	}
}
