/*
 * Opens the airport bus activity through WebHtmlPagesTest.linked and waits for each tab to load
 * before clicking its rows. It checks which activity each tab's rows open, that the empty third
 * tab shows a toast, and that going back to a tab sends no new request. busRequests counts
 * requests whose head action is busList_v1, and three means one per tab.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.services.html.WebHtmlPagesTest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.StandInRule;

/** The airport buses: three tabs of routes by type, each loaded once, a row opens its route. */
@RunWith(RobolectricTestRunner.class)
public class AirportBusListTest {
	@Rule public StandInRule standIn = new StandInRule();

	private long busRequests() {
		return standIn.server.requests.stream().filter(r -> r.optJSONObject("head").optString("action").equals("busList_v1")).count();
	}

	/**
	 * Each page at an index is a TrafficAirportBusListPage, and its rootView is the ListView the
	 * tests read.
	 */
	private static ListView tab(TrafficAirportBusActivity bus, int index) {
		return ((TrafficAirportBusListPage) bus.pages.get(index)).rootView;
	}

	/** Clicks a tab and lets its sliding indicator finish. */
	private static void select(TrafficAirportBusActivity bus, int tabId) {
		bus.findViewById(tabId).performClick();
		// 400 ms of main looper time lets the indicator's slide end before the next step.
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
	}

	@Test
	public void loadsEachTabOnceAndOpensItsRoutes() throws Exception {
		TrafficAirportBusActivity bus = WebHtmlPagesTest.linked(TrafficAirportBusActivity.class, "http://a.port.example/web/bus.html", "大巴线路");
		// Tab 0 has two routes. Its row 1 opens the detail activity with the row as jsonStr, ID
		// B02.
		assertTrue(StandInRule.idleUntil(() -> tab(bus, 0).getAdapter().getCount() == 2));
		shadowOf(tab(bus, 0)).populateItems();
		assertTrue(shadowOf(tab(bus, 0)).performItemClick(1));
		Intent route = shadowOf(bus).getNextStartedActivity();
		assertEquals(TrafficAirportBusDetailActivity.class.getName(), route.getComponent().getClassName());
		assertEquals("B02", new JSONObject(route.getStringExtra("jsonStr")).getString("ID"));

		select(bus, R.id.tab_title1);
		// Tab 1 has no adapter until its first load, so the wait checks for null before the count.
		// Its row opens the province detail activity.
		assertTrue(StandInRule.idleUntil(() -> tab(bus, 1).getAdapter() != null && tab(bus, 1).getAdapter().getCount() == 1));
		shadowOf(tab(bus, 1)).populateItems();
		assertTrue(shadowOf(tab(bus, 1)).performItemClick(0));
		assertEquals(TrafficAirportBusDetailProvinceActivity.class.getName(),
				shadowOf(bus).getNextStartedActivity().getComponent().getClassName());

		// A toast of an earlier test may still hold the app's two-second toast cooldown.
		java.lang.reflect.Field cooldown = com.zenlano.shenzhen.util.DialogUtils.class.getDeclaredField("toastShowing");
		// The field is static, so it is set with a null target.
		cooldown.setAccessible(true);
		cooldown.setBoolean(null, false);
		// Tab 2 has no routes, so it shows a toast instead of rows.
		select(bus, R.id.tab_title2);
		assertTrue(StandInRule.idleUntil(() -> ShadowToast.getLatestToast() != null));
		assertEquals("暂无巴士线路", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText());

		// After going back to tabs 0 and 1, the sleep and the idle give any new request time to be
		// sent. The count must still be 3.
		select(bus, R.id.tab_title0);
		select(bus, R.id.tab_title1);
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(3, busRequests());
	}
}
