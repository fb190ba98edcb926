/*
 * Asks the input method manager to show the soft keyboard for the traffic search input when run.
 * Wrapping the call in a Runnable lets it be posted or delayed.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class SearchTrafficShowKeyboardRunnable implements Runnable {
	
	final SearchTrafficActivity activity;
	
	SearchTrafficShowKeyboardRunnable(SearchTrafficActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		InputMethodManager manager = (InputMethodManager) activity.searchInput.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(activity.searchInput, 0);
	}
}
