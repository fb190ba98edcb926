/*
 * Click handler for the flight result screen. Only the rl_back view reacts, by finishing the
 * activity; clicks on any other view are ignored.
 */
package com.zenlano.shenzhen.search;

import android.view.View;
import com.zenlano.shenzhen.R;

final class FlightResultClickListener implements View.OnClickListener {
    final SearchResultListForFlightActivity activity;

    FlightResultClickListener(SearchResultListForFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
