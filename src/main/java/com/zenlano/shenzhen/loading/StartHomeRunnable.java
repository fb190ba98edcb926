package com.zenlano.shenzhen.loading;

import android.content.Intent;

import com.zenlano.shenzhen.home.HomeActivity;

/**
 * Posted by LoadingActivity.goHomeAfter. When run, it opens HomeActivity, finishes the splash
 * activity and sets transitionDone, so LoadingHandler schedules no further navigation.
 */
final class StartHomeRunnable implements Runnable {
   final LoadingActivity activity;

   StartHomeRunnable(LoadingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Intent intent = new Intent();
      intent.setClass(this.activity.context, HomeActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
      this.activity.transitionDone = true;
   }
}
