/*
 * Exercises XListView's header and footer states through synthetic touches and direct calls, and
 * counts listener callbacks. A pull is a down and then moves. A long enough drag switches the
 * hint, and release calls onRefresh once until stopRefresh resets the header. Loading more fires
 * only when pull-load is enabled and no load is in progress, and stopLoadMore lets the next click
 * load again.
 */
package com.zenlano.shenzhen.customWidget.xListView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pull-to-refresh and load-more states of the list the message and flight lists use. */
@RunWith(RobolectricTestRunner.class)
public class BaseXListViewTest {

	/**
	 * Counts each callback, so repeated or missing calls show up as wrong totals.
	 */
	static final class Counter implements XListViewListener {
		int refreshes;
		int loads;

		@Override
		public void onRefresh() {
			refreshes++;
		}

		@Override
		public void onLoadMore() {
			loads++;
		}
	}

	/**
	 * Builds one event at x=50 and sends it through the list's normal touch dispatch, as a finger
	 * would.
	 */
	private static void touch(XListView list, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
		list.dispatchTouchEvent(event);
		// The event goes back to the pool once the list has handled it, so every call builds a
		// fresh one.
		event.recycle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void pullDownRefreshesOnceUntilStopped() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Built in code with no attribute set; its header and footer views are found by their ids
		// below.
		XListView list = new XListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		Counter counter = new Counter();
		list.setXListViewListener(counter);
		// Attaching the list gives it a laid-out window to pull against before any touch arrives.
		activity.setContentView(list);

		touch(list, MotionEvent.ACTION_DOWN, 100);
		// A 20-pixel drag, from y=100 to 120, is not far enough to change the hint to its release
		// text.
		touch(list, MotionEvent.ACTION_MOVE, 120);
		assertEquals("下拉刷新", text(list, R.id.xlistview_header_hint_textview));
		// A 300-pixel drag, from y=100 to 400, passes the point where the hint switches to its
		// release text.
		touch(list, MotionEvent.ACTION_MOVE, 400);
		assertEquals("松开刷新", text(list, R.id.xlistview_header_hint_textview));
		// Releasing past that point calls onRefresh once and leaves the header in its loading
		// state.
		touch(list, MotionEvent.ACTION_UP, 400);
		assertEquals(1, counter.refreshes);
		assertEquals("正在加载…", text(list, R.id.xlistview_header_hint_textview));

		// startRefresh during a running refresh does not call onRefresh again, so the count stays
		// at 1.
		list.startRefresh();
		assertEquals(1, counter.refreshes);
		// stopRefresh returns the header to its pull hint and collapses its content to a height of
		// 0.
		list.stopRefresh();
		list.setRefreshTime("2014-03-01 08:00:00");
		assertEquals("下拉刷新", text(list, R.id.xlistview_header_hint_textview));
		assertEquals(0, list.findViewById(R.id.xlistview_header_content).getLayoutParams().height);

		// A short pull springs back without refreshing.
		touch(list, MotionEvent.ACTION_DOWN, 100);
		// This drag is 50 pixels, from y=100 to 150, far short of the 300 that armed a refresh.
		// The count stays at 1 and the height returns to 0.
		touch(list, MotionEvent.ACTION_MOVE, 150);
		touch(list, MotionEvent.ACTION_UP, 150);
		assertEquals(1, counter.refreshes);
		assertEquals(0, list.findViewById(R.id.xlistview_header_content).getLayoutParams().height);
	}

	@Test
	public void footerLoadsMoreOnlyWhenEnabledAndNotLoading() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// This list is never attached and has no adapter; the footer is driven by calls and clicks
		// alone.
		XListView list = new XListView(activity, null);
		Counter counter = new Counter();
		list.setXListViewListener(counter);
		View footer = list.findViewById(R.id.xlistview_footer_content);

		// Before setPullLoadEnable(true) the footer stays hidden and startLoadMore does nothing.
		list.startLoadMore();
		assertEquals(0, counter.loads);
		assertEquals(View.GONE, footer.getVisibility());

		list.setPullLoadEnable(true);
		assertEquals(View.VISIBLE, footer.getVisibility());
		// The second click lands while the first load is still running and is ignored, which
		// leaves loads at 1.
		footer.performClick();
		footer.performClick();
		assertEquals(1, counter.loads);
		assertEquals(View.VISIBLE, list.findViewById(R.id.xlistview_footer_progressbar).getVisibility());

		// stopLoadMore hides the progress bar and lets loading start again, and setFooterText
		// replaces the hint. The next click therefore loads a second time.
		list.stopLoadMore();
		list.setFooterText("没有更多了");
		assertEquals(View.GONE, list.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
		assertEquals("没有更多了", text(list, R.id.xlistview_footer_hint_textview));
		footer.performClick();
		assertEquals(2, counter.loads);

		list.stopLoadMore();
		// Turning pull-load off hides the footer again.
		list.setPullLoadEnable(false);
		assertEquals(View.GONE, footer.getVisibility());
	}
}
