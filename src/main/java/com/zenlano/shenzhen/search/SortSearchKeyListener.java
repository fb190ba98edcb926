/*
 * Starts a new sort search when Enter is pressed in the search field. It hides the soft keyboard,
 * stores the typed text in activity.searchKey and calls SearchSortActivity.resetAndSearch with it.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenlano.shenzhen.R;

final class SortSearchKeyListener implements View.OnKeyListener {

    final SearchSortActivity activity;

    SortSearchKeyListener(SearchSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 隐藏软键盘
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // 如果软键盘打开
            if (inputMethodManager.isActive()) {
                // 隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                // searchKey is written before the empty check, so an empty entry still replaces
                // the previous keyword that SortFlightSearchClickListener reads later.
                activity.searchKey = activity.searchInput.getText().toString();
                if (activity.searchKey.length() == 0) {
                    Toast.makeText(activity.context, activity.getString(R.string.search_empty),
                            Toast.LENGTH_SHORT).show();
                    return true;
                }
                // resetAndSearch is static and takes the activity and the new key explicitly.
                SearchSortActivity.resetAndSearch(activity, activity.searchKey);
            }
            // The Enter key-down is consumed even when isActive reports false and no search runs.
            // The key-up returns false.
            return true;
        }
        return false;
    }

}
