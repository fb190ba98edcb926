/*
 * Exercises the taxi web screen under Robolectric. It opens TrafficTaxiActivity with
 * WebHtmlPagesTest.linked and fakes a finished page load. It then checks the URL the page ends on
 * and the webID in the first recorded request. It also checks that a JavaScript alert becomes a
 * native dialog and that the header's left area finishes the activity.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.JsResult;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.services.html.WebHtmlPagesTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInRule;

/** The call-a-taxi page, opened from the link of the traffic page taxi.html (no extras). */
@RunWith(RobolectricTestRunner.class)
public class WebTaxiTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void loadsTheTaxiPageShowsItsAlertsAndGoesBack() throws Exception {
		TrafficTaxiActivity activity = WebHtmlPagesTest.linked(TrafficTaxiActivity.class, "http://a.port.example/web/taxi.html", "在线叫车");
		final ShadowWebView web = shadowOf(activity.webView);
		// Robolectric's WebView renders nothing, so firing the client's page-load callbacks is
		// what lets the activity react as if taxi.html had loaded.
		web.performSuccessfulPageLoadClientCallbacks();
		// Polls until some URL has been loaded and the latest dialog, the loading one, has closed;
		// without this wait the assertions below would race the activity's request.
		assertTrue(StandInRule.idleUntil(() -> web.getLastLoadedUrl() != null && !ShadowDialog.getLatestDialog().isShowing()));
		assertEquals("http://a.port.example/web/taxicall.html", web.getLastLoadedUrl());
		assertEquals("traffic_001", standIn.server.requests.get(0).getJSONObject("body").getString("webID"));

		// Calls the chrome client directly, as a page's alert() would, with a receiver that
		// ignores the user's answer.
		web.getWebChromeClient().onJsAlert(activity.webView, "", "已为您叫车", new JsResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult r) {
			}
		}));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.common_tips), shadowOf(alert).getTitle().toString());
		assertEquals("已为您叫车", shadowOf(alert).getMessage().toString());

		activity.findViewById(R.id.common_head_left_layout).performClick();
		assertTrue(activity.isFinishing());
	}
}
