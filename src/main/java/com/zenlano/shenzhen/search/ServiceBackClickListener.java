/*
 * Click listener for the service result screen that closes the screen only when the header view is
 * clicked.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

import com.zenlano.shenzhen.R;

final class ServiceBackClickListener implements View.OnClickListener {

    final SearchResultListForServiceActivity activity;

    ServiceBackClickListener(SearchResultListForServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only searchHeader finishes the activity. Clicks on any other view are ignored.
        switch (v.getId()) {
            // The id is compared with the generated R.id constant, so nothing closes unless the
            // listener sits on the view with that id.
            case R.id.searchHeader:
                activity.finish();
                break;
            default:
                break;
        }
    }

}
