/*
 * Swaps the background drawable with touch state: the pressed drawable on finger down, the normal
 * one when the gesture lifts or is cancelled.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

	private Drawable normalDrawable;
	private Drawable pressedDrawable;
	
	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			setBackgroundDrawable(pressedDrawable);
		else if (event.getAction() == MotionEvent.ACTION_CANCEL)
			setBackgroundDrawable(normalDrawable);
		else if (event.getAction() == MotionEvent.ACTION_UP)
			setBackgroundDrawable(normalDrawable);

		// Returning true for every action keeps the whole gesture here, and because the base
		// handler is never called, no click listener on this view fires.
		return true;
	}
}
