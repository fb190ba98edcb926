/*
 * Runs a keyword search when Enter is pressed in the search box. It hides the keyboard and stores
 * the text as the activity's keyword. It then rebinds the current page with that keyword, or shows
 * a hint toast when the keyword is empty.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.viewPager.LinearPageItem;

// 关键词搜索
final class SearchKeyListener implements OnKeyListener {
	  final LostShowActivity activity;
	  SearchKeyListener(LostShowActivity activity) {
		  this.activity=activity;
	  }
		
		
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean consumed = false;
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
				// 收起键盘
				InputMethodManager keyboard = //
					(InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The search runs only when the input method reports active; otherwise Enter is
				// still consumed and nothing happens.
				if (keyboard.isActive()) {
					keyboard.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					activity.keyword = activity.searchEdit.getText().toString();
					if (activity.keyword.length()==0) {
						DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.sercher_ex));
						
					} else {
						((LinearPageItem) activity.pages.get(activity.pageNumber-1)).
				    	bindExtra(activity.dateText.getText().toString(), activity.keyword,activity.pageNumber);
			    		
					}
				}
				consumed = true;
			}
			return consumed;
		}
}
