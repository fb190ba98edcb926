/*
 * Key listener that dismisses the detail activity's popupWindow when Back is pressed.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.KeyEvent;
import android.view.View;

final class DetailKeyListener implements View.OnKeyListener {
    final FoodStoreDetailActivity activity;

    DetailKeyListener(FoodStoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Back acts, so one press dismisses once rather than on both
        // down and up.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) { // 监听按键
            activity.popupWindow.dismiss(); // 关闭当前窗口
        }
        // Returning false leaves the event unconsumed, so other handlers still receive the Back
        // key.
        return false;
    }
}
