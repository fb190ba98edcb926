/*
 * Opens CityActivity over the airport database that DatabaseInstaller copies in, and checks how
 * the picker lists, filters and returns airports. The domestic list starts with a hot-city section
 * and then letter sections. The search field refilters that list as its text changes. The
 * international tab returns the clicked airport's name and code as a result. The letter strip
 * scrolls the domestic list and shows a tip that hides after a second.
 */
package com.zenlano.shenzhen.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DatabaseInstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** The city picker over the installed airport database, as the flight form opens it. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

	/**
	 * The database must be in place before setup runs, because the domestic list is already filled
	 * when setup returns.
	 */
	private CityActivity open() {
		DatabaseInstaller.installDatabase(RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(CityActivity.class).setup().get();
	}

	/**
	 * Reads an adapter row as an AirportItem; header rows are AirportItems too, so their name is
	 * the header text.
	 */
	private static String name(ListView list, int position) {
		return ((AirportItem) list.getAdapter().getItem(position)).getName();
	}

	@Test
	public void listsHotCitiesThenLettersAndFiltersByPinyinOrName() {
		CityActivity picker = open();
		ListView list = (ListView) picker.findViewById(R.id.domestic_list);
		// Row 0 is the hot header. The eight hot domestic airports fill rows 1 to 8, so the first
		// letter header falls at row 9.
		assertEquals("热门城市", name(list, 0));
		assertEquals("北京", name(list, 1));
		assertEquals("B", name(list, 9));
		// Type 3 marks a letter header row, as distinct from the city rows around it.
		assertEquals(3, ((AirportItem) list.getAdapter().getItem(9)).getType());

		EditText search = (EditText) picker.findViewById(R.id.search_edit);
		// Setting the text triggers the refilter at once. Latin input is matched against the
		// pinyin column, and the longer prefix leaves two rows where "sh" would also match SZX.
		search.setText("shang");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("上海虹桥", name(list, 0));
		// Chinese input is matched against the airport name instead, and here it leaves a single
		// row.
		search.setText("成");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("成都", name(list, 0));
	}

	@Test
	public void headersAreNotChosenAndTheInternationalTabReturnsItsAirport() {
		CityActivity picker = open();
		// The tab button makes the international list visible in place of the domestic one.
		picker.findViewById(R.id.international_button).performClick();
		ListView list = (ListView) picker.findViewById(R.id.international_list);
		assertEquals(View.VISIBLE, list.getVisibility());
		// populateItems lays out the list's rows so that performItemClick has child views to
		// click.
		shadowOf(list).populateItems();
		// Row 0 is a section header, and clicking it leaves the picker open.
		shadowOf(list).performItemClick(0);
		assertFalse(picker.isFinishing());

		// Row 1 is the first airport. Its click finishes with RESULT_OK and puts the airport's
		// name and code in the result extras.
		shadowOf(list).performItemClick(1);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("香港", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
		assertEquals("HKG", shadowOf(picker).getResultIntent().getStringExtra("cityCode"));
	}

	@Test
	public void letterIndexJumpsToTheLetterAndShowsItsTipForASecond() {
		CityActivity picker = open();
		View index = picker.findViewById(R.id.letterIndex);
		TextView tip = (TextView) picker.findViewById(R.id.tipTextView);
		// Dividing the strip's height by 26 gives the height of one letter's band.
		int slot = index.getHeight() / 26;
		long now = SystemClock.uptimeMillis();
		// "G" is the seventh letter: the touch lands in slot 8 of the strip.
		index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, slot * 7 + slot / 2, 0));
		// Touching down on the strip shows the tip at once with the touched letter.
		assertEquals(View.VISIBLE, tip.getVisibility());
		assertEquals("G", tip.getText().toString());
		ListView list = (ListView) picker.findViewById(R.id.domestic_list);
		// The domestic list's selected row is the G header, so the strip jumps by selecting that
		// header row.
		assertEquals("G", name(list, list.getSelectedItemPosition()));
		assertEquals("选择城市", ((TextView) picker.findViewById(R.id.header_title)).getText().toString());

		// Advancing the main looper's clock by a second runs the delayed hide, which leaves the
		// tip invisible rather than gone.
		ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(View.INVISIBLE, tip.getVisibility());
	}
}
