package com.zenlano.shenzhen.viewPager.food.detail;

import java.util.TimerTask;

final class PageLoadTimeoutTask extends TimerTask
{
	final FoodStoreDetailWebClient webClient;

	PageLoadTimeoutTask(FoodStoreDetailWebClient paramFoodStoreDetailWebClient) {
		webClient = paramFoodStoreDetailWebClient;
	}

	// Runs on the timer's thread, where the WebView may not be asked for its progress; the page
	// has not finished, since onPageFinished cancels this timer.
	public final void run() {
		webClient.activity.handler.sendEmptyMessage(110);
		webClient.activity.timer.cancel();
		webClient.activity.timer.purge();
	}
}
