/*
 * Pages through an adapter horizontally. fill() rebuilds child views for the window from current
 * minus sideBuffer to current plus sideBuffer, clamped to the adapter's range. onLayout places
 * child i at (first()+i) page widths and scrolls to current's page. Touch handling drags the
 * scroll and, on release, moves current by at most one before refilling. current is the only
 * selection state: setAdapter resets it to 0, and setSelection ignores positions outside the
 * adapter.
 */
package com.zenlano.shenzhen.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.zenlano.shenzhen.R;

/**
 * 图片流：一次显示适配器的一项，左右滑动翻页。
 * sidebuffer（R.styleable.ViewFlow）是当前项两侧各保留的视图数。
 */
public class ViewFlow extends AdapterView<Adapter> {

	private Adapter adapter;
	private int sideBuffer;
	private int current;
	private float downX;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
		// Defaults to 2 when the attribute is absent, so up to five pages are built: two, current,
		// two.
		sideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, 2);
		a.recycle();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		current = 0;
		fill();
	}

	@Override
	public View getSelectedView() {
		// Children start at first(), not 0; e.g. current 5 and sideBuffer 2 give first 3, so the
		// selected view is child 2.
		return getChildAt(current - first());
	}

	@Override
	public void setSelection(int position) {
		if (adapter != null && position >= 0 && position < adapter.getCount()) {
			current = position;
			fill();
		}
	}

	private int first() {
		return Math.max(0, current - sideBuffer);
	}

	/** 重建当前项及两侧缓冲的视图 */
	private void fill() {
		removeAllViewsInLayout();
		if (adapter != null) {
			// E.g. 4 items, current 3 and sideBuffer 2 give pages 1 to 3. An empty adapter gives
			// last -1, so no views are added.
			int last = Math.min(adapter.getCount() - 1, current + sideBuffer);
			for (int i = first(); i <= last; i++) {
				addViewInLayout(adapter.getView(i, null, this), -1,
						new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child is measured exactly to this view's size, so a page fills the view.
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			// E.g. width 480 and first() 3 put child 0 at x 1440, matching the scroll of 3 × 480
			// when current is 3.
			int x = (first() + i) * width;
			getChildAt(i).layout(x, 0, x + width, bottom - top);
		}
		scrollTo(current * width, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int width = getWidth();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left makes downX minus x positive, so the view scrolls toward the
			// next page.
			scrollTo(current * width + (int) (downX - event.getX()), 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 滑过三分之一宽度即翻到下一项或上一项
			float moved = downX - event.getX();
			// width / 3 is integer division; e.g. width 480 needs more than 160 pixels of
			// movement.
			if (moved > width / 3 && adapter != null && current < adapter.getCount() - 1) {
				current++;
			} else if (moved < -width / 3 && current > 0) {
				current--;
			}
			// Refilling even when current is unchanged requests a layout, whose scrollTo snaps a
			// short drag back to the current page.
			fill();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
