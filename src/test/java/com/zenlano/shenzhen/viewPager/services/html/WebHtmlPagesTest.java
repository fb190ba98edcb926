/*
 * Opens ShowHtmlActivity by URL and ShowHtmlActivityByWebId by web id, then drives their WebView
 * through the shadow's client callbacks, because Robolectric renders no page. The public static
 * linked() is shared with the airline and VIP tests. It fetches the HTML at the URL the WebView
 * was given, finds a link by its text with a regular expression, hands the link's href to the
 * screen's WebViewClient as a tap would, and returns the screen that link starts. The tests check
 * loads, the progress dialog, titles, JavaScript alerts, action links, the load timeout, a missing
 * network and a server refusal through shadow state.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.JsResult;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInRule;

/** The web page screens: by URL (as the services and traffic lists open them) and by web id. */
@RunWith(RobolectricTestRunner.class)
public class WebHtmlPagesTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private final Application app = RuntimeEnvironment.getApplication();

	private static ShowHtmlActivity openUrl(String url) {
		// Every screen opened by URL gets the same title extra; only the URL differs.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHtmlActivity.class).putExtra("html_name", "机场大巴").putExtra("html_url", url);
		return Robolectric.buildActivity(ShowHtmlActivity.class, intent).setup().get();
	}

	/**
	 * Opens the page at pageUrl as the lists open it and plays the renderer: fetches the page that
	 * the WebView was given from the stand-in, takes the link named text and hands it to the
	 * WebView's own client, as a tap would. Gives the screen that the link starts, set up.
	 */
	public static <T extends Activity> T linked(Class<T> screen, String pageUrl, String text) throws Exception {
		ShowHtmlActivity page = openUrl(pageUrl);
		// Fetches the page over a real URL connection from the last loaded URL, client parameters
		// included, and decodes it as UTF-8.
		String html = new String(new URL(shadowOf(page.webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
		// The link text goes into the pattern unescaped, so it must contain no regex
		// metacharacters, and the anchor must be written exactly as <a href="...">text</a>.
		Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + text + "</a>").matcher(html);
		// On failure the fetched HTML becomes the assertion message.
		assertTrue(html, link.find());
		// True means the client handled the link itself by starting a screen rather than letting
		// the WebView load it.
		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, link.group(1)));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private ShowHtmlActivityByWebId openWebId(String webId) {
		Intent intent = new Intent(app, ShowHtmlActivityByWebId.class).putExtra("webID", webId).putExtra("webName", "关于");
		return Robolectric.buildActivity(ShowHtmlActivityByWebId.class, intent).setup().get();
	}

	@Test
	public void pageByUrlLoadsWithClientParamsTitlesItselfAndClosesTheProgressOnLoad() {
		ShowHtmlActivity activity = openUrl("http://a.port.example/web/bus.html");
		ShadowWebView web = shadowOf(activity.webView);
		// The client parameters are appended after ?& even though the URL had no query.
		assertEquals("http://a.port.example/web/bus.html?&ct=android&version=" + AppUtils.getVersionName(activity),
				web.getLastLoadedUrl());
		// The progress dialog is already open when the load starts.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		web.getWebViewClient().onPageStarted(activity.webView, web.getLastLoadedUrl(), null);
		web.getWebChromeClient().onReceivedTitle(activity.webView, "机场大巴时刻");
		web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// After the finish callback, the screen calls LoadIsLogin(0) in the page through a
		// javascript: URL, which becomes the last loaded URL.
		assertEquals("javascript:LoadIsLogin(0)", web.getLastLoadedUrl());
		assertEquals("机场大巴时刻", activity.titleView.getText().toString());

		// A result whose receiver ignores completion, just enough to pass into onJsAlert.
		JsResult result = new JsResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult r) {
			}
		});
		// The chrome client handles the alert itself and shows the page's message in a native
		// dialog.
		assertTrue(web.getWebChromeClient().onJsAlert(activity.webView, "", "请先登录", result));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请先登录", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void aLinkCarryingAnActionRunsItOnceAndOtherLinksLoad() {
		ShowHtmlActivity activity = openUrl("http://a.port.example/web/bus.html?x=1");
		// The action names a screen class, the extra key in method and its value in params, so the
		// started intent carries webID other_001.
		String action = "{\"type\":\"page\",\"class\":\"" + ShowHtmlActivityByWebId.class.getName()
				+ "\",\"method\":\"webID\",\"params\":[\"other_001\"]}";
		ShadowWebView web = shadowOf(activity.webView);
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView,
				"http://a.port.example/go?a=" + action.replace("\"", "%22")));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ShowHtmlActivityByWebId.class.getName(), started.getComponent().getClassName());
		assertEquals("other_001", started.getStringExtra("webID"));
		// The action starts exactly one screen.
		assertNull(shadowOf(app).getNextStartedActivity());
		// A plain link gets false and is left to the WebView to load.
		assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://a.port.example/web/taxi.html"));

		// a page on another site, reached by a link, runs no action
		activity.webView.loadUrl("http://other.example/page.html");
		assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView,
				"http://other.example/go?a=" + action.replace("\"", "%22")));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aPageStillLoadingAfterTheTimeoutGivesWayToTheErrorText() throws Exception {
		final ShowHtmlActivity activity = openUrl("http://a.port.example/web/bus.html");
		// The timeout is set before onPageStarted, so the timer that call starts uses 50 ms.
		activity.timeoutMillis = 50;
		shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "http://a.port.example/web/bus.html", null);
		final View error = activity.findViewById(R.id.text_error_tip);
		assertTrue(StandInRule.idleUntil(() -> error.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, activity.webView.getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void withoutANetworkNothingLoadsAndTheMessageShows() {
		// Clearing the active network info means the screen finds no connection when it opens.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ShowHtmlActivity activity = openUrl("http://a.port.example/web/bus.html");
		assertNull(shadowOf(activity.webView).getLastLoadedUrl());
		// The network message appears in the loading dialog's own text view, not in a toast.
		TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_loading_text);
		assertEquals(activity.getString(R.string.network_error), text.getText().toString());
	}

	@Test
	public void pageByWebIdLoadsTheServersUrlAndARefusalClosesTheProgress() throws Exception {
		final ShowHtmlActivityByWebId activity = openWebId("other_001");
		final ShadowWebView web = shadowOf(activity.webView);
		web.performSuccessfulPageLoadClientCallbacks();
		assertTrue(StandInRule.idleUntil(() -> web.getLastLoadedUrl() != null && !ShadowDialog.getLatestDialog().isShowing()));
		// The URL from the server's reply for the web id is loaded as is, with no client
		// parameters appended.
		assertEquals("http://a.port.example/web/about.html", web.getLastLoadedUrl());
		assertEquals("other_001", standIn.server.requests.get(0).getJSONObject("body").getString("webID"));

		// For an unknown id the progress dialog closes, nothing loads and a toast shows the
		// server's message.
		final ShowHtmlActivityByWebId unknown = openWebId("other_999");
		assertTrue(StandInRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
		assertNull(shadowOf(unknown.webView).getLastLoadedUrl());
		TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(airport.api.R.id.message);
		assertEquals("页面不存在", message.getText().toString());
	}
}
