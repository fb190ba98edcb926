/*
 * When the elastic scroll view asks for a refresh, it reloads without the progress dialog. The
 * loading flag skips the reload while a request is running.
 */
package com.zenlano.shenzhen.viewPager.food;

import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollListener;

final class FoodPageScrollListener implements ElasticScrollListener {
	
	final FoodPage page;
	
	FoodPageScrollListener(FoodPage page) {
		this.page = page;
	}

	@Override
	public void onRefresh() {
		if (!page.loading) {
			page.loading = true;
			page.loadData(false);
		}
	}
	
}
