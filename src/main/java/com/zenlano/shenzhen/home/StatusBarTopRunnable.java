/*
 * Measures the top edge of the home activity's visible window frame and stores it in the static
 * HomeActivity.statusBarTop.
 */
package com.zenlano.shenzhen.home;

import android.graphics.Rect;

final class StatusBarTopRunnable implements Runnable {
    final HomeActivity activity;

    StatusBarTopRunnable(HomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void run() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        activity.statusBarTop = r.top;
    }
}
