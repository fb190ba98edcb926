/*
 * Handles a tap on the guide's title by recording that the guide is done, opening HomeActivity and
 * closing the guide.
 */
package com.zenlano.shenzhen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zenlano.shenzhen.home.HomeActivity;

final class GuideSkipClickListener implements View.OnClickListener {
    final GuideActivityPageListener pageListener;

    GuideSkipClickListener(GuideActivityPageListener l) {
        pageListener = l;
    }

    public final void onClick(View v) {
        // Disabled first so a second tap cannot start another HomeActivity before this one
        // finishes.
        pageListener.activity.titleView.setEnabled(false);
        SharedPreferences pref = pageListener.activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // commit writes synchronously, so the false flag is stored before the next activity
        // starts.
        pref.edit().putBoolean("isShowGuide", false).commit();
        Intent intent = new Intent();
        intent.setClass(pageListener.activity.context, HomeActivity.class);
        pageListener.activity.startActivity(intent);
        pageListener.activity.finish();
    }
}
