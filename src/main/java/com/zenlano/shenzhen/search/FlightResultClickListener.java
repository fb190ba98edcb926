package com.zenlano.shenzhen.search;

import android.view.View;

final class FlightResultClickListener implements View.OnClickListener {
    final SearchResultListForFlightActivity activity;

    FlightResultClickListener(SearchResultListForFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only this one view id closes the screen. Clicks from any other view are ignored.
        switch (v.getId()) {
            case 2131361937:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
