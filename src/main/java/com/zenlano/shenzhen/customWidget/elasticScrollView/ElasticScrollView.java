package com.zenlano.shenzhen.customWidget.elasticScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenlano.shenzhen.customWidget.xListView.XListViewHeader;
import com.zenlano.shenzhen.util.DateUtils;

import java.util.Date;

/**
 * A scroll view whose content can be pulled down at the top to refresh it: a release past the
 * header's height tells the listener, and the screen ends the refresh with onRefreshComplete.
 */
public class ElasticScrollView extends ScrollView {
	/** A pull is followed at this fraction of the finger's movement. */
	private static final float PULL_RATIO = 1.8f;

	private XListViewHeader header;
	private ElasticScrollListener listener;
	private float lastY = -1;
	private boolean refreshing;

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the content below the refresh header, in place of any earlier content.
	 */
	public final void setInnerView(Context context, LinearLayout innerView) {
		header = new XListViewHeader(context);
		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.addView(header.view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		container.addView(innerView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		removeAllViews();
		addView(container);
	}

	public final void setScrollListener(ElasticScrollListener listener) {
		this.listener = listener;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		if (header != null) {
			header.setState(XListViewHeader.STATE_NORMAL);
			header.setVisibleHeight(0);
			header.setTime(DateUtils.formatDate(new Date(), "HH:mm"));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (header != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (lastY == -1) {
					lastY = ev.getRawY();
				}
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				if (!refreshing && getScrollY() == 0
						&& (header.getVisibleHeight() > 0 || deltaY > 0)) {
					header.pull((int) (deltaY / PULL_RATIO));
					return true;
				}
				break;
			default:
				lastY = -1;
				if (!refreshing && header.getVisibleHeight() > 0) {
					if (header.getVisibleHeight() >= header.fullHeight) {
						refreshing = true;
						header.setVisibleHeight(header.fullHeight);
						header.setState(XListViewHeader.STATE_REFRESHING);
						if (listener != null) {
							listener.onRefresh();
						}
					} else {
						header.setVisibleHeight(0);
					}
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
