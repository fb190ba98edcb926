/*
 * Runs a service search when Enter is pressed in the search field, in the same way as the search
 * button. It hides the soft keyboard, checks the query and starts
 * SearchResultListForServiceActivity with the searchKey extra.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class ServiceSearchKeyListener implements View.OnKeyListener {

    final SearchServiceActivity activity;

    ServiceSearchKeyListener(SearchServiceActivity activity) {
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
                // The query is read only when isActive reports true. Otherwise the key press is
                // consumed and no search runs.
                String searchKey = activity.searchInput.getText().toString();
                // An empty string shows the toast and still consumes the key, so Enter never
                // reaches other handlers here.
                if (searchKey.length() == 0) {
                    DialogUtils.showToastAndCooldown(activity.context,
                            activity.getString(R.string.search_empty));
                    return true;
                }
                Intent intent = new Intent();
                intent.setClass(activity.context, SearchResultListForServiceActivity.class);
                intent.putExtra("searchKey", searchKey);
                activity.context.startActivity(intent);
            }
            // Returning true for the Enter key-down stops any further handling of it. The matching
            // key-up has a different action, so it falls through to false.
            return true;
        }
        return false;
    }

}
