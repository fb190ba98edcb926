/*
 * Food tab of the home pager. On the first initViews it looks up three tab labels, the arrow and
 * the inner CustomInsideViewPager, and builds three FoodPage objects. It puts only the third into
 * the pager's list, creating its view and loading it with team 3. It then binds one
 * TabClickListener to the tab strip, the arrow and the labels. The static helpers serve the
 * listeners: animateCursor slides the cursor and hands the end of the slide to
 * SlideAnimationListener, and selectTab recolors the chosen label.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.CustomInsideViewPager;
import com.zenlano.shenzhen.customWidget.CustomLinearLayoutForMenu;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterShopping;
import com.zenlano.shenzhen.viewPager.ViewPageItem;
import com.zenlano.shenzhen.viewPager.WeatherHeader;

import java.util.ArrayList;

/**
* 主页ViewPager的美食Item
 */
public final class FoodTabPage extends WeatherHeader {
	
	Context context;
	CustomLinearLayoutForMenu menuView;
	
	
	ArrayList<Object> pages;
	
	private LinearLayout tabsLayout;
	TextView[] tabViews;
	ImageView cursorView;
	private ImageView arrowView;
	CustomInsideViewPager pager;
	
	private FoodPage firstPage, secondPage, thirdPage;

	int tabIndex;
	int tabCount = 2;
	int currentTab = 2;
	boolean animating;
	
	private boolean firstShow = true;
	private int startTab = 0;
	
	private TabClickListener clickListener;
	
	public FoodTabPage(Context context) {
		this.context = context;
	}

	/**
	 * 游标平移动画，结束后交给动画监听处理
	 * */
	static void animateCursor(FoodTabPage page, float toX, int index) {
		// Slides the cursor by toX over 300 ms with deceleration. SlideAnimationListener takes
		// over when it ends.
		TranslateAnimation animation = new TranslateAnimation(0.0F, toX, 0.0F, 0.0F);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(300L);
		animation.setStartOffset(0L);
		animation.setAnimationListener(new SlideAnimationListener(page, toX, index));
		page.cursorView.startAnimation(animation);
	}

	/**
	 * 切换选中标签的文字颜色
	 * */
	static void selectTab(FoodTabPage page, int index) {
		// The upper bound comes from pages.size(), not tabViews, so with one page only index 0
		// passes. E.g. from the initial currentTab 2, selecting 0 colors label 0 dark and label 2
		// grey.
		if (index >= 0 && index <= page.pages.size() - 1 && page.currentTab != index) {
			page.tabViews[index].setTextColor(Color.parseColor("#1D375C"));
			page.tabViews[page.currentTab].setTextColor(Color.parseColor("#AAAAAA"));
			page.currentTab = index;
		}
	}

	/**
	 * 创建主视图
	 * */
	@Override
	public View createView() {
		menuView = (CustomLinearLayoutForMenu) ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_pager_item_shopping, null);
		return menuView;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initViews() {
		LogUtils.logError("attention", "ViewPagerItemFood isFirstVisible=" + firstShow);
		
		{
			// On every call the home activity's top layout scrolls back to its origin; this cast
			// requires the context to be a HomeActivity.
			HomeActivity home = (HomeActivity)context;
			home.topLayout.scrollTo(0, 0);
		}
		
		if (firstShow) {
			LogUtils.logError("attention", "ViewPagerItemFoodViewPagerItemFoodViewPagerItemFoodViewPagerItemFood");
			LogUtils.logError("attention", "parentView=" + menuView);
			// createView may not have run yet, so the menu view is inflated here when missing.
			if (menuView == null) {
				createView();
			}
			
			firstShow = !firstShow;
			tabsLayout = (LinearLayout) menuView.findViewById(R.id.ll_menuSwitch);
			tabViews = new TextView[3];
			tabViews[0] = (TextView) menuView.findViewById(R.id.navigation_t1);
			tabViews[1] = (TextView) menuView.findViewById(R.id.navigation_t2);
			tabViews[2] = (TextView) menuView.findViewById(R.id.navigation_t3);
			arrowView = (ImageView) menuView.findViewById(R.id.searchImage);
			pager = (CustomInsideViewPager) menuView.findViewById(R.id.viewPager);
			
			pages = new ArrayList<Object>();
			firstPage = new FoodPage(context, pager);
			secondPage = new FoodPage(context, pager);
			thirdPage = new FoodPage(context, pager);
			// Only thirdPage is added, so the pager holds a single page, which is created and
			// loaded here.
			pages.add(thirdPage);
			
			((ViewPageItem)pages.get(0)).createView();
			((ViewPageItem)pages.get(0)).loadData(3);
			pager.setAdapter(new MyViewPagerAdapterShopping(pages));
			pager.setCurrentItem(startTab);
			pager.resetDefaultId();
			pager.setOnPageChangeListener(new PageChangeListener(this));
			
			updateWeatherView();
		}
	}
	
	/**
	 * 绑定标签点击监听
	 * */
	private void updateWeatherView() {
		// Binds one shared TabClickListener to the tab strip, the arrow and all three labels. It
		// needs initViews to have looked these views up first.
		LogUtils.logError("attention", "bindListenerbindListenerbindListener");
		clickListener = new TabClickListener(this);
		tabsLayout.setOnClickListener(clickListener);
		arrowView.setOnClickListener(clickListener);
		for (int index = 0; index < 3; index ++) {
			tabViews[index].setOnClickListener(clickListener);
		}
	}

}
