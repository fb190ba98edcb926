/*
 * A LinearLayout that intercepts every touch, so its children never receive any and whole gestures
 * go to the layout's own onTouchEvent.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayoutForSlipButton extends LinearLayout {

	public CustomLinearLayoutForSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}
}
