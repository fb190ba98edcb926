/*
 * Base for holders that build a ListView once through createListView and hand back the cached
 * instance from getListView.
 */
package com.zenlano.shenzhen.viewPager;

import android.widget.ListView;

import com.zenlano.shenzhen.customWidget.LoadingDialog;

public abstract class ListViewHolder
{
	private static LoadingDialog loadingDialog = null;

	public ListView listView;

	/**
	 * 返回ListView对象。
	 */
	public abstract ListView createListView();

	public final ListView getListView()
	{
		// Built lazily on the first call and stored for later calls.
		if (listView == null)
			listView = createListView();
		return listView;
	}
}
