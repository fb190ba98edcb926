/*
 * Closes the web-id screen when its back button is tapped, without stepping back in the web
 * history.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	FinishClickListener(ShowHtmlActivityByWebId showHtmlActivity) {
		activity = showHtmlActivity;
	}

	final ShowHtmlActivityByWebId activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
