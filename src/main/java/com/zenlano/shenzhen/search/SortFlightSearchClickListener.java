/*
 * Opens the flight results for the sort screen's current keyword. It passes searchType as the
 * string "3" and the keyword under searchStr.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

final class SortFlightSearchClickListener implements View.OnClickListener {

    // 航班搜索
    final SearchSortActivity activity;

    SortFlightSearchClickListener(SearchSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, SearchResultListForFlightActivity.class);
        intent.putExtra("searchType", "3");
        // This reads activity.searchKey, which SortSearchKeyListener sets from the input field
        // when Enter is pressed.
        intent.putExtra("searchStr", activity.searchKey);
        activity.context.startActivity(intent);
    }

}
