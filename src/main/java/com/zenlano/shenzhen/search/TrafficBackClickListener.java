package com.zenlano.shenzhen.search;

import android.view.View;

import com.zenlano.shenzhen.R;

final class TrafficBackClickListener implements View.OnClickListener {

    final SearchResultListForTrafficActivity activity;

    TrafficBackClickListener(SearchResultListForTrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only searchBar finishes the activity. Clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.searchBar:
                activity.finish();
                break;
            default:
                break;
        }
    }

}
