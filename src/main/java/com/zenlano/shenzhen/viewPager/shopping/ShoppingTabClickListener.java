package com.zenlano.shenzhen.viewPager.shopping;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.search.SearchShoppingAndFoodActivity;
import com.zenlano.shenzhen.util.DateUtils;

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
    case 2131362212: 
      // false switches to the tab without the scroll animation.
      this.fragment.tabPager.setCurrentItem(0, false);
      // The message carries this tab's code, a timestamp and the previous value of maxRetry.
      // maxRetry is overwritten only after sending, so the next message reports this tab.
      MyApplication.socketManager.send("03 401 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
      MyApplication.maxRetry = 401;
      return;
    case 2131362213: 
      this.fragment.tabPager.setCurrentItem(1, false);
      MyApplication.socketManager.send("03 402 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
      MyApplication.maxRetry = 402;
      return;
    case 2131362214: 
      this.fragment.tabPager.setCurrentItem(2, false);
      MyApplication.socketManager.send("03 403 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
      MyApplication.maxRetry = 403;
      return;
    case 2131361996: 
      // Toggles the sliding menu: closes it if open, otherwise opens it.
      if (HomeActivity.slidingLayout.isOpen())
      {
        HomeActivity.slidingLayout.close();
        return;
      }
      HomeActivity.slidingLayout.open();
      return;
    case 2131362319: 
      Intent localIntent = new Intent();
      localIntent.setClass(this.fragment.context, SearchShoppingAndFoodActivity.class);
      // The search screen is opened with type 0.
      localIntent.putExtra("type", 0);
      this.fragment.context.startActivity(localIntent);
      return;
    }
  }
}
