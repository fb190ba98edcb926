/*
 * Closes the voice search screen when the search bar is clicked; clicks on any other view are
 * ignored.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

import com.zenlano.shenzhen.R;

final class SearchSoundClickListener implements View.OnClickListener {
	
	final SearchSoundActivity activity;
	
	SearchSoundClickListener(SearchSoundActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			
			case R.id.searchBar :
				activity.finish();
				break;
				
		}
		
	}
}
