/*
 * Turns status messages for the shopping result screen into UI updates. On success it copies the
 * stores from activity.searchTask into activity.results, then shows them or shows the empty-state
 * title view.
 */
package com.zenlano.shenzhen.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class ShoppingResultHandler extends Handler {

    final SearchResultListForShoppingActivity activity;

    ShoppingResultHandler(final SearchResultListForShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Any code other than 100, 200 and 9999 is ignored.
        switch (msg.what) {
            case 100: // 数据加载成功
                activity.dismissDialog();
                activity.results = activity.searchTask.getStores();
                // getStores must return a list that is not null, because size() is called on it
                // right away.
                int len = activity.results.size();
                // With zero stores the list is hidden and titleView appears in its place. Any
                // other count hands the whole list to addResults.
                if (len == 0) {
                    activity.resultList.setVisibility(View.GONE);
                    activity.titleView.setVisibility(View.VISIBLE);
                } else {
                    activity.addResults(activity.results);
                }
                break;
            case 200: // 数据加载失败
                activity.dismissDialog();
                DialogUtils.showToastAndCooldown(activity.context,
                        activity.getString(R.string.common_data_failed));
                break;
            case 9999: // 请求失败
                // The request-failure code shows a cancelable dialog and does not call
                // dismissDialog first, unlike codes 100 and 200.
                activity.showCancelableDialog(activity.getString(R.string.common_request_fail));
                break;
            default:
                break;
        }
    }

}
