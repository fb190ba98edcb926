/*
 * Callback that receives the view id of a newly selected tab.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

public abstract interface TabSelectedListener
{
	public abstract void onTabSelected(int i);
}
