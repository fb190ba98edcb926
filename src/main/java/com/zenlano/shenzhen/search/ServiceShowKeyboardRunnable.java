/*
 * Asks the input method manager to show the soft keyboard for the service search field. The
 * service is taken from the field's own context.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ServiceShowKeyboardRunnable implements Runnable {

    final SearchServiceActivity activity;

    ServiceShowKeyboardRunnable(SearchServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InputMethodManager m = (InputMethodManager) activity.searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests a plain show, with neither SHOW_IMPLICIT nor SHOW_FORCED.
        m.showSoftInput(activity.searchInput, 0);
    }

}
