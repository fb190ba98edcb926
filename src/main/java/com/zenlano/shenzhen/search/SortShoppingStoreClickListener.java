/*
 * Opens the store list for the sort screen's keyword. It passes from as 0, type as 3, and the text
 * of keywordView as the title.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreListActivity;

final class SortShoppingStoreClickListener implements View.OnClickListener {

    final SearchSortActivity activity;

    // 商家搜索
    SortShoppingStoreClickListener(SearchSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ShoppingStoreListActivity.class);
        intent.putExtra("from", 0);
        intent.putExtra("type", 3);
        // The title is read from keywordView when the click happens, not from activity.searchKey,
        // so it follows whatever that view shows at that moment.
        intent.putExtra("title", activity.keywordView.getText().toString());
        activity.context.startActivity(intent);
    }

}
