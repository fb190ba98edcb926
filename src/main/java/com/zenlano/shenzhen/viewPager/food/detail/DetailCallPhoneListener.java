/*
 * Handles clicks on the store detail page's phone button. It disables the button and logs the call
 * through the activity. It then checks the SIM state: with a SIM present it dials
 * activity.privateRoomPhone directly, and without one it shows a confirm dialog.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.util.DialogUtils;

final class DetailCallPhoneListener implements View.OnClickListener {
    final FoodStoreDetailActivity activity;
    private final LinearLayout phoneBtn;

    DetailCallPhoneListener(FoodStoreDetailActivity activity, LinearLayout phoneBtn) {
        this.activity = activity;
        this.phoneBtn = phoneBtn;
    }

    @Override
    public final void onClick(View v) {
        // Disabled first so repeated taps cannot start several calls while this one is handled;
        // nothing in this class enables the button again.
        phoneBtn.setEnabled(false);

        activity.sendCallPageAppLog();

        // 判断是否有SIM卡
        TelephonyManager tlm = (TelephonyManager) activity.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_ABSENT counts as having a SIM, including unknown or
        // locked states.
        boolean simState = TelephonyManager.SIM_STATE_ABSENT != tlm.getSimState();

        // 有SIM卡时直接拨号
        if (simState) {
            // ACTION_CALL places the call straight away, without stopping at the dialer, so the
            // app needs the call-phone permission for this to work.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + activity.privateRoomPhone));
            activity.startActivity(intent);
        } else {
            DialogUtils.showConfirmDialog(activity.context, "提示", "SIM卡不存在", "知道了", new CallDialogListener(this));
        }
    }
}
