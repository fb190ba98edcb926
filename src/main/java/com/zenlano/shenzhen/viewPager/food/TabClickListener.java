/*
 * Handles clicks on the food page header. The three tab buttons jump the owner's pager to pages 0
 * to 2 without smooth scrolling and report each switch over the app socket. The menu button
 * toggles the home screen's sliding layout and the search button opens the search screen with type
 * 1. Clicks from any other view id are ignored.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.search.SearchShoppingAndFoodActivity;
import com.zenlano.shenzhen.util.DateUtils;

final class TabClickListener implements View.OnClickListener {
    final FoodTabPage owner;
    
    TabClickListener(FoodTabPage paramFoodTabPage) {
        this.owner = paramFoodTabPage;
    }
    
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.navigation_t1:
                this.owner.pager.setCurrentItem(0, false);
                // The message carries code 408, the current time and the code left in maxRetry by
                // the previous report. maxRetry is overwritten only after sending, so clicking
                // this tab right after tab 2 sends "03 408 <time> 409".
                MyApplication.socketManager.send("03 408 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
                MyApplication.maxRetry = 408;
                return;
            case R.id.navigation_t2:
                this.owner.pager.setCurrentItem(1, false);
                MyApplication.socketManager.send("03 409 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
                MyApplication.maxRetry = 409;
                return;
            case R.id.navigation_t3:
                this.owner.pager.setCurrentItem(2, false);
                MyApplication.socketManager.send("03 410 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
                MyApplication.maxRetry = 410;
                return;
            case R.id.ll_menuSwitch:
            	// Opens the home screen's sliding layout when it is closed and closes it when it
            	// is open.
            	if (HomeActivity.slidingLayout.isOpen()) {
            		HomeActivity.slidingLayout.close();	
            	} else {
            		HomeActivity.slidingLayout.open();
            	}
                break;
            case R.id.searchImage:
                Intent intent = new Intent();
                intent.setClass(this.owner.context, SearchShoppingAndFoodActivity.class);
                intent.putExtra("type", 1);
                this.owner.context.startActivity(intent);
                return;
        }
    }
}
