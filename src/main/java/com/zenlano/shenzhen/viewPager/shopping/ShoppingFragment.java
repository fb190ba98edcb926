/*
 * Hosts the shopping tab. It inflates the menu layout, and on the first initViews call it wires
 * the toggle and search views and fills the outer tab pager with ShoppingPage items. Only that
 * first call does the setup; later calls just scroll the home activity's top layout back to the
 * origin. The selected page gets its view and data before the adapter is set.
 * ShoppingTabClickListener reaches the pager through the package-visible tabPager field.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.customWidget.CustomInsideViewPager;
import com.zenlano.shenzhen.customWidget.CustomLinearLayoutForMenu;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterShopping;
import com.zenlano.shenzhen.viewPager.ViewPageItem;
import com.zenlano.shenzhen.viewPager.WeatherHeader;

import java.util.ArrayList;
import com.zenlano.shenzhen.R;

public final class ShoppingFragment
  extends WeatherHeader
{
  private int pageCount = 2;
  /**
   * The first initViews clears this, so the setup runs once per fragment.
   */
  private boolean firstVisible = true;
  /**
   * Index into pages of the page that is created, loaded and selected; 0 is the single page added
   * below.
   */
  private int currentPage = 0;
  Context context;
  private ArrayList<Object> pages;
  private ShoppingPage pageOne;
  private ShoppingPage pageTwo;
  private ShoppingPage pageThree;
  private CustomLinearLayoutForMenu menuLayout;
  CustomInsideViewPager tabPager;
  private LinearLayout toggleLayout;
  private ImageView searchIcon;
  private ShoppingTabClickListener clickListener;
  
  public ShoppingFragment(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public final View createView()
  {
    // Inflating with a null parent gives a root with no layout params taken from a container.
    this.menuLayout = ((CustomLinearLayoutForMenu)((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.view_pager_item_shopping, null));
    return this.menuLayout;
  }

  @Override
  public final void initData() {}

  @Override
  public final void initViews()
  {
    LogUtils.logError("attention", "ViewPagerItemShopping isFirstVisible=" + this.firstVisible);
    ((HomeActivity)this.context).topLayout.scrollTo(0, 0);
    if (this.firstVisible)
    {
      LogUtils.logError("attention", "ViewPagerItemShoppingViewPagerItemShopping");
      // initViews may run before createView, so the layout is inflated here when needed.
      if (this.menuLayout == null) {
        createView();
      }
      this.firstVisible = (!this.firstVisible);
      this.toggleLayout = ((LinearLayout)this.menuLayout.findViewById(R.id.ll_menuSwitch));
      this.searchIcon = ((ImageView)this.menuLayout.findViewById(R.id.searchImage));
      this.tabPager = ((CustomInsideViewPager)this.menuLayout.findViewById(R.id.viewPager));
      this.pages = new ArrayList<>();
      this.pageOne = new ShoppingPage(this.context, this.tabPager);
      this.pageTwo = new ShoppingPage(this.context, this.tabPager);
      this.pageThree = new ShoppingPage(this.context, this.tabPager);
      // Only pageThree is added, so index 0 of pages refers to it.
      this.pages.add(this.pageThree);
      ((ViewPageItem)this.pages.get(this.currentPage)).createView();
      ((ViewPageItem)this.pages.get(this.currentPage)).loadData(3);
      this.tabPager.setAdapter(new MyViewPagerAdapterShopping(this.pages));
      this.tabPager.setCurrentItem(this.currentPage);
      // One listener serves both views and tells them apart by view id.
      this.clickListener = new ShoppingTabClickListener(this);
      this.toggleLayout.setOnClickListener(this.clickListener);
      this.searchIcon.setOnClickListener(this.clickListener);
    }
  }
}
