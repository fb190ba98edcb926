/*
 * Timer task that posts message 123 to handler2 while MyApplication.history holds at least one
 * entry, so PageHandler fetches followed flights on the handler's thread.
 */
package com.zenlano.shenzhen.viewPager.home;

import com.zenlano.shenzhen.MyApplication;

import java.util.TimerTask;

/**
	 * 刷新顶部动态信息栏
	 * 
	 */
	final class RefreshTask extends TimerTask {

		final HomeViewPagerItem owner;
		
		RefreshTask(HomeViewPagerItem homeViewPagerItem){
			super();
			owner = homeViewPagerItem;
		}

		@Override
		public void run() {
		    if(MyApplication.history.size() > 0)
		    {
		    	owner.handler2.sendEmptyMessage(123);
		    }
		}
		
	}
