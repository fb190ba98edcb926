/*
 * A horizontal strip filled from an adapter. populateItems appends one view per adapter item, and
 * the sizing depends on the type. Type 0 wraps each item's width, with 30 dp gaps and 15 dp side
 * padding. Type 1 fits three items and any other type four, across the screen width minus 80 dp.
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

public class WeatherHorizontalScrollLayout extends LinearLayout {
	private Context context;
 
	public WeatherHorizontalScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public final void populateItems(int type, ArrayAdapter adapter) {
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView means no old view is handed back for reuse. Views are appended,
			// so existing children remain.
			View itemView = adapter.getView(i, null, null);
			// 指定布局的摆放顺序
			setOrientation(LinearLayout.HORIZONTAL);
			// 单个元素垂直居中
			setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams lp = null;
			if (type == 0) {
				lp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				setPadding(DensityUtil.dip2px(context,
						15.0F), 0,
						DensityUtil.dip2px(context, 15.0F), 0);
				lp.rightMargin = DensityUtil.dip2px(context, 30.0F);
			} else if (type == 1) {
				// For example, on a 1080 px screen where 80 dp is 240 px, type 1 gives (1080 −
				// 240) / 3 = 280 px per item.
				int width = (MyApplication.screenWidth - DensityUtil.dip2px(context, 80F)) / 3;
				lp = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
			} else {
				// With the same numbers, (1080 − 240) / 4 = 210 px per item.
				int wid = (MyApplication.screenWidth - DensityUtil.dip2px(context, 80.0F)) / 4;
				lp = new LinearLayout.LayoutParams(wid, LayoutParams.MATCH_PARENT);

			}
			addView(itemView, lp);
		}
		return;
	}
}
