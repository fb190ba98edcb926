/*
 * Opens the flight results screen with the extras each caller sends and checks what it lists: a
 * city pair on a date (type "0"), a scanned code (type "2") and a flight number (type "3"). Each
 * test starts with an empty follow history and loads through open(), which waits for the server's
 * reply and lays out the rows. The test then reads the header, the rows and the screens a click
 * starts. The follow test also checks the follow list that the rule's server keeps for this
 * device.
 */
package com.zenlano.shenzhen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.UserRoleActivity;
import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import airport.api.app.AppContext;
import standin.FlightDetailActions;
import standin.StandInRule;

/** The flight results, opened with the extras the search form and the QR scan send. */
@RunWith(RobolectricTestRunner.class)
public class FlightResultsTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Before
	public void noFollows() {
		// MyApplication.history holds the ids of followed flights and decides each row's star, so
		// a follow left by another test would change the drawables checked here.
		MyApplication.history.clear();
	}

	/**
	 * The list is filled asynchronously: the loop runs until flightItems is set, then
	 * populateItems lays out the ListView so getChildAt returns rows. SearchSortTest also uses
	 * this to open its "more" screen.
	 */
	static SearchResultListForFlightActivity open(Intent intent) throws Exception {
		final SearchResultListForFlightActivity a = Robolectric.buildActivity(SearchResultListForFlightActivity.class, intent)
				.setup().get();
		assertTrue(StandInRule.idleUntil(() -> a.flightItems != null));
		shadowOf((ListView) a.findViewById(R.id.flightListView)).populateItems();
		return a;
	}

	private static Intent search(String type) {
		return new Intent(RuntimeEnvironment.getApplication(), SearchResultListForFlightActivity.class).putExtra("searchType", type);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the resource the star drawable was created from, which tells the followed icon from
	 * the unfollowed one.
	 */
	private static int star(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.attent_Icon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsTheFlightsOfACityPairOnADayAndOpensOne() throws Exception {
		SearchResultListForFlightActivity a = open(search("0").putExtra("departCityName", "深圳").putExtra("departCityCode", "SZX")
				.putExtra("arriveCityName", "上海").putExtra("arriveCityCode", "SHA").putExtra("date", "2026-05-01"));
		// The first request the server recorded carries the city codes, not the names.
		JSONObject body = standIn.server.requests.get(0).getJSONObject("body");
		assertEquals("SZX", body.getString("startCity"));
		assertEquals("SHA", body.getString("destCity"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("深圳-上海", text(a.getWindow().getDecorView(), R.id.departText));
		// The date extra is shown with a two-digit month and day, followed by 月 and 日.
		assertEquals("05月01日", text(a.getWindow().getDecorView(), R.id.dateText));
		assertEquals("“1”", text(a.getWindow().getDecorView(), R.id.priceText));
		ListView list = (ListView) a.findViewById(R.id.flightListView);
		View row = list.getChildAt(0);
		assertEquals("CZ3456", text(row, R.id.flight_number));
		// The status text colour is checked by value, so a row with this status is drawn in
		// #E05A2B.
		assertEquals(Color.parseColor("#E05A2B"), ((TextView) row.findViewById(R.id.flight_status)).getCurrentTextColor());
		assertEquals(R.drawable.favorite_not, star(row));
		LinearLayout line = (LinearLayout) row.findViewById(R.id.line_layout);
		assertEquals("10:05", text(line.getChildAt(0), R.id.time_text));
		assertEquals("12:20", text(line.getChildAt(1), R.id.time_text));

		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(FlightDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen is keyed by the flight id from the reply, not by the flight number
		// shown in the row.
		assertEquals("F1002", detail.getStringExtra("flightId"));
	}

	@Test
	public void aScannedFlightIsFollowedThroughTheRolePickerThenUnfollowed() throws Exception {
		final SearchResultListForFlightActivity a = open(search("2").putExtra("code", "M1ZHANG/SAN ZH9101 SZXPEK"));
		assertEquals("M1ZHANG/SAN ZH9101 SZXPEK", text(a.getWindow().getDecorView(), R.id.departText));
		final ListView list = (ListView) a.findViewById(R.id.flightListView);
		FlightDetailActions server = standIn.server.area(FlightDetailActions.class);
		// The server keeps follows per device, keyed by the app id.
		String device = AppContext.getInstance().getAppId();

		// The first star click does not follow at once: it asks for a role, so the test waits for
		// the role picker to be started for a result.
		list.getChildAt(0).findViewById(R.id.attent_Icon).performClick();
		assertTrue(StandInRule.idleUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(UserRoleActivity.class.getName(), pick.getComponent().getClassName());
		// The real picker is built from the same intent, its first option is chosen, and its
		// result code and intent are fed back as the reply to that request.
		UserRoleActivity role = Robolectric.buildActivity(UserRoleActivity.class, pick).setup().get();
		role.findViewById(R.id.role_option_1).performClick();
		shadowOf(a).receiveResult(pick, shadowOf(role).getResultCode(), shadowOf(role).getResultIntent());
		assertTrue(StandInRule.idleUntil(() -> MyApplication.history.contains("F1001")));
		assertTrue(server.follows.get(device).contains("F1001"));
		// Rows are laid out again so the star is rebound from the changed history.
		shadowOf(list).populateItems();
		assertEquals(R.drawable.favorite_have, star(list.getChildAt(0)));

		// With the flight already followed, a click unfollows it straight away, with no role
		// picker.
		list.getChildAt(0).findViewById(R.id.attent_Icon).performClick();
		assertTrue(StandInRule.idleUntil(() -> !MyApplication.history.contains("F1001")));
		assertFalse(server.follows.get(device).contains("F1001"));
		shadowOf(list).populateItems();
		assertEquals(R.drawable.favorite_not, star(list.getChildAt(0)));
	}

	@Test
	public void noFlightShowsTheEmptyViewUnderTodaysDate() throws Exception {
		SearchResultListForFlightActivity a = open(search("3").putExtra("searchStr", "XX999"));
		assertEquals("XX999", text(a.getWindow().getDecorView(), R.id.departText));
		Calendar today = Calendar.getInstance();
		// Without a date extra the header falls back to today, with no zero padding, so a
		// single-digit month or day shows one digit.
		assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日", text(a.getWindow().getDecorView(), R.id.dateText));
		// An unmatched number shows the empty notice and hides the list header.
		assertEquals(View.VISIBLE, a.findViewById(R.id.timeText).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.flightListTopFlag).getVisibility());
		assertEquals(0, ((ListView) a.findViewById(R.id.flightListView)).getCount());
	}
}
