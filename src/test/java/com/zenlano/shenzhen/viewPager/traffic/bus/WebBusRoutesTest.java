/*
 * Opens the bus route detail activities with a route row as jsonStr, checks the shown fields, and
 * dials phones through a confirm dialog. It also runs the bus search with empty, no-match and
 * matching inputs. open waits for the loading dialog to close before returning. call confirms the
 * latest dialog and reads the number from the ACTION_CALL intent that follows.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.services.html.WebHtmlPagesTest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRule;

/** The bus route details (opened with the route row as jsonStr) and the bus search. */
@RunWith(RobolectricTestRunner.class)
public class WebBusRoutesTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Relies on the activity having shown a dialog. Without one, getLatestDialog returns null and
	 * the wait throws.
	 */
	private <T extends Activity> T open(Class<T> type, String row) throws Exception {
		Intent intent = new Intent(app, type).putExtra("jsonStr", row);
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		assertTrue(StandInRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
		return activity;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Confirms the latest call dialog and gives the number dialled. */
	private String call() {
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.dialog_make_sure), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The idle lets the positive button's handler start the call before the intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		// The scheme-specific part is the data URI without its scheme, which is the number
		// dialled.
		return dial.getData().getSchemeSpecificPart();
	}

	@Test
	public void routeDetailShowsBothWaysAndDialsATouchedPhone() throws Exception {
		// A type 0 route opens the plain detail activity with both directions.
		TrafficAirportBusDetailActivity activity = open(TrafficAirportBusDetailActivity.class,
				"{\"ID\":\"B01\",\"name\":\"机场大巴1号线\",\"type\":0}");
		assertEquals("机场大巴1号线", text(activity, R.id.title));
		assertEquals("深圳机场", text(activity, R.id.tv_up_startPlace));
		assertEquals("06:30-22:00", text(activity, R.id.tv_down_time));
		LinearLayout stations = (LinearLayout) activity.findViewById(R.id.ll_up_routeAxisLayout);
		assertEquals(3, stations.getChildCount());
		assertEquals("宝安中心\ufe39海雅缤纷城\ufe3a", ((TextView) stations.getChildAt(1).findViewById(R.id.content)).getText().toString());
		assertEquals("20元", text(activity, R.id.tv_price));
		assertEquals("15分钟", text(activity, R.id.tv_time));
		assertEquals("请提前30分钟候车", text(activity, R.id.tv_prompt));

		LinearLayout phones = (LinearLayout) activity.findViewById(R.id.ll_fill_phone);
		assertEquals(2, phones.getChildCount());
		// A touch down on the second phone row is enough to bring up the call dialog. Both times
		// are now, at point (1, 1), with no meta state.
		long now = SystemClock.uptimeMillis();
		phones.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals("0755-23456002", call());
	}

	@Test
	public void typeOneRouteShowsItsTimesAndTwoLabelledPhones() throws Exception {
		// A type 1 route opens the province activity. It shows four up times and a labelled
		// arrival phone that dials on click.
		TrafficAirportBusDetailProvinceActivity activity = open(TrafficAirportBusDetailProvinceActivity.class,
				"{\"ID\":\"P01\",\"name\":\"机场—东莞城际线\",\"type\":1}");
		assertEquals(4, ((LinearLayout) activity.findViewById(R.id.ll_up_timeAxisLayout)).getChildCount());
		assertEquals("约90分钟", text(activity, R.id.tv_all_time));
		assertEquals("T3 到达层10号门", text(activity, R.id.tv_rideLocation));
		assertEquals("深圳机场:", text(activity, R.id.tv_up_start_name));
		assertEquals("东莞汽车总站:", text(activity, R.id.tv_up_arrive_name));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_arrive_phone).getVisibility());
		activity.findViewById(R.id.tv_up_arrive_phone).performClick();
		assertEquals("0769-22334455", call());
	}

	@Test
	public void busSearchListsTheRoutesOfABoardingPlaceAndOpensOne() throws Exception {
		final TrafficAirportBusSearchActivity activity = WebHtmlPagesTest.linked(TrafficAirportBusSearchActivity.class,
				"http://a.port.example/web/bus.html", "线路查询");
		((EditText) activity.findViewById(R.id.traffic_airport_bus_search_input1)).setText("夜班");
		((EditText) activity.findViewById(R.id.traffic_airport_bus_search_input2)).setText("宝安");
		activity.findViewById(R.id.traffic_airport_bus_search_button).performClick();
		// The first search, for a place with no routes, must show the empty view.
		assertTrue(StandInRule.idleUntil(() -> activity.emptyView.getVisibility() == View.VISIBLE));

		((EditText) activity.findViewById(R.id.traffic_airport_bus_search_input1)).setText("大巴");
		activity.findViewById(R.id.traffic_airport_bus_search_button).performClick();
		// The loading dialog must also be closed, so that the count and visibility are read after
		// the result is applied.
		assertTrue(StandInRule.idleUntil(() -> activity.routeAdapter.getCount() > 0 && !ShadowDialog.getLatestDialog().isShowing()));
		assertEquals(2, activity.routeAdapter.getCount());
		assertEquals(View.VISIBLE, activity.resultList.getVisibility());
		assertEquals(View.GONE, activity.emptyView.getVisibility());
		assertEquals("在“宝安”可乘坐以下2条线路", text(activity, R.id.traffic_airport_bus_search_tip));
		// The second recorded request is the second search. Its body carries input1 as start and
		// input2 as arrive.
		JSONObject sent = standIn.server.requests.get(1).getJSONObject("body");
		assertEquals("大巴", sent.getString("start"));
		assertEquals("宝安", sent.getString("arrive"));

		// Row 1 is built directly with getView. performItemClick with it opens the detail for B02.
		View row = activity.routeAdapter.getView(1, null, activity.resultList);
		assertEquals("罗湖火车站", ((TextView) row.findViewById(R.id.traffic_airport_bus_search_item_arrival)).getText().toString());
		activity.resultList.performItemClick(row, 1, 1);
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(TrafficAirportBusDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("B02", new JSONObject(detail.getStringExtra("jsonStr")).getString("ID"));
	}

	@Test
	public void busSearchNeedsBothInputs() {
		// Built with no extras, each missing input shows its alert. No request reaches the server,
		// so checking happens before any load.
		TrafficAirportBusSearchActivity activity = Robolectric.buildActivity(TrafficAirportBusSearchActivity.class).setup().get();
		activity.findViewById(R.id.traffic_airport_bus_search_button).performClick();
		assertEquals(activity.getString(R.string.input_bus_empty),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		((EditText) activity.findViewById(R.id.traffic_airport_bus_search_input1)).setText("大巴");
		activity.findViewById(R.id.traffic_airport_bus_search_button).performClick();
		assertEquals(activity.getString(R.string.input_station_empty),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(standIn.server.requests.isEmpty());
	}
}
