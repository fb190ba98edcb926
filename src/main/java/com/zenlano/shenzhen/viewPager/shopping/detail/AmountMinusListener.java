/*
 * Handles a tap on a row's minus control. It lowers the selected total shared on GoodsListAdapter,
 * reports that total through the adapter's listener, and writes the new amount into the row's
 * entry in the amounts array. When the amount reaches zero, the row returns to its unreserved
 * state, and the buy button replaces the amount controls.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品数量减少按钮监听器。 减少商品数量，数量为0时恢复为未选择状态。
 * 同时减少已选商品总数并通知监听器。
 * 
 * 构造参数：
 * - owner: GoodsListAdapter适配器
 * - goods: JSONObject，商品数据对象
 * - quantityView: TextView，数量显示视图
 * - restoreButton: Button，购买按钮
 * - quantityLayout: LinearLayout，数量控制布局
 */
final class AmountMinusListener implements View.OnClickListener {

	final GoodsListAdapter owner;

	private final JSONObject goods;

	private final TextView quantityView;

	private final Button restoreButton;

	private final LinearLayout quantityLayout;

	AmountMinusListener(GoodsListAdapter owner, JSONObject goods,
			TextView quantityView, Button restoreButton,
			LinearLayout quantityLayout) {
		this.owner = owner;
		this.goods = goods;
		this.quantityView = quantityView;
		this.restoreButton = restoreButton;
		this.quantityLayout = quantityLayout;
	}

	@Override
	public final void onClick(View v) {
		// A missing amount counts as 0, so the result is then -1. An amount of 3 gives 2.
		int newQuantity = goods.optInt("amount", 0) - 1;

		// 减少已选数量
		owner.selectedCount--;

		// 通知数量变化监听器
		if (owner.listener != null) {
			owner.listener.onQuantityChanged(owner.selectedCount);
		}

		quantityView.setText(new StringBuilder(String.valueOf(newQuantity))
				.toString());

		try {
			goods.put("amount", newQuantity);
			// Example: amount 1 becomes 0, so the entry is reset to amount 1 and status 1. The "0"
			// just written to the text becomes "1", and getView shows the single button again.
			if (newQuantity == 0) {
				goods.put("amount", 1);
				goods.put("status", 1);
				// In org.json, putting null removes goodsID, which undoes what
				// GoodsReserveListener stored.
				goods.put("goodsID", null);
				restoreButton.setVisibility(View.VISIBLE);
				quantityLayout.setVisibility(View.GONE);
				quantityView.setText("1");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
