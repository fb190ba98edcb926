/*
 * Drives FlightDetailActivity against the StandInRule server for several flight ids. open builds
 * the screen with a flightId extra and waits for its dataLoaded flag; the tests then read views,
 * click them and check the intents the screen starts. MyApplication.history, a static collection
 * of followed flight ids, is cleared before each test so that a follow in one test cannot change
 * another. The follow test reads server requests by position: the detail load is request 0 and the
 * follow is request 1.
 */
package com.zenlano.shenzhen.viewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.UserRoleActivity;
import com.zenlano.shenzhen.weather.WeatherActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import airport.api.app.AppContext;
import standin.FlightDetailActions;
import standin.StandInRule;

/** The flight detail screen as the result list, the home cards and the pushes open it. */
@RunWith(RobolectricTestRunner.class)
public class FlightDetailTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Before
	public void noFollows() {
		MyApplication.history.clear();
	}

	private FlightDetailActivity open(String flightId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightDetailActivity.class);
		intent.putExtra("flightId", flightId);
		// setup creates, starts and resumes the screen, which starts the detail request.
		// dataLoaded turns true once the reply has been shown.
		final FlightDetailActivity activity = Robolectric.buildActivity(FlightDetailActivity.class, intent).setup().get();
		assertTrue(StandInRule.idleUntil(() -> activity.dataLoaded));
		return activity;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int picture(Activity a, int id) {
		// Returns the resource id the shown drawable was created from, so images are compared by
		// resource rather than by pixels.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheFlightAndOpensItsWeatherMessagesAndShare() throws Exception {
		FlightDetailActivity a = open("F1002");
		// The loading dialog is closed once the data have arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("CZ3456", text(a, R.id.flightNumberText));
		// The plan date row shows the current date in the Chinese year-month-day pattern, so the
		// expected text is built from the clock rather than fixed.
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(a, R.id.planDateText));
		assertEquals("南方航空", text(a, R.id.airlineInfo));
		assertEquals("10:05", text(a, R.id.planStartTime));
		assertEquals("25号登机口", text(a, R.id.start_road));
		assertEquals("3号转盘", text(a, R.id.luggage));
		assertEquals("延误", text(a, R.id.status_text));
		// The status text is coloured according to the status; this flight expects #E05A2B.
		assertEquals(Color.parseColor("#E05A2B"), ((TextView) a.findViewById(R.id.status_text)).getCurrentTextColor());
		assertEquals(R.drawable.icon_weather_flight_detail_03, picture(a, R.id.start_weather_icon));
		assertEquals("12℃", text(a, R.id.arrive_tem));
		// Two events are listed, and the route line is hidden for this flight, unlike the F1004
		// flight with a stop below.
		assertEquals(2, ((LinearLayout) a.findViewById(R.id.event_container)).getChildCount());
		assertEquals(View.GONE, a.findViewById(R.id.flight_line).getVisibility());

		// Tapping the arrival weather opens WeatherActivity for the arrival city, passing both its
		// code and its name.
		a.findViewById(R.id.arrive_weather).performClick();
		Intent weather = shadowOf(a).getNextStartedActivity();
		assertEquals(WeatherActivity.class.getName(), weather.getComponent().getClassName());
		assertEquals("SHA", weather.getStringExtra("cityCode"));
		assertEquals("上海", weather.getStringExtra("cityName"));

		// The message strip shows one message's text. A tap passes all the flight's messages, two
		// here, as a JSON array string.
		assertEquals("航班延误，预计11:15起飞", text(a, R.id.msg_text));
		a.findViewById(R.id.messages).performClick();
		Intent messages = shadowOf(a).getNextStartedActivity();
		assertEquals(FlightDetailMessageListActivity.class.getName(), messages.getComponent().getClassName());
		assertEquals(2, new JSONArray(messages.getStringExtra("jsonArrayStr")).length());

		// attentCheck starts an SMS with no recipient and a body naming the route and the flight
		// number.
		a.findViewById(R.id.attentCheck).performClick();
		Intent sms = shadowOf(a).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").contains("深圳宝安飞往上海虹桥机场的航班CZ3456,"));

		// A pull past the header reloads quietly, once, and ends the refresh.
		View scroll = a.findViewById(R.id.scrollView);
		// Touches go through the scroll view's dispatchTouchEvent: a 790 px drag, with all events
		// sharing one timestamp.
		long t = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 800, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 800, 0));
		// dataLoaded is cleared as soon as the reload starts. Two server requests in all mean one
		// reload after the first load.
		assertFalse(a.dataLoaded);
		assertTrue(StandInRule.idleUntil(() -> a.dataLoaded));
		assertEquals(2, standIn.server.requests.size());
	}

	@Test
	public void labelsEachTimeAsActualPredictedOrPlannedAndMarksTheNextDay() throws Exception {
		// F1003 has actual times at both ends. The planned arrival still shows beside the actual
		// one, and no delay tag appears.
		FlightDetailActivity actual = open("F1003");
		assertEquals("实际", text(actual, R.id.start_time_label));
		assertEquals("07:02", text(actual, R.id.startTime));
		assertEquals("实际", text(actual, R.id.arrive_time_label));
		assertEquals("09:20", text(actual, R.id.arriveTime));
		assertEquals("09:25", text(actual, R.id.arrive_planTime));
		assertEquals(View.GONE, actual.findViewById(R.id.arrive_delay_tag).getVisibility());

		// F1002 has predicted times; its departure is the 11:15 named in the message strip of the
		// first test.
		FlightDetailActivity predicted = open("F1002");
		assertEquals("预计", text(predicted, R.id.start_time_label));
		assertEquals("11:15", text(predicted, R.id.startTime));
		assertEquals("预计", text(predicted, R.id.arrive_time_label));

		// Overnight with a stop: planned times only, the arrival on the next day.
		FlightDetailActivity overnight = open("F1004");
		assertEquals("计划", text(overnight, R.id.start_time_label));
		assertEquals("22:30", text(overnight, R.id.startTime));
		assertEquals("次日02:50", text(overnight, R.id.arrive_planTime));
		assertEquals("计划", text(overnight, R.id.arrive_time_label));
		// The arrival delay tag is visible here, unlike for F1003.
		assertEquals(View.VISIBLE, overnight.findViewById(R.id.arrive_delay_tag).getVisibility());
		LinearLayout line = (LinearLayout) overnight.findViewById(R.id.flight_line_container);
		// The route line has three rows: departure, the stop and arrival. The stop row shows its
		// airport and time, and the arrival row carries the next-day prefix as well.
		assertEquals(3, line.getChildCount());
		assertEquals("长沙黄花", ((TextView) line.getChildAt(1).findViewById(R.id.line_drome)).getText().toString());
		assertEquals("00:40", ((TextView) line.getChildAt(1).findViewById(R.id.line_time)).getText().toString());
		assertEquals("次日02:50", ((TextView) line.getChildAt(2).findViewById(R.id.line_time)).getText().toString());
	}

	@Test
	public void followsThroughTheRolePickerThenUnfollows() throws Exception {
		final FlightDetailActivity a = open("F1001");
		// area returns the server's FlightDetailActions part, whose follows map holds the followed
		// flight ids for each device id.
		final FlightDetailActions server = standIn.server.area(FlightDetailActions.class);
		// Follows are keyed by the app id that AppContext reports.
		String device = AppContext.getInstance().getAppId();
		assertEquals(R.drawable.add_attent_flight_detail, picture(a, R.id.attentButton));
		assertEquals(View.GONE, a.findViewById(R.id.attentCheck).getVisibility());

		// For a flight not yet followed, the click first starts UserRoleActivity for a result
		// instead of sending a request.
		a.findViewById(R.id.attentButton).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(UserRoleActivity.class.getName(), pick.getComponent().getClassName());
		UserRoleActivity role = Robolectric.buildActivity(UserRoleActivity.class, pick).setup().get();
		role.findViewById(R.id.role_option_2).performClick();
		// The picker's result is handed back by hand, because Robolectric does not pass results
		// between activities built on their own.
		shadowOf(a).receiveResult(pick, shadowOf(role).getResultCode(), shadowOf(role).getResultIntent());
		assertTrue(StandInRule.idleUntil(() -> MyApplication.history.contains("F1001")));
		// Request 1 is the follow, after the detail load at index 0; its body carries the picked
		// role as a string.
		JSONObject sent = standIn.server.requests.get(1).getJSONObject("body");
		assertEquals("2", sent.getString("role"));
		assertTrue(server.follows.get(device).contains("F1001"));
		assertEquals(R.drawable.attented_flight_detail, picture(a, R.id.attentButton));
		assertEquals(View.VISIBLE, a.findViewById(R.id.attentCheck).getVisibility());

		// A second click on a followed flight unfollows it directly, without the role picker.
		a.findViewById(R.id.attentButton).performClick();
		assertTrue(StandInRule.idleUntil(() -> !MyApplication.history.contains("F1001")));
		assertFalse(server.follows.get(device).contains("F1001"));
		assertEquals(R.drawable.add_attent_flight_detail, picture(a, R.id.attentButton));
		assertEquals(View.GONE, a.findViewById(R.id.attentCheck).getVisibility());
	}

	@Test
	public void anUnknownFlightShowsTheServersMessageAndNothingElse() throws Exception {
		FlightDetailActivity a = open("F9999");
		// Even with no flight, the loading dialog is closed, nothing is filled in and flightInfo
		// stays null.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", text(a, R.id.flightNumberText));
		assertNull(a.flightInfo);
		// The server's message comes as a toast with a custom view, read through the message id in
		// the airport.api library's resources.
		TextView alert = (TextView) ShadowToast.getLatestToast().getView().findViewById(airport.api.R.id.message);
		assertEquals("没有这个航班", alert.getText().toString());
	}
}
