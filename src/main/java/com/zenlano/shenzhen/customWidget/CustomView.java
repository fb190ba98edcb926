/*
 * A View that turns down every touch: dispatchTouchEvent reports it unhandled, so other views are
 * offered it.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomView extends View {

	public CustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}
}
