/*
 * Opens the service search results screen with the activity's searchKey. The key is read at click
 * time, so it follows the key set by the latest search.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

final class SortServiceSearchClickListener implements View.OnClickListener {
	
	final SearchSortActivity activity;
	
	SortServiceSearchClickListener(SearchSortActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SearchResultListForServiceActivity.class);
		intent.putExtra("searchKey", activity.searchKey);
		activity.context.startActivity(intent);
	}
}
