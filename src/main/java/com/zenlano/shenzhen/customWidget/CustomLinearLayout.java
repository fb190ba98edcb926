/*
 * A LinearLayout that declines to intercept touches falling on the child whose id is targetViewId,
 * so that child keeps them. All other touches are left to LinearLayout's normal interception.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

	private int targetViewId;

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Touch coordinates are local to this layout; adding the layout's screen position puts
		// them in the same screen space as the hit rect built below.
		int x = (int) ev.getX();
		int y = (int) ev.getY();

		int[] location = new int[2];
		this.getLocationOnScreen(location);
		x += location[0];
		y += location[1];

		// No target id is set on this layout, so without a child of that id the default applies.
		View view = findViewById(targetViewId);
		if (view == null) {
			return super.onInterceptTouchEvent(ev);
		}
		Rect rect = new Rect();
		int[] outLocation = new int[2];
		View targetView;
		if (view.getParent() instanceof View) {
			targetView = (View) view.getParent();
		} else {
			targetView = view;
		}
		// The hit rect is relative to the child's parent, so it is shifted by that parent's screen
		// position before comparing; a touch inside it makes this layout let the child handle the
		// event.
		targetView.getLocationOnScreen(outLocation);
		view.getHitRect(rect);
		rect.offset(outLocation[0], outLocation[1]);
		if (rect.contains(x, y)) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
