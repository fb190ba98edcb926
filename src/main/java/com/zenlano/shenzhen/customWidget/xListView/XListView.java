/*
 * Handles two gestures in one touch handler. A downward pull at the top grows the header through
 * XListViewHeader.pull, and an upward pull at the last item adds to footerPull. On release, a
 * header shown at full height or more starts a refresh and a shorter one is hidden again. A footer
 * pull of at least footerPullHeight starts a load. The refreshing and loadingMore flags block a
 * second start until stopRefresh or stopLoadMore clears them, and load-more works only while
 * setPullLoadEnable(true) is in force.
 */
package com.zenlano.shenzhen.customWidget.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

/**
 * A list that refreshes when pulled down at its top and loads the next page when pulled up at
 * its end or when its footer is tapped. The listener is told once per refresh or load; the
 * screen ends each with stopRefresh or stopLoadMore.
 */
public class XListView extends ListView {
	/** A pull is followed at this fraction of the finger's movement. */
	private static final float PULL_RATIO = 1.8f;

	private final XListViewHeader header;
	private final View footerContent;
	private final View footerProgress;
	private final TextView footerHint;
	private final int footerPullHeight;
	private XListViewListener listener;
	/**
	 * -1 means no finger position is recorded; the first MOVE after a reset then measures from its
	 * own position, giving a delta of 0.
	 */
	private float lastY = -1;
	private float footerPull;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loadingMore;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new XListViewHeader(context);
		// As the header view, the header is position 0, which the pull check tests with
		// getFirstVisiblePosition() == 0.
		addHeaderView(header.view);
		View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		addFooterView(footer);
		// The footer's pull threshold is the same as the header's full height.
		footerPullHeight = header.fullHeight;
	}

	public final void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public final void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			footerContent.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
			// A tap goes through startLoadMore, so it obeys the same guards as a pull.
			footerContent.setOnClickListener(new XListFooterClickListener(this));
		} else {
			footerContent.setVisibility(View.GONE);
			footerContent.setOnClickListener(null);
		}
	}

	public final void setRefreshTime(String time) {
		header.setTime(time);
	}

	public final void setFooterText(String text) {
		footerHint.setText(text);
	}

	public final void startRefresh() {
		if (!refreshing) {
			refreshing = true;
			header.setVisibleHeight(header.fullHeight);
			header.setState(XListViewHeader.STATE_REFRESHING);
			if (listener != null) {
				listener.onRefresh();
			}
		}
	}

	public final void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			header.setState(XListViewHeader.STATE_NORMAL);
			header.setVisibleHeight(0);
		}
	}

	public final void startLoadMore() {
		// Both guards ensure repeated taps or pulls call onLoadMore only once per load.
		if (pullLoadEnabled && !loadingMore) {
			loadingMore = true;
			footerProgress.setVisibility(View.VISIBLE);
			footerHint.setVisibility(View.GONE);
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	public final void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerProgress.setVisibility(View.GONE);
			footerHint.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			footerPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (!refreshing && getFirstVisiblePosition() == 0
					&& (header.getVisibleHeight() > 0 || deltaY > 0)) {
				// E.g. a 36-pixel move down grows the header by 20 pixels. setSelection(0) keeps
				// the list at its top, and returning true stops ListView from scrolling for this
				// move.
				header.pull((int) (deltaY / PULL_RATIO));
				setSelection(0);
				return true;
			}
			if (pullLoadEnabled && !loadingMore && getLastVisiblePosition() == getCount() - 1
					&& (footerPull > 0 || deltaY < 0)) {
				// Upward moves have negative deltaY, so moving up 90 pixels adds 50 to footerPull;
				// moving back down shrinks it, but never below 0.
				footerPull = Math.max(0, footerPull - deltaY / PULL_RATIO);
				footerHint.setText(footerPull >= footerPullHeight
						? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			// The default branch handles UP, CANCEL and any other action, and ends both pulls.
			lastY = -1;
			if (!refreshing && header.getVisibleHeight() > 0) {
				if (header.getVisibleHeight() >= header.fullHeight) {
					startRefresh();
				} else {
					header.setVisibleHeight(0);
				}
			}
			if (footerPull >= footerPullHeight) {
				startLoadMore();
			}
			// Reset so the next gesture's footer pull starts from zero.
			footerPull = 0;
			break;
		}
		// ListView still gets every event not taken by the header pull, so normal scrolling and
		// clicks keep working.
		return super.onTouchEvent(ev);
	}
}
