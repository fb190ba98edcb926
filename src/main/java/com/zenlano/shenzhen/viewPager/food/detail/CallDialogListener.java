/*
 * Button listener for the missing-SIM confirm dialog that DetailCallPhoneListener shows; it keeps
 * a reference to that listener, and its onClick does nothing.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.DialogInterface;

final class CallDialogListener implements DialogInterface.OnClickListener {
    final DetailCallPhoneListener parent;

    CallDialogListener(DetailCallPhoneListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
