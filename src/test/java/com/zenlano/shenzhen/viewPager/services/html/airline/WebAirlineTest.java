package com.zenlano.shenzhen.viewPager.services.html.airline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import com.zenlano.shenzhen.viewPager.PageItem;
import com.zenlano.shenzhen.viewPager.services.html.vip.WebVipRoomTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

/** The airline pages, started as the server's "page" action starts them. */
@RunWith(RobolectricTestRunner.class)
public class WebAirlineTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void airlinePagesComeByTeamCode() throws Exception {
		ServiceAirlineActivity activity = WebVipRoomTest.page(app, ServiceAirlineActivity.class, "team", "1");
		assertTrue(WebVipRoomTest.shows(activity.pages.get(0), "航空公司值机柜台"));
		assertNull(WebVipRoomTest.web(activity.pages.get(0)).getLastLoadDataWithBaseURL().baseUrl);
		assertFalse(((WebView) ((PageItem) activity.pages.get(0)).rootView).getSettings().getJavaScriptEnabled());

		activity = WebVipRoomTest.page(app, ServiceAirlineActivity.class, "team", "2");
		assertTrue(WebVipRoomTest.shows(activity.pages.get(0), "中转服务"));
	}
}
