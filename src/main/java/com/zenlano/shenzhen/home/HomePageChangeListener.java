/*
 * Listens for page changes on a ViewPager on behalf of HomeActivity; all three callbacks have
 * empty bodies, so scrolling or selecting a page causes no action.
 */
package com.zenlano.shenzhen.home;

import android.support.v4.view.ViewPager;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
   final HomeActivity activity;

   HomePageChangeListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
   }
}
