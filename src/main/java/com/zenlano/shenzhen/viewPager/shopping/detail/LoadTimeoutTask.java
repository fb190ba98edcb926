package com.zenlano.shenzhen.viewPager.shopping.detail;

import java.util.TimerTask;

/**
 * 页面加载超时任务。
 * 通知检查页面是否加载完成（未完成则显示重新加载视图），并取消计时器。
 */
final class LoadTimeoutTask extends TimerTask {

	final StoreWebViewClient host;
	
	/**
	 * Keeps the client so each run can read the page progress and reach the activity's handler and
	 * timer.
	 */
	LoadTimeoutTask(StoreWebViewClient host){
		this.host=host;
	}
	
	@Override
	public final void run() {
		// Code 110 is what ShoppingStoreDetailHandler treats as the timeout case; the WebView's
		// progress is read there, since a WebView may only be used on the main thread.
		host.activity.handler.sendEmptyMessage(110);
		// Cancelling and purging stop any later runs once the reload view has been requested.
		host.activity.refreshTimer.cancel();
		host.activity.refreshTimer.purge();

	}

}
