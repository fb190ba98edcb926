/*
 * Turns status messages for the food result screen into a toast or a dialog on the handler's
 * thread.
 */
package com.zenlano.shenzhen.search;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class FoodResultHandler extends Handler {

    final SearchResultListForFoodActivity activity;

    FoodResultHandler(final SearchResultListForFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Any code other than 200 and 9999 reaches the default branch and is ignored.
        switch (msg.what) {
            case 200: // 数据加载失败
                activity.dismissDialog();

                DialogUtils.showToastAndCooldown(activity.context,
                        activity.getString(R.string.common_data_failed));
                break;

            case 9999: // 请求失败
                // This code shows a cancelable dialog with the request-failure text and does not
                // call dismissDialog first, unlike code 200.
                activity.showCancelableDialog(activity.getString(R.string.common_request_fail));

                break;
            default:
                break;
        }
    }

}
