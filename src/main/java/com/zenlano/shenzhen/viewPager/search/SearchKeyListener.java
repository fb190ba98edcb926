/*
 * Starts a search when Enter is pressed in the search box. It hides the soft keyboard first and
 * shows a toast if the box is empty.
 */
package com.zenlano.shenzhen.viewPager.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.search.SearchSortActivity;
import com.zenlano.shenzhen.util.DialogUtils;

final class SearchKeyListener implements View.OnKeyListener {
	final SearchItem item;

	SearchKeyListener(SearchItem item) {
		this.item = item;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag;
		// 66 is KeyEvent.KEYCODE_ENTER and action 0 is ACTION_DOWN. Only that key press is
		// consumed, so Enter's key-up and all other keys pass through.
		if ((keyCode == 66) && (event.getAction() == 0)) {
			flag = true;
			InputMethodManager inputManager = (InputMethodManager) v
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// When the input method is not active, the Enter press is still consumed but no search
			// starts.
			if (inputManager.isActive()) {
				inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				String searchKey = item.searchInput.getText().toString();
				if (searchKey.length() != 0) {
					Intent intent = new Intent();
					intent.setClass(item.context, SearchSortActivity.class);
					intent.putExtra("searchKey", searchKey);
					item.context.startActivity(intent);
				} else {
					DialogUtils.showToastAndCooldown(item.context,
							item.context.getString(R.string.error_empty_search_key));
				}
			}
		} else {
			flag = false;
		}
		return flag;
	}
}
