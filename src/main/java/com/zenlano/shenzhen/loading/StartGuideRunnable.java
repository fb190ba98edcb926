/*
 * Posted by LoadingActivity.goGuideAfter. When run, it opens GuideActivity, finishes the splash
 * activity and sets transitionDone, so LoadingHandler schedules no further navigation.
 */
package com.zenlano.shenzhen.loading;

import android.content.Intent;

import com.zenlano.shenzhen.GuideActivity;

final class StartGuideRunnable implements Runnable {
   final LoadingActivity activity;

   StartGuideRunnable(LoadingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Intent intent = new Intent();
      intent.setClass(this.activity.context, GuideActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
      this.activity.transitionDone = true;
   }
}
