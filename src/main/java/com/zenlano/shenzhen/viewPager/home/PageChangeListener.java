/*
 * Keeps the owner's currentPage equal to the page the ViewPager has selected. After a manual
 * swipe, AutoScrollTask therefore continues from the chosen page instead of its own last index.
 * Scroll progress and scroll state changes are ignored.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
        
        final HomeViewPagerItem owner;

        PageChangeListener(HomeViewPagerItem self) {
            this.owner = self;
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
            
        }
 
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
        }
 
        @Override
        public void onPageSelected(int position) {
            owner.currentPage = position;
        }
    }
