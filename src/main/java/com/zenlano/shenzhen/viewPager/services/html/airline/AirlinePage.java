/*
 * One airline service tab that shows HTML in a WebView. createView inflates the page layout into
 * rootView. On its first call only, loadData shows the HTML cached by HtmlDao for the given server
 * code, then starts an HtmlUpdateTask on a new thread with that code and the cached update time,
 * and shows a progress dialog. AirlineHandler delivers the task's result back by writing html and
 * calling showHtml.
 */
package com.zenlano.shenzhen.viewPager.services.html.airline;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.HtmlUpdateTask;
import com.zenlano.shenzhen.db.HtmlDao;
import com.zenlano.shenzhen.viewPager.PageItem;

public final class AirlinePage extends PageItem {
	Context context;
	/**
	 * Stored update time for this server code, read from HtmlDao and passed to the update task.
	 */
	private String updateTime;
	/**
	 * True until the first loadData call; later calls do nothing, so each page loads and starts
	 * its update only once.
	 */
	private boolean started = true;
	private HtmlUpdateTask htmlTask;
	private Handler handler;
	private HtmlDao htmlDao;
	String html;
	private WebView webView;
	private String name;

	public AirlinePage(Context context) {
		this.context = context;
	}
	
	/**
	 * Renders the html field. With a null base URL, relative links and resources in the HTML have
	 * no base to resolve against. Needs webView, which is only set in loadData.
	 */
	final void showHtml(){
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}
	
	/**
	 * Builds the view with no parent. Must run before loadData, which looks up the WebView in
	 * rootView.
	 */
	@Override
	public View createView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.page_html, null);
		return rootView;
	}
	
	@Override
	public void loadData(String serverCode) {
		if(started){
			// The flag is flipped first so that any later call, for example when the page is
			// selected again, returns at once.
			started = !started;
			// Created here on the calling thread, so its messages are handled on that thread.
			// loadData is called from onCreate and onPageSelected.
			handler = new AirlineHandler(this);
			webView = (WebView)rootView.findViewById(R.id.layout_page_html_webview);
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(false);
			settings.setLoadWithOverviewMode(false);
			settings.setLightTouchEnabled(false);
			// 关闭缩放控件
			settings.setBuiltInZoomControls(false);
			htmlDao = new HtmlDao(context);
			html = htmlDao.getText(serverCode);
			// Cached HTML is shown right away when present; an empty cache leaves the WebView
			// blank until the update arrives.
			if(html.length() != 0){
				showHtml();
			}
			updateTime = htmlDao.getUpdateTime(serverCode);
			// The DAO is only needed for these two reads and is closed before the thread starts.
			htmlDao.close();
			name = serverCode;
			showProgress(context, context.getString(R.string.main_loading_text));
			htmlTask = new HtmlUpdateTask(handler, context, name, updateTime);
			new Thread(htmlTask).start();
		}
	}
}
