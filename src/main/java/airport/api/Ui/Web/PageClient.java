/*
 * Page-load callbacks for an LZWebView: each load clears the owner's error flag, an error shows
 * the error overlay, and a finished load hides the overlay only when no error was flagged.
 * Navigation URLs are tried as JSON actions for ActionHandler.
 */
package airport.api.Ui.Web;

import airport.api.Ui.ActionHandler;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONObject;

final class PageClient extends WebViewClient {

	final LZWebView owner;

	PageClient(LZWebView owner) {
		this.owner = owner;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		owner.hasError = false;
	}

	/**
	 * 页面加载完成
	 */
	@Override
	public final void onPageFinished(WebView view, String url) {

		owner.webView.clearCache(true);
		PageListener listener = owner.listener;

		// The flag keeps the error view up when an error was reported during this load.
		if (!owner.hasError) {
			owner.frontView.hide();
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		owner.hasError = true;
		PageListener listener = owner.listener;
		owner.frontView.showError();
	}

	/**
	 * 处理页面跳转
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		boolean result = false;

		try {
			URL myUrl = new URL(url);
			String file = myUrl.getFile().substring(1);
			String decode = URLDecoder.decode(file, "UTF-8");
			JSONObject jsonObject = new JSONObject(decode);
			result = new ActionHandler(owner.context).handleAction(jsonObject);
		} catch (Exception e) {
			// Any parse failure returns false, so the WebView loads the URL itself.
			result = false;
		}

		return result;
	}
}
