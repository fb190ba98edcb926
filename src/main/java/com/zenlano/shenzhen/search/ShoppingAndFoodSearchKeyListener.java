/*
 * Runs a shopping or food search when Enter is pressed in the field of the combined search screen.
 * It hides the soft keyboard and rejects an empty query with a short toast. It then starts the
 * result screen chosen by activity.searchType and reports the search over
 * MyApplication.socketManager, which updates the shared MyApplication.maxRetry.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;

final class ShoppingAndFoodSearchKeyListener implements View.OnKeyListener {

    final SearchShoppingAndFoodActivity activity;

    ShoppingAndFoodSearchKeyListener(SearchShoppingAndFoodActivity activity) {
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
                // The query is read only while isActive reports true. If it reports false, the
                // Enter press is still consumed but no search runs.
                String searchKey = activity.searchInput.getText().toString();
                if (searchKey.length() == 0) {
                    // This path shows a plain short Toast, while the button path in
                    // ShoppingAndFoodClickListener uses DialogUtils.showToastAndCooldown.
                    Toast.makeText(activity.context, activity.getString(R.string.search_empty),
                            Toast.LENGTH_SHORT).show();
                    return true;
                }
                // A searchType of 0 leads to shopping results and 1 to food results. Other values
                // start no screen and send no report.
                if (activity.searchType == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, SearchResultListForShoppingActivity.class);
                    intent.putExtra("searchKey", searchKey);
                    activity.context.startActivity(intent);
                    // The report holds the previous maxRetry, which is replaced afterwards.
                    // Starting from 205, a shopping search sends "03 203 <time> 205" and leaves
                    // maxRetry at 203.
                    MyApplication.socketManager.send("03 203 "
                            + DateUtils.nowWithOffset()
                            + " "
                            + MyApplication.maxRetry);
                    MyApplication.maxRetry = 203;
                } else if (activity.searchType == 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, SearchResultListForFoodActivity.class);
                    intent.putExtra("searchKey", searchKey);
                    activity.context.startActivity(intent);
                    MyApplication.socketManager.send("03 205 "
                            + DateUtils.nowWithOffset()
                            + " "
                            + MyApplication.maxRetry);
                    // This listener and ShoppingAndFoodClickListener both write maxRetry, so each
                    // report carries the code of whichever search ran last through either path.
                    MyApplication.maxRetry = 205;
                }
            }
            // The Enter key-down is always consumed here, and its key-up returns false.
            return true;
        }
        return false;
    }

}
