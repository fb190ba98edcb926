/*
 * Reacts to pager page changes: it recolours the selected tab, records the page number and slides
 * the indicator from the last tab's offset to the new one over 300 ms. SlideAnimationListener
 * takes over when the slide ends.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 页面左右滑动事件
 *
 */
final class PageChangeListener implements OnPageChangeListener {
	final LostShowActivity activity;

	PageChangeListener(LostShowActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// 更新选中标签颜色
		if( arg0 >= 0 && arg0 <=activity.pages.size()-1 && activity.selectedTab!= arg0 ) {	
			activity.tabs[arg0].setTextColor(Color.parseColor("#1D375C"));
			activity.tabs[activity.selectedTab].setTextColor(Color.parseColor("#AAAAAA"));
			activity.selectedTab = arg0;
		}
		// pageNumber is 1-based, so position 0 becomes 1.
		activity.pageNumber = arg0+1;
		// Offsets are position × tabWidth, so moving from tab 0 to tab 2 animates x from 0 to 2 ×
		// tabWidth.
		float fromX = activity.tabWidth * activity.lastTab;
		float toX = activity.tabWidth * arg0;
		activity.lastTab = arg0;
		Animation animation = new TranslateAnimation(fromX, toX, 0f, 0f);
		// Keeps the slider at its end offset after the animation ends.
		animation.setFillAfter(true);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(300);
		SlideAnimationListener listener = new SlideAnimationListener(this, arg0);
		animation.setAnimationListener(listener);
		activity.sliderImage.startAnimation(animation);
		
	}
}
