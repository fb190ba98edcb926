/*
 * Applies the activity's shared hint layout params to the hint text on the handler's thread.
 * SearchSoundRecognizerListener changes the margin and then sends a message here; any message code
 * triggers the same step.
 */
package com.zenlano.shenzhen.search;

import android.os.Handler;
import android.os.Message;

final class SearchSoundLayoutHandler extends Handler {
	
	final SearchSoundActivity activity;
	
	SearchSoundLayoutHandler(SearchSoundActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.hintText.setLayoutParams(activity.hintLayoutParams);
	}
}
