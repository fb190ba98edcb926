/*
 * Shows a swipeable intro. onCreate fills pages with full-size image views, passes that same list
 * to GuideViewPagerAdapter, and registers GuideActivityPageListener with this activity. It then
 * calls initDots, which adds one dot per page and highlights the first. setCurrentDot moves the
 * highlight and uses currentIndex to track which dot is lit. initDots must run before
 * setCurrentDot, because dots is created only in initDots.
 */
package com.zenlano.shenzhen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GuideActivity extends Activity {
	private ViewPager viewPager;
	ImageView[] dots;					// 记录小圆点的数组
	int currentIndex;					// 记录当前位于第几页
	LinearLayout dotsLayout;	// 用于盛放小圆点的线性布局对象
	TextView titleView;
	Context context = this;
	
	public ArrayList<Object> pages;		// 存放ImageView的List
	
	// 实现初始化小圆点的方法
	private void initDots(LinearLayout Layout) {
		// The number of dots is taken from pages at call time. If pages is empty, dots has length
		// 0 and the access to dots[0] below throws.
		int size = pages.size();
		
		dots = new ImageView[size];			// 创建图像对象的数组
		for (int i = 0; i< size; i++) {
			dots[i] = new ImageView(context);	// 创建圆点对象
			dots[i].setImageResource(R.drawable.el_dot_normal);
			dots[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
			dots[i].setTag(i);
			// A weight of 1 gives each dot an equal share of the row width.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			dots[i].setLayoutParams(params);
			Layout.addView(dots[i]);
		}
		currentIndex = 0;
		dots[currentIndex].setImageResource(R.drawable.el_dot_press);
	}

	// 切换高亮的小圆点
	void setCurrentDot(int position) {
		// Only positions 0 to size-2 change the highlight. With three pages that means 0 and 1, so
		// position 2 leaves the highlight where it was. The currentIndex check skips a redundant
		// swap.
		if (position >= 0 && position <= pages.size() - 2 && currentIndex != position) {
			dots[position].setImageResource(R.drawable.el_dot_press);
			dots[currentIndex].setImageResource(R.drawable.el_dot_normal);
			currentIndex = position;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		titleView = (TextView) findViewById(R.id.guide_title);
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		pages = new ArrayList<Object>();
		// One params object is shared by every page view, so each page fills the pager.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	
		ImageView guide1 = new ImageView(context);
		guide1.setLayoutParams(params);
		guide1.setBackgroundResource(R.drawable.guide1);
		pages.add(guide1);

		ImageView guide2 = new ImageView(context);
		guide2.setLayoutParams(params);
		guide2.setBackgroundResource(R.drawable.guide2);
		pages.add(guide2);

		ImageView guide3 = new ImageView(context);
		guide3.setLayoutParams(params);
		guide3.setBackgroundResource(R.drawable.guide3);
		pages.add(guide3);

		ImageView guide4 = new ImageView(context);
		guide4.setLayoutParams(params);
		guide4.setBackgroundResource(R.drawable.guide4);

		// The adapter keeps a reference to this same list, so its page count is pages.size().
		GuideViewPagerAdapter guideViewPagerAdapter = new GuideViewPagerAdapter(
				pages);
		viewPager.setAdapter(guideViewPagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setPageMargin(0);
		//设置PageListener
		viewPager.setOnPageChangeListener(new GuideActivityPageListener(
				GuideActivity.this));
		
		// Called after pages is filled, because initDots sizes the dots array from it.
		dotsLayout = (LinearLayout) findViewById(R.id.guide_dots_layout);
		initDots(dotsLayout);
	}
	
	
}
