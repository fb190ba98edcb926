/*
 * Handles a tap on a row's plus control. It raises the selected total shared on GoodsListAdapter.
 * While that total stays within OnlineReservationGoodsSelectActivity.selectedIndex, it reports the
 * total, shows the new amount and stores it in the row's entry.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenlano.shenzhen.util.DialogUtils;

/**
 * 商品数量增加按钮监听器。 增加商品数量，已选总数不超过可选的最大数量。
 * 同时增加已选商品总数并通知监听器。
 * 
 * 构造参数：
 * - owner: GoodsListAdapter适配器
 * - goods: JSONObject，商品数据对象
 * - quantityView: TextView，数量显示视图
 */
final class AmountPlusListener implements View.OnClickListener {

	final GoodsListAdapter owner;

	private final JSONObject goods;

	private final TextView quantityView;

	AmountPlusListener(GoodsListAdapter owner, JSONObject goods,
			TextView quantityView) {
		this.owner = owner;
		this.goods = goods;
		this.quantityView = quantityView;
	}

	@Override
	public final void onClick(View v) {
		int newQuantity = goods.optInt("amount", 0) + 1;

		// 增加已选数量
		owner.selectedCount++;

		// Over the cap, the increment is undone and a dialog is shown, and the listener, text and
		// amount stay unchanged. Example: with a cap of 5, a total of 5 becomes 6 and is set back
		// to 5.
		if (owner.selectedCount > OnlineReservationGoodsSelectActivity.selectedIndex) {
			owner.selectedCount = OnlineReservationGoodsSelectActivity.selectedIndex;
			DialogUtils.showMessageDialog(owner.context,
					OnlineReservationGoodsSelectActivity.storeId);
		} else {
			// 通知数量变化监听器
			if (owner.listener != null) {
				owner.listener.onQuantityChanged(owner.selectedCount);
			}

			quantityView.setText(new StringBuilder(
					String.valueOf(newQuantity)).toString());

			try {
				goods.put("amount", newQuantity);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
