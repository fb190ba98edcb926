/*
 * Lets the Enter key run the traffic search. On key down it hides the soft keyboard, then opens
 * SearchResultListForTrafficActivity with the typed key, or shows a toast asking for a key when
 * the text is empty.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class SearchTrafficKeyListener implements View.OnKeyListener {
	
	final SearchTrafficActivity activity;
	
	SearchTrafficKeyListener(SearchTrafficActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		
		// Only the Enter key-down is consumed; the Enter key-up and all other keys return false
		// and are left to the view's default handling.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE); // 强制隐藏键盘
			
			// The search runs only while the input method reports active; otherwise Enter is still
			// consumed and nothing happens.
			if (manager.isActive()) {
				manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				
				String key = activity.searchInput.getText().toString();
				
				if (key.length() == 0) {
					DialogUtils.showToastAndCooldown(activity.context,
							activity.getString(R.string.please_input_search_key));
				} else {
					Intent intent = new Intent();
					intent.setClass(activity.context, SearchResultListForTrafficActivity.class);
					intent.putExtra("searchKey", key);
					activity.context.startActivity(intent);
				}
				
			}
			
			return true;
		} else {
			return false;
		}
	}
}
