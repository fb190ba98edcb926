/*
 * Handles taps on the shopping tab's header views by view id. The tab ids switch the outer tab
 * pager without animation and send a socket message. The menu switch toggles the home activity's
 * sliding layout, and the search icon opens the search screen.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.search.SearchShoppingAndFoodActivity;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.R;

final class ShoppingTabClickListener
  implements View.OnClickListener
{
  final ShoppingFragment fragment;
  
  ShoppingTabClickListener(ShoppingFragment paramShoppingFragment)
  {
    this.fragment = paramShoppingFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default: 
      return;
    // Each tab case sends a message made of a fixed prefix, the case's number,
    // DateUtils.nowWithOffset() and the current MyApplication.maxRetry, then stores its own number
    // in maxRetry. The next tab message therefore carries the previous tab's number.
    case R.id.navigation_t1: 
      this.fragment.tabPager.setCurrentItem(0, false);
      MyApplication.socketManager.send("03 401 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
      MyApplication.maxRetry = 401;
      return;
    case R.id.navigation_t2: 
      this.fragment.tabPager.setCurrentItem(1, false);
      MyApplication.socketManager.send("03 402 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
      MyApplication.maxRetry = 402;
      return;
    case R.id.navigation_t3: 
      this.fragment.tabPager.setCurrentItem(2, false);
      MyApplication.socketManager.send("03 403 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
      MyApplication.maxRetry = 403;
      return;
    case R.id.ll_menuSwitch: 
      // An open sliding layout is closed; otherwise it is opened.
      if (HomeActivity.slidingLayout.isOpen())
      {
        HomeActivity.slidingLayout.close();
        return;
      }
      HomeActivity.slidingLayout.open();
      return;
    case R.id.searchImage: 
      Intent localIntent = new Intent();
      localIntent.setClass(this.fragment.context, SearchShoppingAndFoodActivity.class);
      localIntent.putExtra("type", 0);
      this.fragment.context.startActivity(localIntent);
      return;
    }
  }
}
