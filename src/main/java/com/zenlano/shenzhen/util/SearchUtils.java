package com.zenlano.shenzhen.util;

import android.content.Context;
import android.content.Intent;

/**
 * 按关键字打开综合搜索
 */
public final class SearchUtils {
	/**
	 * Opens the sort search for the text, as the voice search does; false when there is no text.
	 */
	public static boolean search(Context context, String text) {
		if (text == null || text.trim().length() == 0) {
			return false;
		}
		Intent intent = new Intent();
		intent.setClassName(context, "com.zenlano.shenzhen.search.SearchSortActivity");
		intent.putExtra("searchKey", text.trim());
		context.startActivity(intent);
		return true;
	}
}
