/*
 * A ScrollView that stops intercepting a gesture once its horizontal travel outweighs its vertical
 * travel, leaving mostly sideways drags to its children.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	
	private float totalDeltaX;
	private float totalDeltaY;
	private float lastX;
	private float lastY;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:{
			// The totals restart on each DOWN, so every gesture is measured on its own.
			totalDeltaX = 0;
			totalDeltaY = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE:{
			float x = ev.getX();
			float y = ev.getY();
			float tmpDeltaX = Math.abs(x - lastX);
			float tmpDeltaY = Math.abs(y - lastY);
			totalDeltaX += tmpDeltaX;
			totalDeltaY += tmpDeltaY;
			lastX = x;
			lastY = y;
			// The totals add absolute steps since DOWN: moves of (5, 2) then (4, 1) give 9 against
			// 3, so this returns false and a child keeps the drag. Otherwise control falls through
			// to default and the ScrollView decides.
			if (totalDeltaX > totalDeltaY)
				return false;
		}
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
