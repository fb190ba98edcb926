/*
 * Drives the flight search form and checks the intent it starts for the results screen.
 * Flight-number mode needs a long enough number and searches today. City mode takes each end from
 * the real city picker, can swap the ends and takes a date from the picker dialog. A search with
 * the same city at both ends is refused with an alert and starts nothing. pick() runs the full
 * round trip to the city picker and back, so the tests see the form as a user would leave it.
 */
package com.zenlano.shenzhen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.city.CityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The flight search form: by flight number, by city pair through the city picker, its checks. */
@RunWith(RobolectricTestRunner.class)
public class SearchFlightFormTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh form with its
	 * default cities.
	 */
	private final SearchFlightActivity form = Robolectric.buildActivity(SearchFlightActivity.class).setup().get();

	@Test
	public void searchesByFlightNumberForToday() {
		// This button switches the form to flight-number mode: the number row shows and the city
		// row is hidden.
		form.findViewById(R.id.departCityButton).performClick();
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_flight_number).getVisibility());
		assertEquals(View.GONE, form.findViewById(R.id.horizontal_layout_top).getVisibility());
		EditText number = (EditText) form.findViewById(R.id.flightNo_inputText);

		number.setText("Z");
		form.findViewById(R.id.headerButton).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());

		number.setText("ZH9101");
		form.findViewById(R.id.headerButton).performClick();
		Intent results = shadowOf(form).getNextStartedActivity();
		assertEquals(SearchResultListForFlightActivity.class.getName(), results.getComponent().getClassName());
		assertEquals("3", results.getStringExtra("searchType"));
		assertEquals("ZH9101", results.getStringExtra("searchStr"));
		// Flight-number searches are dated today in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), results.getStringExtra("date"));
	}

	@Test
	public void searchesByCityPairPickedSwappedAndDated() {
		pick(R.id.cityLayout, "guang");
		assertEquals("广州", ((TextView) form.findViewById(R.id.departCityText)).getText().toString());
		// Swapping moves 广州 to the arrival end, and the departure becomes the form's default
		// arrival, 北京首都 (PEK), as the extras below show.
		form.findViewById(R.id.airplaneImage).performClick();

		form.findViewById(R.id.dateLayout).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so 11 here is the twelfth month, shown and sent as
		// month 12.
		dialog.updateDate(2026, 11, 24);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the chosen date reaches the form before its text is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals("2026年12月24日", ((TextView) form.findViewById(R.id.dateText)).getText().toString());

		form.findViewById(R.id.headerButton).performClick();
		Intent results = shadowOf(form).getNextStartedActivity();
		assertEquals(SearchResultListForFlightActivity.class.getName(), results.getComponent().getClassName());
		assertEquals("0", results.getStringExtra("searchType"));
		assertEquals("北京首都", results.getStringExtra("departCityName"));
		assertEquals("PEK", results.getStringExtra("departCityCode"));
		assertEquals("广州", results.getStringExtra("arriveCityName"));
		assertEquals("CAN", results.getStringExtra("arriveCityCode"));
		assertEquals("2026-12-24", results.getStringExtra("date"));
	}

	@Test
	public void refusesTheSameCityAtBothEnds() {
		// Setting the arrival to 深圳 makes both ends the same city, as the alert below confirms.
		pick(R.id.returnLayout, "shenzhen");
		form.findViewById(R.id.headerButton).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals("请输入不同的出发地和目的地",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** Opens the picker from the form, filters it and takes its first row back to the form. */
	private void pick(int cityView, String filter) {
		form.findViewById(cityView).performClick();
		// The form must start the picker for a result; the same intent is used to build the
		// picker, so it sees the extras the form gave it.
		ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(CityActivity.class.getName(), request.intent.getComponent().getClassName());
		CityActivity picker = Robolectric.buildActivity(CityActivity.class, request.intent).setup().get();
		((EditText) picker.findViewById(R.id.search_edit)).setText(filter);
		ListView list = (ListView) picker.findViewById(R.id.domestic_list);
		shadowOf(list).populateItems();
		assertTrue(shadowOf(list).performItemClick(0));
		// Choosing a row finishes the picker with a result intent, which is handed back to the
		// form as RESULT_OK.
		assertTrue(picker.isFinishing());
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		// Activities started for a result are also on the started list, so the picker intent is
		// dropped here; otherwise the later getNextStartedActivity would return it instead of the
		// results screen.
		shadowOf(form).clearNextStartedActivities();
	}
}
