/*
 * Single click handler shared by the home page's navigation views, dispatching on the clicked
 * view's id. The menu toggles HomeActivity's sliding layout, and the wifi item opens the wifi
 * screen or the login screen. The flight-status and flight-search items both open
 * SearchFlightActivity, and the message text opens the message list. The activity image opens
 * ShowHtmlActivity with the stored page address. An id that matches no case is ignored.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.menu.MenuMessageListActivity;
import com.zenlano.shenzhen.menu.MenuOnkeyWifiActivity;
import com.zenlano.shenzhen.menu.personalCenter.LoginActivity;
import com.zenlano.shenzhen.search.SearchFlightActivity;
import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;

final class NavClickListener implements View.OnClickListener {
        
        final HomeViewPagerItem owner;

        NavClickListener(HomeViewPagerItem self) {
            this.owner = self;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.menu:
                    {
                        // Toggles the static sliding layout held by HomeActivity: it opens when
                        // closed and closes when open.
                        if (HomeActivity.slidingLayout.isOpen()) 
                        	HomeActivity.slidingLayout.close();
                        else 
                        	HomeActivity.slidingLayout.open();
                    }
                    break;
                    
                case R.id.item8_wifi:
                   {
	   	        	// When MyApplication.initialized is set, the wifi screen opens only if a
	   	        	// non-empty userID is stored in the user_info preferences, and otherwise the
	   	        	// click does nothing. When it is not set, the login screen opens instead.
	   	        	if(MyApplication.initialized)
	   	        	{
	   		        	SharedPreferences sp = owner.context.getSharedPreferences("user_info",Context.MODE_PRIVATE);
	   		        	String userID = sp.getString("userID", "");

	   		        	if(userID.length() == 0)
	   		        	{
	   		        		return;
	   		        	}
	   		        	else
	   		        	{
	   		        		Intent intent = new Intent(owner.context, MenuOnkeyWifiActivity.class);
			                owner.context.startActivity(intent);
	   		        	}      			        	
	            	}
	            	else
	            	{
	            		Intent intent = new Intent(owner.context, LoginActivity.class);
	            		owner.context.startActivity(intent);
	            	}
                   }
                   break;
                   
                case R.id.item8_flightStatus:
                    {
                        Intent intent = new Intent();
                        // The flight-status and flight-search items both start this same activity
                        // with no extras.
                        intent.setClass(owner.context, SearchFlightActivity.class);
                        owner.context.startActivity(intent);
                    }
                    break;
                    
                case R.id.item8_activityImage:
                    {
                    	if(MyApplication.initialized)
    		        	{
    		        		// The login flag is appended with &. With activityHtml "page?id=5", an
    		        		// initialized app opens "page?id=5&isLogin=1" and an uninitialized one
    		        		// opens "page?id=5&isLogin=0".
    		        		owner.activityPageUrl = owner.activityHtml + "&isLogin=1";
    		        	}
    		        	else
    		        	{
    		        		owner.activityPageUrl = owner.activityHtml + "&isLogin=0";
    		        	}
                        Intent intent = new Intent(owner.context, ShowHtmlActivity.class);
                        // The page name extra is passed empty, and the URL extra carries the
                        // address built above.
                        intent.putExtra("html_name", "");
                        intent.putExtra("html_url", owner.activityPageUrl);
                        owner.context.startActivity(intent);
                    }
                    
                    break;
                    
                case R.id.item8_flightSearch:
                {
                	Intent intent = new Intent();
                    intent.setClass(owner.context, SearchFlightActivity.class);
                    owner.context.startActivity(intent);
                    break;
                }
                    
                case R.id.messageButton:
                    {
                    	//跳转消息列表
	                    Intent intent = new Intent();
	                    intent.setClass(owner.context, MenuMessageListActivity.class);
	                    owner.context.startActivity(intent);
                    }
                    break;
                    
                case 0:
                    // Id 0 moves the pager to currentPage, as PageHandler does for message 0.
                    owner.viewPager.setCurrentItem(owner.currentPage);
                    break;
                    
            }
        }
    }
