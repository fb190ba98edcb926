/*
 * Opens SearchFlightActivity from the followed-flight page's search button using the fragment's
 * context. It does the same as the search image handled in AttentionClickListener.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.search.SearchFlightActivity;

final class SearchButtonClickListener implements View.OnClickListener {
	final AttentionFragment fragment;

	SearchButtonClickListener(AttentionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent();
		intent2.setClass(fragment.context, SearchFlightActivity.class);
		fragment.context.startActivity(intent2);
	}
}
