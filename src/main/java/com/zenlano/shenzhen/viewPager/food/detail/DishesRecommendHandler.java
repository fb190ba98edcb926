/*
 * Main-thread handler for the dish recommendation page, switching on msg.what. Code 100 takes the
 * dishes from the activity's dishesLoader. Code 200 reports a load failure with a toast. Code 9999
 * shows a cancelable server-error dialog.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class DishesRecommendHandler extends Handler {
    final DishesRecommendActivity activity;

    DishesRecommendHandler(DishesRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.dismissDialog();
                // dishList is replaced before anything else reads it, because
                // DishesCategoryListener indexes into this list by tab position.
                activity.dishList = activity.dishesLoader.getDishes();
                // An empty result stops here, after the progress dialog has been dismissed; only a
                // non-empty list is passed on to access$1500.
                if (0 != activity.dishList.size()) {
                    DishesRecommendActivity.access$1500(activity);
                }
                break;

            case 200:
                activity.dismissDialog();
                DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.failed_to_load_data));
                break;

            case 9999:
                // Unlike codes 100 and 200, this case does not call dismissDialog before showing
                // its dialog.
                activity.showCancelableDialog(activity.getString(R.string.server_404));
                break;

            default:
                break;
        }
    }
}
