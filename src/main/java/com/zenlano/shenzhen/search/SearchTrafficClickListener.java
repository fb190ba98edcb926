/*
 * Handles the traffic search screen's clicks. The search bar closes the screen. The search button
 * opens SearchResultListForTrafficActivity with the typed text as searchKey, or shows a toast when
 * the text is empty.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class SearchTrafficClickListener implements View.OnClickListener {
	
	final SearchTrafficActivity activity;
	
	SearchTrafficClickListener(SearchTrafficActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			
			case R.id.searchBar :
				activity.finish();
				break;
				
			case R.id.searchBtn :
				String key = activity.searchInput.getText().toString();
				
				if (key == null || key.length() == 0) {
					DialogUtils.showToastAndCooldown(activity.context,
							activity.getString(R.string.please_input_search_key));
				} else {
					Intent intent = new Intent();
					intent.setClass(activity.context, SearchResultListForTrafficActivity.class);
					intent.putExtra("searchKey", key);
					// The traffic screen is not finished here, so going back from the results
					// returns to it.
					activity.context.startActivity(intent);
				}
				
				break;
				
			default :
				break;
				
		}
		
	}
}
