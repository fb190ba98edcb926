/*
 * A LinearLayout that can be frozen: while touchBlocked is true every event is swallowed before
 * any child sees it. Otherwise children are served first, and anything they leave unhandled is
 * consumed here. The layout, measure and size overrides only call through to LinearLayout.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayoutForMenu extends LinearLayout {
	
	private boolean touchBlocked;

	public CustomLinearLayoutForMenu(Context context) {
		super(context);
	}

	public CustomLinearLayoutForMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final void setTouchBlocked(boolean touchBlocked) {
		this.touchBlocked = touchBlocked;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Claiming every touch keeps touches that no child handles from reaching the parent or
		// views behind this layout.
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Reporting the event as handled without dispatching it leaves children untouched until
		// setTouchBlocked(false) is called.
		if (touchBlocked)
			return true;
		else
			return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
