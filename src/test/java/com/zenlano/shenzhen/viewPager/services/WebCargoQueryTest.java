/*
 * Checks that the services page opens the two cargo query screens, Hkhdcx and Hygscx, and checks
 * each screen's results through its views and the server held by StandInRule. After each query
 * click, replied() waits for the latest dialog to close, and then the result views or the latest
 * toast are read. text() reads any TextView by id. alert() reads the message view inside the
 * latest toast and expects that a toast has been shown.
 */
package com.zenlano.shenzhen.viewPager.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRule;

/** The air waybill and goods queries, opened from the services list. */
@RunWith(RobolectricTestRunner.class)
public class WebCargoQueryTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean replied() throws Exception {
		// The progress dialog closes once the reply has been handled, whether it held a result or
		// a refusal.
		return StandInRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	private static String alert() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(airport.api.R.id.message)).getText().toString();
	}

	@Test
	public void theServicesListOpensBothQueries() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The fourth bottom item selects the services page, which sits at index 3 of pageList.
		home.findViewById(R.id.ll_item_four).performClick();
		ServicesPage page = (ServicesPage) home.pageList.get(3);
		ExpandableListView list = (ExpandableListView) page.getView().findViewById(R.id.services_listview);
		// Both query entries sit in group 1, so the test waits until both groups have loaded.
		assertTrue(StandInRule.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2));
		String[][] entries = {{"航空货运单查询", Hkhdcx.class.getName()}, {"货物查询", Hygscx.class.getName()}};
		for (String[] entry : entries) {
			int child = 0;
			// Finds the entry by its name instead of a fixed child position, so the order of the
			// server's entries does not matter.
			while (!((JSONObject) list.getExpandableListAdapter().getChild(1, child)).optString("name").equals(entry[0])) {
				child++;
			}
			// Calls the page's child click handler directly with the found position, passing null
			// for the view and 0 for the id.
			page.onChildClick(list, null, 1, child, 0);
			assertEquals(entry[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void waybillByAirlineAndNumberFillsTheResultOrGetsTheRefusal() throws Exception {
		Hkhdcx activity = Robolectric.buildActivity(Hkhdcx.class).setup().get();
		activity.findViewById(R.id.airport_choice).performClick();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the second airline in the choice list; the label then shows that airline's prefix
		// and name.
		shadowOf(choice).clickOnItem(1);
		assertEquals("479 深圳航空", text(activity, R.id.airport_choice));

		((EditText) activity.findViewById(R.id.et_ydid)).setText("12345675");
		activity.findViewById(R.id.btn_query).performClick();
		assertTrue(replied());
		assertEquals(View.VISIBLE, activity.resultScroll.getVisibility());
		// The result shows the airline prefix and the typed number joined by a hyphen.
		assertEquals("479-12345675", text(activity, R.id.gate));
		assertEquals("北京", text(activity, R.id.arrival_airport));
		assertEquals("ZH9101", text(activity, R.id.flight_number));
		assertEquals("首都机场货运站", text(activity, R.id.terminal));
		assertEquals("已到达", text(activity, R.id.hk_status));

		((EditText) activity.findViewById(R.id.et_ydid)).setText("99999999");
		activity.findViewById(R.id.btn_query).performClick();
		assertTrue(replied());
		// An unknown number shows the server's refusal as a toast and clears the status field left
		// by the earlier result.
		assertEquals("未查到该运单", alert());
		assertEquals("", text(activity, R.id.hk_status));
	}

	@Test
	public void goodsByMainOrHouseNumberFillTheirOwnArea() throws Exception {
		Hygscx activity = Robolectric.buildActivity(Hygscx.class).setup().get();
		EditText input = (EditText) activity.findViewById(R.id.et_selet_id);
		input.setText("784-56781234");
		activity.findViewById(R.id.btn_selet).performClick();
		assertTrue(replied());
		// A number in prefix-hyphen form is answered in the domestic area, and the international
		// area stays hidden.
		assertEquals(View.VISIBLE, activity.domesticResultScroll.getVisibility());
		assertEquals(View.GONE, activity.internationalResultScroll.getVisibility());
		assertEquals("784-56781234", text(activity, R.id.depart_terminal));
		assertEquals("180公斤", text(activity, R.id.hk_zl));

		// A number without that form is expected to be answered in the international area.
		input.setText("HW0001");
		activity.findViewById(R.id.btn_selet).performClick();
		assertTrue(replied());
		assertEquals(View.VISIBLE, activity.internationalResultScroll.getVisibility());
		assertEquals("HW0001", text(activity, R.id.origin_city));
		assertEquals("电子元件", text(activity, R.id.scheduled_arrive));
		assertEquals("CZ3456", text(activity, R.id.actual_arrive));
	}

	@Test
	public void anEmptyNumberIsRefusedBeforeAnyRequest() {
		Hkhdcx waybill = Robolectric.buildActivity(Hkhdcx.class).setup().get();
		((EditText) waybill.findViewById(R.id.et_ydid)).setText("  ");
		waybill.findViewById(R.id.btn_query).performClick();
		assertEquals(waybill.getString(R.string.servie_hy_text14),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		Hygscx goods = Robolectric.buildActivity(Hygscx.class).setup().get();
		goods.findViewById(R.id.btn_selet).performClick();
		assertEquals(goods.getString(R.string.servie_hy_text14),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Neither refusal sent a request to the server.
		assertTrue(standIn.server.requests.isEmpty());
	}
}
