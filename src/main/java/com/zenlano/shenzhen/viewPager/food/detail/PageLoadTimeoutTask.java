package com.zenlano.shenzhen.viewPager.food.detail;

import java.util.TimerTask;

final class PageLoadTimeoutTask extends TimerTask
{
	final FoodStoreDetailWebClient webClient;

	PageLoadTimeoutTask(FoodStoreDetailWebClient paramFoodStoreDetailWebClient) {
		webClient = paramFoodStoreDetailWebClient;
	}

	// The handler reads the progress: WebView methods belong to the main thread.
	public final void run() {
		webClient.activity.handler.sendEmptyMessage(110);
		webClient.activity.timer.cancel();
		webClient.activity.timer.purge();
	}
}
