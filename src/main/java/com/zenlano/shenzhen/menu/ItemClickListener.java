/*
 * Item-click listener that MenuMessageListActivity registers on its message list; it keeps a
 * reference to that activity.
 */
package com.zenlano.shenzhen.menu;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final MenuMessageListActivity activity;

	ItemClickListener(MenuMessageListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View v, int i, long l) {

	}
}
