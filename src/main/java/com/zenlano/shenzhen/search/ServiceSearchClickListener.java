/*
 * Handles the two buttons of the service search screen. A non-empty query starts
 * SearchResultListForServiceActivity and passes the query under the searchKey extra.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class ServiceSearchClickListener implements View.OnClickListener {

    final SearchServiceActivity activity;

    ServiceSearchClickListener(SearchServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // searchBar closes the screen. searchBtn opens the service results for the typed text.
        switch (v.getId()) {
            case R.id.searchBar:
                activity.finish();
                break;
            case R.id.searchBtn:
                // The text is taken exactly as typed, so a query of only spaces counts as
                // non-empty and goes through.
                String searchKey = activity.searchInput.getText().toString();
                // For an empty query a toast is shown and no screen is started.
                if (searchKey == null || searchKey.length() == 0) {
                    DialogUtils.showToastAndCooldown(activity.context,
                            activity.getString(R.string.search_empty));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(activity.context, SearchResultListForServiceActivity.class);
                intent.putExtra("searchKey", searchKey);
                // The search screen is not finished, so going back from the results returns to it.
                activity.context.startActivity(intent);
                break;
            default:
                break;
        }
    }

}
