/*
 * Opens ServiceVipRoomActivity from links of the ask.html page and checks what each tab page
 * loads. It also checks how the HtmlDao cache in attention.db combines with the server's reply.
 * The static ASK, web() and shows() helpers are shared with the airline tests. web() casts a page
 * to PageItem and takes the shadow of its root view as a WebView, and shows() polls until that
 * WebView holds HTML containing the text and the progress dialog is closed. The cache test opens
 * the same link three times, so its requests are read by index in the order they were sent.
 */
package com.zenlano.shenzhen.viewPager.services.html.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlano.shenzhen.db.HtmlDao;
import com.zenlano.shenzhen.viewPager.PageItem;
import com.zenlano.shenzhen.viewPager.services.html.WebHtmlPagesTest;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInRule;

/**
 * The VIP room pages, opened from the links of the services page ask.html, with their
 * pages cached in attention.db.
 */
@RunWith(RobolectricTestRunner.class)
public class WebVipRoomTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private final Application app = RuntimeEnvironment.getApplication();

	/** The services page that links the VIP rooms and the airline pages. */
	public static final String ASK = "http://a.port.example/web/ask.html";

	public static ShadowWebView web(Object page) {
		return shadowOf((WebView) ((PageItem) page).rootView);
	}

	/** Waits until the page shows html holding text and the progress is closed. */
	public static boolean shows(final Object page, final String text) throws Exception {
		return StandInRule.idleUntil(() -> web(page).getLastLoadDataWithBaseURL() != null
				&& web(page).getLastLoadDataWithBaseURL().data.contains(text) && !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void vipRoomLoadsEachTabsPageAndSlidesTheCursor() throws Exception {
		ServiceVipRoomActivity activity = WebHtmlPagesTest.linked(ServiceVipRoomActivity.class, ASK, "头等舱、公务舱休息室");
		assertEquals("头等舱、公务舱", ((TextView) activity.findViewById(com.zenlano.shenzhen.R.id.txt_title)).getText().toString());
		assertTrue(shows(activity.pages.get(0), "头等舱休息室"));
		// The HTML is loaded with the server's clientHtml folder as base URL, so relative paths in
		// it resolve against that folder.
		assertEquals("http://203.0.113.10/sysadmin/clientHtml/", web(activity.pages.get(0)).getLastLoadDataWithBaseURL().baseUrl);

		// Tapping the third tab loads only that page; the second tab's page is never loaded.
		activity.tabViews[2].performClick();
		assertTrue(shows(activity.pages.get(2), "服务须知"));
		// Advancing the main looper by 400 ms lets the tab switch finish before the text colors
		// are read.
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		assertEquals(Color.parseColor("#1D375C"), activity.tabViews[2].getCurrentTextColor());
		assertEquals(Color.parseColor("#AAAAAA"), activity.tabViews[0].getCurrentTextColor());
		assertNull(web(activity.pages.get(1)).getLastLoadDataWithBaseURL());
		// The second request names server_103, the third tab's page, so each page is requested
		// only when its tab is shown.
		assertEquals("server_103", standIn.server.requests.get(1).getJSONObject("body").getString("name"));
	}

	@Test
	public void anUnchangedUpdateTimeKeepsTheCachedPageANewerOneReplacesIt() throws Exception {
		ServiceVipRoomActivity first = WebHtmlPagesTest.linked(ServiceVipRoomActivity.class, ASK, "银行VIP休息室");
		assertTrue(shows(first.pages.get(0), "银行VIP休息室"));
		HtmlDao dao = new HtmlDao(app);
		// The update time stored by the first load; the second open sends it back in its request.
		String cachedTime = dao.getUpdateTime("server_104");

		// hit: the reply sends no text, so the cached page stays
		ServiceVipRoomActivity again = WebHtmlPagesTest.linked(ServiceVipRoomActivity.class, ASK, "银行VIP休息室");
		// The cached page is already shown when the activity opens, before the reply arrives.
		assertTrue(web(again.pages.get(0)).getLastLoadDataWithBaseURL().data.contains("银行VIP休息室"));
		assertTrue(StandInRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
		assertEquals(cachedTime, standIn.server.requests.get(1).getJSONObject("body").getString("updateTime"));
		assertEquals(1, ShadowToast.shownToastCount());

		// miss: an older cached page is replaced by the server's
		dao.save("server_104", new JSONObject().put("updateTime", "2020-01-01 00:00").put("text", "旧页面"));
		ServiceVipRoomActivity stale = WebHtmlPagesTest.linked(ServiceVipRoomActivity.class, ASK, "银行VIP休息室");
		assertTrue(shows(stale.pages.get(0), "银行VIP休息室"));
		assertEquals("2020-01-01 00:00", standIn.server.requests.get(2).getJSONObject("body").getString("updateTime"));
		// After the replacement the stored time matches the one the first load saved, since both
		// came from the same server page.
		assertEquals(cachedTime, dao.getUpdateTime("server_104"));
		dao.close();
	}
}
