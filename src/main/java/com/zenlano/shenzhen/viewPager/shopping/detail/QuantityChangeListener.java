package com.zenlano.shenzhen.viewPager.shopping.detail;

/**
 * 商品数量变化监听接口。
 * 用于在用户选择或取消选择商品时通知已选商品总数的变化。
 */
public interface QuantityChangeListener {

	/**
	 * 商品数量变化回调方法。
	 * @param count 当前已选商品总数
	 */
	void onQuantityChanged(int count);

}
