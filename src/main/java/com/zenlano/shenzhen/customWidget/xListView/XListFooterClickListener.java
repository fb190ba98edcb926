package com.zenlano.shenzhen.customWidget.xListView;

import android.view.View;

/**
 * A tap on the footer loads the next page.
 */
final class XListFooterClickListener implements View.OnClickListener {
	final XListView listView;

	XListFooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
}
