/*
 * Fills a horizontal row with one child per adapter item. Each child gets a
 * ShoppingItemClickListener holding this layout, the adapter and the item's position.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DensityUtil;

public class ShoppingHorizontalScrollLayout extends LinearLayout {

	Context context;
	private ShoppingLayoutClickListener clickListener;

	public ShoppingHorizontalScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		clickListener = new ShoppingLayoutClickListener(this);
	}

	public final void populateItems(ArrayAdapter itemAdapter) {

		for (int i = 0; i < itemAdapter.getCount(); i++) {
			
			// No convertView is passed, so no view is reused; items are appended to existing
			// children, so a second call adds another set.
			View view = itemAdapter.getView(i, null, null);

			view.setOnClickListener(new ShoppingItemClickListener(this,
					itemAdapter, i));

			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);

			// Each item is a third of the screen width less DensityUtil.dip2px(context, 60): if
			// that is 180, a 1080 screen gives (1080 - 180) / 3 = 300, plus a left margin from
			// dip2px(context, 10).
			int screenWidth = MyApplication.screenWidth
					- DensityUtil.dip2px(context, 60);
			int width = screenWidth / 3;

			LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
			params.leftMargin = DensityUtil.dip2px(context, 10);
			addView(view, params);
		}
	}
}
