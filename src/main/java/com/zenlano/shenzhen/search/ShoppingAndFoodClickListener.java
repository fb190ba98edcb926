/*
 * Handles clicks on the combined shopping and food search screen. The search bar hides the
 * keyboard and hands the closing of the screen to the activity's handler. The search button sends
 * a non-empty query to the shopping or food results, chosen by activity.searchType, and reports
 * the choice over MyApplication.socketManager.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DialogUtils;

final class ShoppingAndFoodClickListener implements View.OnClickListener {

    final SearchShoppingAndFoodActivity activity;

    ShoppingAndFoodClickListener(SearchShoppingAndFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBar:
                AppUtils.hideKeyboard(activity.searchInput);
                // The close is not done here: message 1 goes to the activity's handler and is
                // delivered 500 ms after the keyboard is hidden.
                activity.handler.sendEmptyMessageDelayed(1, 500);
                break;
            case R.id.searchBtn:
                String searchKey = activity.searchInput.getText().toString();
                if (searchKey == null || searchKey.length() == 0) {
                    DialogUtils.showToastAndCooldown(activity.context,
                            activity.getString(R.string.search_empty));
                    return;
                }
                // A searchType of 0 opens shopping results and 1 opens food results. Any other
                // value starts no screen and sends no report.
                if (activity.searchType == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, SearchResultListForShoppingActivity.class);
                    intent.putExtra("searchKey", searchKey);
                    activity.context.startActivity(intent);
                    // The report carries code 203, the time from DateUtils.nowWithOffset and the
                    // maxRetry value left by the previous search. maxRetry is overwritten only
                    // after the send. Example: after a food search maxRetry is 205, so this sends
                    // "03 203 <time> 205" and then stores 203.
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
                    // The food branch sends the same kind of report with code 205 and then stores
                    // 205 in maxRetry.
                    MyApplication.socketManager.send("03 205 "
                            + DateUtils.nowWithOffset()
                            + " "
                            + MyApplication.maxRetry);
                    MyApplication.maxRetry = 205;
                }
                break;
            default:
                break;
        }
    }

}
