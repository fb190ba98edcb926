/*
 * Hosts a WebPageItem in a bare Activity, creates its view and loads it by web id, then checks the
 * URL its WebView receives. It also checks how the item handles a second load of the same id and a
 * page that is still loading when its timeout ends. The item's webView, url, rootView, context and
 * timeoutMillis fields are read or set directly.
 */
package com.zenlano.shenzhen.viewPager.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInRule;

/** One inner page of the parking page, loaded as the parking page's tabs load it. */
@RunWith(RobolectricTestRunner.class)
public class WebParkPageTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private WebPageItem loaded(String webId) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		WebPageItem page = new WebPageItem(host);
		page.createView();
		page.loadData(webId);
		return page;
	}

	@Test
	public void loadsItsPageOnceWithClientParams() throws Exception {
		final WebPageItem page = loaded("park_002");
		final ShadowWebView web = shadowOf(page.webView);
		// Fires the client's start and finish callbacks, which Robolectric does not run by itself,
		// so the progress dialog can close.
		web.performSuccessfulPageLoadClientCallbacks();
		assertTrue(StandInRule.idleUntil(() -> web.getLastLoadedUrl() != null && !ShadowDialog.getLatestDialog().isShowing()));
		// The client parameters ct=android and the app's version name are appended after a ?& to
		// the URL the server gave for the id.
		assertEquals("http://a.port.example/web/park2.html?&ct=android&version=" + AppUtils.getVersionName(page.context),
				web.getLastLoadedUrl());
		page.loadData("park_002");
		// A second load of the same id must send no request. The pause gives any second request
		// time to reach the server before the count is read.
		Thread.sleep(300);
		assertEquals(1, standIn.server.requests.size());
	}

	@Test
	public void aPageStillLoadingAfterTheTimeoutShowsTheErrorPage() throws Exception {
		final WebPageItem page = loaded("park_001");
		assertTrue(StandInRule.idleUntil(() -> shadowOf(page.webView).getLastLoadedUrl() != null));
		// The timeout is shortened only after the first load, so the timer started by the next
		// onPageStarted runs out within 50 ms.
		page.timeoutMillis = 50;
		shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, page.url, null);
		final View error = page.rootView.findViewById(R.id.error_page);
		assertTrue(StandInRule.idleUntil(() -> error.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, page.webView.getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
