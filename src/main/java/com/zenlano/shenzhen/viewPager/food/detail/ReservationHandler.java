/*
 * Main-thread handler for the reservation page's task results, switching on msg.what. Every case
 * except 9999 casts msg.obj to a JSONObject and passes it, or part of it, to ActionHandler. Code
 * 100 also records the new order id. Codes 200 and 9999 enable the submit button again.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.os.Handler;
import android.os.Message;

import airport.api.Ui.ActionHandler;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

import org.json.JSONObject;

final class ReservationHandler extends Handler {
    final OnlineReservationActivity activity;

    ReservationHandler(OnlineReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.dismissDialog();
                JSONObject response = (JSONObject) msg.obj;
                // Stores the order id in a static on FoodStoreDetailActivity; a response without
                // diningOrderID stores an empty string.
                FoodStoreDetailActivity.currentDiningId = response.optString("diningOrderID", "");
                // Only the nested msg2 object is handed to ActionHandler, not the whole response.
                JSONObject dialog = response.optJSONObject("msg2");
                new ActionHandler(activity.context).handleAction(dialog);
                break;

            case 200:
                activity.dismissDialog();
                // A failure enables submit so the user can retry; the success case leaves it
                // disabled.
                AppUtils.setViewEnabled(activity.reservationSubmitBtn, true);
                JSONObject fail = (JSONObject) msg.obj;
                new ActionHandler(activity.context).handleAction(fail);
                break;

            // Codes 310 and 311 run the same steps and leave the submit button state unchanged.
            case 310:
                activity.dismissDialog();
                JSONObject checkMsg = (JSONObject) msg.obj;
                new ActionHandler(activity.context).handleAction(checkMsg);
                break;

            case 311:
                activity.dismissDialog();
                JSONObject checkMsg2 = (JSONObject) msg.obj;
                new ActionHandler(activity.context).handleAction(checkMsg2);
                break;

            case 9999:
                // 9999 skips dismissDialog and shows a cancelable error dialog instead.
                AppUtils.setViewEnabled(activity.reservationSubmitBtn, true);
                activity.showCancelableDialog(activity.getString(R.string.server_404));
                break;
            default:
                break;
        }
    }
}
