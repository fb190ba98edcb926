/*
 * Scroll listener for the followed-flight list whose two callbacks are both empty, so scrolling
 * triggers no extra work.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
	final AttentionFragment fragment;

	ListScrollListener(AttentionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2) {
	}
}
