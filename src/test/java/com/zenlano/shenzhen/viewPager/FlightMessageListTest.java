/*
 * Opens the message list the way FlightDetailActivity does, reusing the intent it started. The
 * test checks that messages are grouped by day and coloured by whether they are newer than the
 * read time stored in the user_info preferences. The read time is written after the detail loads
 * but before the list is built. Building the list writes the newest message's time back as the new
 * read time.
 */
package com.zenlano.shenzhen.viewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

/** The flight's message list, opened from the detail's message strip. */
@RunWith(RobolectricTestRunner.class)
public class FlightMessageListTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void groupsTheMessagesByDayAndGreysTheOnesAlreadyRead() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightDetailActivity.class);
		intent.putExtra("flightId", "F1004");
		final FlightDetailActivity detail = Robolectric.buildActivity(FlightDetailActivity.class, intent).setup().get();
		assertTrue(StandInRule.idleUntil(() -> detail.dataLoaded));
		detail.findViewById(R.id.messages).performClick();
		Intent open = shadowOf(detail).getNextStartedActivity();
		JSONArray sent = new JSONArray(open.getStringExtra("jsonArrayStr"));
		// The array is taken as newest first. Storing the older message's own time as the read
		// mark makes that message count as read while the newer one stays unread.
		String newest = sent.getJSONObject(0).getString("time"), older = sent.getJSONObject(1).getString("time");
		long read = DateUtils.parseDate(older, "yyyy-MM-dd HH:mm").getTime();
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
				.putLong("messageUpdateTime", read).commit();

		FlightDetailMessageListActivity list = Robolectric.buildActivity(FlightDetailMessageListActivity.class, open).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.messageList);
		// populateItems lays out the ListView's rows, so their child views can be read without a
		// real layout pass.
		shadowOf(rows).populateItems();
		assertEquals(4, rows.getChildCount());
		// Row 0 carries the newest message's day, converted from the message time pattern to the
		// Chinese date form.
		assertEquals(DateUtils.convertDateFormat(newest, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日"),
				((TextView) rows.getChildAt(0).findViewById(R.id.date_tv)).getText().toString());
		TextView unread = (TextView) rows.getChildAt(1).findViewById(R.id.message_tv);
		assertEquals("航班将经停长沙", unread.getText().toString());
		// Unread messages are black and read ones are #7D7D7D, as row 3 shows.
		assertEquals(Color.BLACK, unread.getCurrentTextColor());
		assertEquals("21:50", ((TextView) rows.getChildAt(3).findViewById(R.id.time_tv)).getText().toString());
		assertEquals(Color.parseColor("#7D7D7D"), ((TextView) rows.getChildAt(3).findViewById(R.id.message_tv)).getCurrentTextColor());
		// The newest message's time is kept as read for the next visit.
		assertEquals(DateUtils.parseDate(newest, "yyyy-MM-dd HH:mm").getTime(), RuntimeEnvironment.getApplication()
				.getSharedPreferences("user_info", Context.MODE_PRIVATE).getLong("messageUpdateTime", 0));
	}
}
