/*
 * Dispatches clicks on the sort search screen by view id. The search bar hides the keyboard and
 * closes the screen. The search button starts a new search from the typed key, and the voice image
 * switches to the voice search screen.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

final class SearchSortClickListener implements View.OnClickListener {
	
	final SearchSortActivity activity;
	
	SearchSortClickListener(SearchSortActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			
			case R.id.searchBar :
				// The keyboard is hidden before finish so it does not stay up over the screen
				// shown next.
				AppUtils.hideKeyboard(activity.searchInput);
				activity.finish();
				break;
				
			case R.id.searchBtn :
				// The key is stored on the activity before it is validated, so an empty entry also
				// replaces the previous key.
				activity.searchKey = activity.searchInput.getText().toString();
				
				if (activity.searchKey == null || activity.searchKey.length() == 0) {
					Toast.makeText(activity.context, activity.getString(R.string.please_input_search_key), Toast.LENGTH_SHORT)
							.show();
				} else {
					InputMethodManager manager = (InputMethodManager) activity.context
							.getSystemService(Context.INPUT_METHOD_SERVICE); // 强制隐藏键盘
					
					// The new search runs only while the input method reports active.
					if (manager.isActive()) {
						manager.hideSoftInputFromWindow(activity.searchInput.getApplicationWindowToken(), 0);
						
						// Runs only after the keyboard is hidden, and passes the key just stored
						// on the activity.
						SearchSortActivity.resetAndSearch(activity, activity.searchKey);
					}
				}
				
				break;
				
			case R.id.activities_regional_search_voice_image :
				Intent intent2 = new Intent();
				intent2.setClass(activity.context, SearchSoundActivity.class);
				activity.context.startActivity(intent2);
				// The sort screen is closed after voice search is launched, so going back from
				// voice search does not return here.
				activity.finish();
				break;
				
		}
		
	}
}
