/*
 * Back press on the screen's back button: steps back in the web history when there is one,
 * otherwise closes the activity.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	BackClickListener(ShowHtmlActivity showHtmlActivity) {
		activity = showHtmlActivity;
	}

	final ShowHtmlActivity activity;

	@Override
	public final void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}
}
