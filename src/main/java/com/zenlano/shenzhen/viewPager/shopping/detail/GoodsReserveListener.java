/*
 * Handles the buy button on a row. Unless the shared selected total already equals
 * OnlineReservationGoodsSelectActivity.selectedIndex, it swaps the button for the amount controls,
 * adds one to the total and reports it. It then marks the row's amounts entry as reserved, with
 * the goods ID copied from the goods object.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenlano.shenzhen.util.DialogUtils;

/**
 * 商品预约按钮监听器。 点击预约时将状态切换为已选（status=3），
 * 显示数量选择控件，更新已选数量并通知监听器。
 * 
 * 构造参数：
 * - owner: GoodsListAdapter适配器
 * - buyButton: Button，当前购买按钮
 * - quantityLayout: LinearLayout，数量控制布局
 * - goods: JSONObject，目标商品（传入被修改的状态）
 * - sourceGoods: JSONObject，源商品数据（用于读取商品ID）
 */
final class GoodsReserveListener implements View.OnClickListener {

	final GoodsListAdapter owner;

	private final Button buyButton;

	private final LinearLayout quantityLayout;

	private final JSONObject goods;

	private final JSONObject sourceGoods;

	GoodsReserveListener(GoodsListAdapter owner, Button buyButton,
			LinearLayout quantityLayout, JSONObject goods, JSONObject sourceGoods) {
		this.owner = owner;
		this.buyButton = buyButton;
		this.quantityLayout = quantityLayout;
		this.goods = goods;
		this.sourceGoods = sourceGoods;
	}

	@Override
	public final void onClick(View v) {
		// Only exact equality blocks. Example: with a cap of 3, a total of 3 shows the dialog,
		// while a total of 2 becomes 3.
		if (owner.selectedCount == OnlineReservationGoodsSelectActivity.selectedIndex) {
			DialogUtils.showMessageDialog(owner.context,
					OnlineReservationGoodsSelectActivity.storeId);
		} else {
			buyButton.setVisibility(View.GONE);
			quantityLayout.setVisibility(View.VISIBLE);

			// 增加已选数量
			owner.selectedCount++;

			// 通知数量变化监听器
			if (owner.listener != null) {
				owner.listener.onQuantityChanged(owner.selectedCount);
			}

			try {
				// Status 3 makes GoodsListAdapter show the amount controls on the next bind. The
				// amount is left alone, and getView shows 1 when it is missing.
				goods.put("status", 3);
				goods.put("goodsID", sourceGoods.optString("goodsID", ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
