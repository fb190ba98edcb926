package com.zenlano.shenzhen.viewPager.shopping.detail;

import java.util.TimerTask;

/**
 * 页面加载超时任务。
 * 若页面尚未加载完成，则通知显示重新加载视图并取消计时器。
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
		// Below 100 the page still counts as loading, so the reload view is requested. At 100 this
		// run does nothing.
		if (host.activity.webView.getProgress() < 100) {
			// Code 110 is what ShoppingStoreDetailHandler treats as the timeout case.
			host.activity.handler.sendEmptyMessage(110);
			// Cancelling and purging stop any later runs once the reload view has been requested.
			host.activity.refreshTimer.cancel();
			host.activity.refreshTimer.purge();
		}

	}

}
