package com.zenlano.shenzhen.viewPager.services.lost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airport.api.app.AppContext;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.search.ActiveKeyboardShadow;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import standin.StandInRule;

/** Lost and found: the day's items a page at a time, the date picker, the name search, the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActiveKeyboardShadow.class)
public class LostShowTest {
	/**
	 * standIn.server keeps every request as JSON, and the tests read its head and body parts.
	 */
	@Rule public StandInRule standIn = new StandInRule();

	private LostShowActivity lost;
	private ListView list;

	@Before
	public void open() {
		// setup() takes the activity through create, start and resume, so its views exist and its
		// first load can begin before any test code runs.
		lost = Robolectric.buildActivity(LostShowActivity.class).setup().get();
		list = (ListView) lost.findViewById(R.id.shopping_list);
	}

	/**
	 * True once page 0 has cleared its loading flag. Tests wait on it before acting, so a pending
	 * first load cannot mix with the next step.
	 */
	private boolean settled() {
		return !((LostListPage) lost.pages.get(0)).loading;
	}

	/** Scrolls the list to its end as a finger would, through the list's own scroll listener. */
	private void scrollToEnd() throws Exception {
		// The private listener is read by reflection so the page's own listener gets the calls.
		// onScroll is given a first visible row of count-5, 5 visible rows and a total of count,
		// so the last visible row is the last item: with 10 items that is rows 5 to 9.
		Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
		field.setAccessible(true);
		AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) field.get(list);
		int count = list.getAdapter().getCount();
		listener.onScroll(list, count - 5, 5, count);
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/**
	 * The month is zero-based as DatePickerDialog expects, so (2026, 11, 1) gives December 1. The
	 * final idle lets the dialog's callback write the date text before the caller reads it.
	 */
	private void pickDate(int year, int month, int day) {
		lost.findViewById(R.id.dateLayout).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listsAPickedDayAPageAtATimeAndShowsAPhoto() throws Exception {
		// With no date picked, the first load must finish and show the empty-result view.
		assertTrue(StandInRule.idleUntil(this::settled));
		assertEquals(View.VISIBLE, lost.findViewById(R.id.empty_result_item).getVisibility());

		pickDate(2026, 11, 1);
		assertEquals("2026-12-01", ((TextView) lost.findViewById(R.id.dateText)).getText().toString());
		lost.findViewById(R.id.searchButton).performClick();
		// The search's first page fills the list with 10 rows.
		assertTrue(StandInRule.idleUntil(() -> list.getAdapter().getCount() == 10));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, lost.findViewById(R.id.empty_result_item).getVisibility());
		assertEquals("0755-23456789", ((TextView) lost.findViewById(R.id.phoneText)).getText().toString());
		scrollToEnd();
		// The first scroll to the end appends 2 more rows, 12 in total.
		assertTrue(StandInRule.idleUntil(() -> list.getAdapter().getCount() == 12));
		scrollToEnd();
		// This wait's result is not asserted. It only lets any request the second scroll started
		// finish before the requests are counted.
		StandInRule.idleUntil(this::settled);
		// Exactly two requests for the picked date may have a positive pageNumber once the search
		// and both scrolls are done.
		assertEquals(2, standIn.server.requests.stream().filter(r -> r.optJSONObject("body").optInt("pageNumber") > 0
				&& r.optJSONObject("body").optString("date").equals("2026-12-01")).count());

		// populateItems lays out the rows so that performItemClick can find row 1, and that click
		// must open the first page's popup.
		shadowOf(list).populateItems();
		assertTrue(shadowOf(list).performItemClick(1));
		assertTrue(((LostListPage) lost.pages.get(0)).popup.isShowing());
	}

	@Test
	public void searchesANameByEnterAndRefusesAnEmptyOne() throws Exception {
		StandInRule.idleUntil(this::settled);
		pickDate(2026, 11, 1);
		EditText name = (EditText) lost.findViewById(R.id.searEditText);
		// The request count is taken before Enter on the empty field. An unchanged count
		// afterwards shows that no request was sent.
		int sent = standIn.server.requests.size();
		name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		StandInRule.idleUntil(this::settled);
		assertEquals(sent, standIn.server.requests.size());
		// A name with no match shows result_null_item. The next name matches exactly one item.
		name.setText("飞机");
		name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		StandInRule.idleUntil(this::settled);
		assertEquals(View.VISIBLE, lost.findViewById(R.id.result_null_item).getVisibility());
		name.setText("伞");
		name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(StandInRule.idleUntil(() -> list.getAdapter().getCount() == 1));
		assertEquals(View.GONE, lost.findViewById(R.id.result_null_item).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("黑色雨伞", ((JSONObject) list.getAdapter().getItem(0)).optString("name"));
	}

	@Test
	public void aSearchWhileTheLastOneLoadsGivesItsOwnResults() throws Exception {
		StandInRule.idleUntil(this::settled);
		// The first click starts a load with the default date. The date text is then set directly,
		// and the second click starts another load while the first may still be running.
		lost.findViewById(R.id.searchButton).performClick();
		((TextView) lost.findViewById(R.id.dateText)).setText("2026-12-01");
		lost.findViewById(R.id.searchButton).performClick();
		assertTrue(StandInRule.idleUntil(() -> list.getAdapter().getCount() == 10));
		StandInRule.idleUntil(this::settled);
		// After everything settles the list still holds only the later search's 10 rows, with
		// nothing from the earlier load appended.
		assertEquals(10, list.getAdapter().getCount());
	}

	@Test
	public void aFailedLoadDoesNotStopTheNextOne() throws Exception {
		StandInRule.idleUntil(this::settled);
		// Port 1 makes the load fail, yet settled() must still become true.
		AppContext.getInstance().getConfig().setPort("1");
		pickDate(2026, 11, 1);
		lost.findViewById(R.id.searchButton).performClick();
		assertTrue(StandInRule.idleUntil(this::settled));

		StandInRule.point(lost, standIn.server);
		lost.findViewById(R.id.searchButton).performClick();
		assertTrue(StandInRule.idleUntil(() -> list.getAdapter().getCount() == 10));
	}
}
