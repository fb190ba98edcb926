package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

public class HorizontalScrollLayoutForMap extends LinearLayout {

	private Context context;
	int selectedId;
	private MapClickListener clickListener;
	OnItemSelectListener scrollListener;

	public HorizontalScrollLayoutForMap(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		clickListener = new MapClickListener(this);
		// The item with id tv_item_all counts as selected before any tap.
		selectedId = R.id.tv_item_all;
	}

	/**
	 * The label is the TextView with id R.id.textView inside the item; resetItem needs the given id
	 * to be found inside layout.
	 */
	static void highlightItem(View view) {
		((TextView) view.findViewById(R.id.textView)).setTextColor(Color.parseColor("#1D375C"));
	}

	static void resetItem(HorizontalScrollLayoutForMap layout, int id) {
		((TextView) layout.findViewById(id).findViewById(R.id.textView)).setTextColor(Color.parseColor("#AAAAAA"));
	}

}
