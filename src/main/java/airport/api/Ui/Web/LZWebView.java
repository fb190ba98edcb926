/*
 * Composite web view that inflates a layout holding a FrontView overlay and a WebView, enables
 * JavaScript and turns off caching. It then hands itself to PageClient and ChromeClient, which
 * read its listener and drive the overlay and error flag during loads.
 */
package airport.api.Ui.Web;

import airport.api.R;
import airport.api.Ui.Load.FrontView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class LZWebView extends FrameLayout {

	final Context context;
	public WebView webView;
	public FrontView frontView;
	public PageListener listener;
	/**
	 * PageClient clears this when a page starts, sets it on error and reads it on finish.
	 */
	boolean hasError;

	public LZWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Context
		this.context = context;

		// 加载
		View view = inflate(context, R.layout.lz_web, null);
		addView(view);

		frontView = (FrontView) view.findViewById(R.id.frontView);
		webView = (WebView) view.findViewById(R.id.webView);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new PageClient(this));
		webView.setWebChromeClient(new ChromeClient(this));
	}

}
