/*
 * A ListView that reports every touch as unhandled, so its own dragging and flinging never run and
 * the event returns to its parent.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomListView extends ListView {
	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
