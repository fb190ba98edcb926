/*
 * Reacts to a new page in the owner's pager by blocking menu touches, selecting the matching tab
 * and starting the cursor slide from the old page to the new one.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final FoodTabPage owner;

	PageChangeListener(FoodTabPage paramFoodTabPage) {
		this.owner = paramFoodTabPage;
	}

	public final void onPageScrollStateChanged(int paramInt) {
	}

	public final void onPageScrolled(int paramInt1, float paramFloat,
			int paramInt2) {
	}

	public final void onPageSelected(int paramInt) {
		owner.animating = true;
		this.owner.menuView.setTouchBlocked(this.owner.animating);
		FoodTabPage.selectTab(this.owner, paramInt);
		// This is read before tabCount is replaced. With tabIndex 120, old tabCount 1 and new page
		// 3, the cursor moves 360 minus 120, which is 240.
		float offset = owner.tabIndex * owner.tabCount;
		owner.tabCount = paramInt;
		FoodTabPage.animateCursor(this.owner, (int) (paramInt * owner.tabIndex - offset), paramInt);
	}
}
