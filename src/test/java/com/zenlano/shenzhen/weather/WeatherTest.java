/*
 * Exercises the weather screen under Robolectric with the city extras the flight detail passes.
 * One test checks that a known city's reply fills the header, icon, city list, forecast and life
 * indices. It then pulls the scroll view down to refresh and follows the weather-site link. The
 * other test checks that an unknown city code ends in the error toast.
 */
package com.zenlano.shenzhen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRule;

/** The weather screen as the flight detail's weather strip opens it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * Builds the activity with cityCode and cityName extras; setup() takes it through create,
	 * start and resume, so its first request is already under way.
	 */
	private WeatherActivity open(String code, String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class);
		intent.putExtra("cityCode", code);
		intent.putExtra("cityName", name);
		return Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
	}

	private static String text(WeatherActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheCitysWeatherRefreshesOnAPullAndLinksTheWeatherSite() throws Exception {
		final WeatherActivity a = open("SHA", "上海");
		// currentTempView being set marks that the reply has been applied; the assertions below
		// read the views only after that.
		assertTrue(StandInRule.idleUntil(() -> a.currentTempView != null));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("上海天气详情", text(a, R.id.weather_subtitle));
		assertEquals("12℃", text(a, R.id.weather_current_temperature));
		assertEquals("小雨", text(a, R.id.weather_text));
		assertEquals("8℃ / 13℃", text(a, R.id.weather_temperature_range));
		assertEquals("东风", text(a, R.id.weather_air_direction));
		assertEquals("06:40", text(a, R.id.weather_sunrise));
		// icon_weather_07; the drawable cache may name it by its alias weather_icon_7 (same picture).
		String icon = a.getResources().getResourceEntryName(
				shadowOf(((ImageView) a.findViewById(R.id.weather_icon)).getDrawable()).getCreatedFromResId());
		assertTrue(icon, icon.matches("icon_weather_07|weather_icon_7"));
		// Only the shape is checked, four-digit year, month, day and hour:minute in Chinese date
		// form, because the time shown comes from the current clock.
		assertTrue(text(a, R.id.weather_update_time).matches("\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
		LinearLayout cities = (LinearLayout) a.findViewById(R.id.weather_city_list_layout);
		assertEquals(3, cities.getChildCount());
		assertEquals("北京", ((TextView) cities.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
		assertEquals(1, ((LinearLayout) a.findViewById(R.id.weather_forecast_layout)).getChildCount());
		LinearLayout index = (LinearLayout) a.findViewById(R.id.weather_index_list_layout);
		// Row 2 of the life-index list is checked by its text to pin the order the indices are
		// shown in.
		assertEquals("不宜", ((TextView) index.getChildAt(2).findViewById(R.id.weather_city_temperature)).getText().toString());

		View scroll = a.findViewById(R.id.weather_scrollview);
		// One timestamp serves all three events; the 790-pixel drag from y=10 to y=800 is what
		// starts the pull-to-refresh, seen as loading becoming true.
		long t = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 800, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 800, 0));
		assertTrue(a.loading);
		assertTrue(StandInRule.idleUntil(() -> !a.loading));
		// Two requests in all, the first load and the refresh.
		assertEquals(2, standIn.server.requests.size());
		// Still three rows after the refresh, so the city list is rebuilt rather than appended to.
		assertEquals(3, cities.getChildCount());

		a.findViewById(R.id.weather_website_link).performClick();
		Intent site = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://wap.weather.com.cn/wap", site.getDataString());
	}

	@Test
	public void aCityWithoutWeatherShowsTheErrorToast() throws Exception {
		// A toast of an earlier test may still hold the app's two-second toast cooldown.
		Field cooldown = DialogUtils.class.getDeclaredField("toastShowing");
		// setAccessible lets the test write the field whatever its access; the null target works
		// because the field is static.
		cooldown.setAccessible(true);
		cooldown.setBoolean(null, false);
		// XXX has no weather entry, so the request is refused and the screen shows its failure
		// toast.
		final WeatherActivity a = open("XXX", "某地");
		assertTrue(StandInRule.idleUntil(() -> ShadowToast.getLatestToast() != null));
		TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
		assertEquals("天气获取失败", toast.getText().toString());
		// The loading dialog must also be closed on the failure path.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
