/*
 * Shows the given text as a toast through DialogUtils when run, wrapping the text so it can be
 * posted as a Runnable.
 */
package com.zenlano.shenzhen.search;

import com.zenlano.shenzhen.util.DialogUtils;

final class SearchSoundToastRunnable implements Runnable {
	
	final SearchSoundActivity activity;
	private final String text;
	
	SearchSoundToastRunnable(SearchSoundActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public void run() {
		DialogUtils.showToastAndCooldown(activity.context, text);
	}
}
