/*
 * Scroller whose every scroll uses its own duration field, 5000 ms by default or 300 ms after
 * setFastDuration, ignoring any duration a caller passes.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class PageScroller extends Scroller
{
	private int duration;

	public PageScroller(Context paramContext, Interpolator paramInterpolator)
	{
		super(paramContext, paramInterpolator);
		duration = 5000;
	}

	public final void setFastDuration() {
		duration = 300;
	}

	public final void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	public final void startScroll(int startX, int startY, int dx, int dy, int duration1) {
		// duration1 is dropped in favour of the field.
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
