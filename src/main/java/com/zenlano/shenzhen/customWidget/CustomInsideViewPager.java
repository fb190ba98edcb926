/*
 * A ViewPager whose paging can be switched off by touch position. While an inside view is set,
 * every event is hit-tested against that view in screen coordinates. With no inside view set, it
 * behaves like a plain ViewPager.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlano.shenzhen.R;

public class CustomInsideViewPager extends ViewPager {

	private View insideView;
	private int defaultId;

	public CustomInsideViewPager(Context context) {
		super(context);
	}

	public CustomInsideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setInsideView(View insideView) {
		this.insideView = insideView;
	}

	public final void resetDefaultId() {
		this.defaultId = R.id.item_map_beijuannamibaicamera;
	}

	// Touches that land on the inside view are left to it instead of paging.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (insideView == null) {
			return super.onInterceptTouchEvent(ev);
		} else {
			// ev coordinates are relative to this pager, so adding its screen position converts
			// them to screen space; for example, a touch at (50, 20) in a pager at (0, 100)
			// becomes (50, 120).
			int x = (int) ev.getX();
			int y = (int) ev.getY();

			int[] location = new int[2];
			this.getLocationOnScreen(location);
			x += location[0];
			y += location[1];

			View view = insideView;
			Rect rect = new Rect();
			int[] outLocation = new int[2];
			View targetView;
			if (view.getParent() instanceof View) {
				targetView = (View) view.getParent();
			} else {
				targetView = view;
			}
			// getHitRect is relative to the view's parent, so offsetting by the parent's screen
			// position gives screen space: a hit rect (10, 30)-(200, 90) under a parent at (0, 80)
			// becomes (10, 110)-(200, 170), which contains (50, 120), so the pager does not
			// intercept.
			targetView.getLocationOnScreen(outLocation);
			view.getHitRect(rect);
			rect.offset(outLocation[0], outLocation[1]);
			if (rect.contains(x, y)) {
				return false;
			}
			return super.onInterceptTouchEvent(ev);
		}
	}
}
