/*
 * Reaches ServiceAirlineActivity through WebHtmlPagesTest.linked by tapping three links of the
 * ask.html page, and uses WebVipRoomTest.shows to wait until the first page holds the HTML
 * expected for that link. The same activity class opened from different links is expected to show
 * a different first page each time. For the first link the test also checks the base URL of the
 * loaded HTML and the page's JavaScript setting.
 */
package com.zenlano.shenzhen.viewPager.services.html.airline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.zenlano.shenzhen.viewPager.PageItem;
import com.zenlano.shenzhen.viewPager.services.html.WebHtmlPagesTest;
import com.zenlano.shenzhen.viewPager.services.html.vip.WebVipRoomTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

/** The airline pages of each team, opened from the links of the services page ask.html. */
@RunWith(RobolectricTestRunner.class)
public class WebAirlineTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void airlinePagesComeByTeamCode() throws Exception {
		ServiceAirlineActivity activity = WebHtmlPagesTest.linked(ServiceAirlineActivity.class, WebVipRoomTest.ASK, "航空公司值机柜台");
		assertTrue(WebVipRoomTest.shows(activity.pages.get(0), "航空公司值机柜台"));
		// The airline page's HTML is loaded with a null base URL, and JavaScript stays disabled in
		// its WebView.
		assertNull(WebVipRoomTest.web(activity.pages.get(0)).getLastLoadDataWithBaseURL().baseUrl);
		assertFalse(((WebView) ((PageItem) activity.pages.get(0)).rootView).getSettings().getJavaScriptEnabled());

		// Each call opens a fresh activity from a different link of the same page.
		activity = WebHtmlPagesTest.linked(ServiceAirlineActivity.class, WebVipRoomTest.ASK, "中转服务");
		assertTrue(WebVipRoomTest.shows(activity.pages.get(0), "T3 到达层中转柜台"));
		activity = WebHtmlPagesTest.linked(ServiceAirlineActivity.class, WebVipRoomTest.ASK, "特殊旅客服务");
		assertTrue(WebVipRoomTest.shows(activity.pages.get(0), "提供轮椅、无陪儿童服务"));
	}
}
