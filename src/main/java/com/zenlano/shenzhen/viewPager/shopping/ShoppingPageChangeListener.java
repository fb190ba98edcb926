/*
 * Moves the selected dot when the user swipes to another banner, so that ShoppingPage.currentIndex
 * always matches the banner being shown.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.support.v4.view.ViewPager;
import com.zenlano.shenzhen.R;

final class ShoppingPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ShoppingPage page;
  
  ShoppingPageChangeListener(ShoppingPage paramShoppingPage)
  {
    this.page = paramShoppingPage;
  }
  
  @Override
  public final void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  @Override
  public final void onPageSelected(int paramInt)
  {
    // Positions outside 0 to count-1 are ignored, and reselecting the current banner changes
    // nothing. For example, moving from banner 0 to 2 highlights dot 2, resets dot 0 and sets
    // currentIndex to 2.
    if ((paramInt >= 0) && (paramInt <= this.page.adapter.getCount() - 1))
    {
      if (this.page.currentIndex != paramInt)
      {
        this.page.indicators[paramInt].setImageResource(R.drawable.img_dot_direction_selected);
        this.page.indicators[this.page.currentIndex].setImageResource(R.drawable.img_dot_direction);
        this.page.currentIndex = paramInt;
      }
      return;
    }
  }
}
