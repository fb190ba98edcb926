/*
 * Chrome client bound to one LZWebView; the title callback reaches back through the owner to read
 * its listener.
 */
package airport.api.Ui.Web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClient extends WebChromeClient {

	final LZWebView owner;

	ChromeClient(LZWebView owner) {
		this.owner = owner;
	}

	/**
	 * 显示标题
	 */
	@Override
	public final void onReceivedTitle(WebView view, String title) {
		PageListener listener = owner.listener;
	}
}
