package com.zenlano.shenzhen.viewPager.food.detail;

import java.util.TimerTask;

final class PageLoadTimeoutTask extends TimerTask
{
	final FoodStoreDetailWebClient webClient;

	PageLoadTimeoutTask(FoodStoreDetailWebClient paramFoodStoreDetailWebClient) {
		webClient = paramFoodStoreDetailWebClient;
	}

	public final void run() {
		if (webClient.activity.webView.getProgress() < 100) {
			webClient.activity.handler.sendEmptyMessage(110);
			webClient.activity.timer.cancel();
			webClient.activity.timer.purge();
		}
	}
}
