/*
 * A plain LinearLayout that keeps the Context it was inflated with and adds no behaviour of its
 * own.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShoppingGoodsImagesHorizontalScrollLayout extends LinearLayout {

	private Context context;

	public ShoppingGoodsImagesHorizontalScrollLayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
}
