/*
 * Closes the capture screen on any click on the view it is attached to, without checking which
 * view was clicked.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

final class CaptureBackClickListener implements View.OnClickListener {

    final CaptureActivity activity;

    CaptureBackClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
