/*
 * One VIP lounge tab that shows HTML in a zoomable WebView. createView inflates the layout into
 * rootView. On its first call only, loadData shows the HTML cached by HtmlDao for the server code,
 * then starts an HtmlUpdateTask on a new thread with the code and cached update time, and shows a
 * progress dialog. VipHandler passes the task's result back into html and calls showHtml.
 */
package com.zenlano.shenzhen.viewPager.services.html.vip;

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

public final class VipPage extends PageItem {
	Context context;
	/**
	 * Stored update time for this server code, passed to the update task.
	 */
	private String updateTime;
	/**
	 * True until loadData first runs; later calls return at once, so each page fetches only once.
	 */
	private boolean started = true;
	private HtmlUpdateTask htmlTask;
	private Handler handler;
	private HtmlDao htmlDao;
	String html;
	private WebView webView;
	private String name;

	public VipPage(Context context) {
		this.context = context;
	}
	
	/**
	 * Uses a fixed base URL, so relative links and resources in the HTML resolve against that
	 * server path. Needs webView, which is set in loadData.
	 */
	final void showHtml(){
		webView.loadDataWithBaseURL("http://203.0.113.10/sysadmin/clientHtml/", html, "text/html", "UTF-8", null);
	}
	
	/**
	 * Must run before loadData, which looks up the WebView in the returned rootView.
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
			started = !started;
			// Created on the thread running loadData, so the update's messages are handled there.
			handler = new VipHandler(this);
			webView = (WebView)rootView.findViewById(R.id.layout_page_html_webview);
			webView.getSettings().setBuiltInZoomControls(true);// 设置是否显示缩放按钮
			webView.getSettings().setSupportZoom(true);// 设置可以支持缩放
			// Enables zoom buttons and pinch zoom, starting at the closest default zoom level.
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);// 设置默认缩放比例
			htmlDao = new HtmlDao(context);
			html = htmlDao.getText(serverCode);
			// Cached HTML, when not empty, appears at once; the update replaces it later.
			if(html.length() != 0){
				showHtml();
			}
			updateTime = htmlDao.getUpdateTime(serverCode);
			// Closed after the two reads and before the background task starts.
			htmlDao.close();
			name = serverCode;
			showProgress(context, context.getString(R.string.main_loading_text));
			htmlTask = new HtmlUpdateTask(handler, context, name, updateTime);
			new Thread(htmlTask).start();
		}
	}
}
