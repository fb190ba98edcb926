/*
 * Runs when the tab slider animation ends. It recolours the tab for its position, hides the
 * keyboard and calls bindContent on the current page with the date text and keyword. bindContent
 * sets up and loads only on its first call, so a page gets its first load the first time it is
 * shown. After that, the call only refreshes the phone text.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.viewPager.LinearPageItem;

// 滑块动画结束后加载当前页
final class SlideAnimationListener implements AnimationListener {
	final PageChangeListener outer;
	private final int position;
	SlideAnimationListener(PageChangeListener outer, int position) {
		this.outer = outer;
		this.position = position;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if( position >= 0 && position <=outer.activity.pages.size()-1 && outer.activity.selectedTab!= position ) {					
			outer.activity.tabs[position].setTextColor(Color.parseColor("#1D375C"));
			outer.activity.tabs[outer.activity.selectedTab].setTextColor(Color.parseColor("#AAAAAA"));
			outer.activity.selectedTab = position;
		}
		AppUtils.hideKeyboard(outer.activity.searchEdit);
		((LinearPageItem) outer.activity.pages.get(outer.activity.pageNumber-1)).
		bindContent(outer.activity.dateText.getText().toString(),
				outer.activity.keyword, outer.activity.pageNumber);
	}
}
