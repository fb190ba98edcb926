/*
 * Timer task that advances the owner's currentPage by one, wrapping to 0 when it reaches
 * pageCount. It then posts message 0 to handler2 so PageHandler moves the ViewPager on the
 * handler's thread.
 */
package com.zenlano.shenzhen.viewPager.home;

import java.util.TimerTask;

/**
	 * 自动滚动顶部翻页控件
	 * 
	 */
	final class AutoScrollTask extends TimerTask {
		
		final HomeViewPagerItem owner;

		AutoScrollTask(HomeViewPagerItem homeViewPagerItem){
		    super();
			owner = homeViewPagerItem;
		}

		@Override
		public void run() {
		    // From the initial -1 the first run yields 0; with pageCount 3 the pages go 0, 1, 2,
		    // 0.
		    owner.currentPage++;
		    
		    if (owner.currentPage == owner.pageCount) {
                owner.currentPage = 0;
            }
		    
		    owner.handler2.sendEmptyMessage(0);
		}
	}
