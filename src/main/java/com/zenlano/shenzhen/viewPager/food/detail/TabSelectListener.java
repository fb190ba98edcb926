/*
 * Shared click handler for a row of text tabs inside one LinearLayout; it tracks the selected tab
 * by view id and restyles tabs when the selection moves.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

public final class TabSelectListener
		  implements View.OnClickListener
{
	private int clickedId;
	private LinearLayout container;
	private TabSelectedListener listener;
	/**
	 * 0 means no tab chosen yet; afterwards it holds the id of the tab shown as selected.
	 */
	private int selectedId;

	public TabSelectListener(LinearLayout layout)
	{
		container = layout;
	}

	public final void setOnTabSelectedListener(TabSelectedListener tabSelectedListener)
	{
		listener = tabSelectedListener;
	}

	public final void onClick(View view)
	{
		clickedId = view.getId();
		// The first click only records the id and notifies, applying no styling, so the starting
		// look comes from the layout.
		if (selectedId == 0)
		{
			if (listener != null)
				listener.onTabSelected(clickedId);
			selectedId = clickedId;
		}
		else if (selectedId != clickedId)
		{
			view.setBackgroundResource(R.drawable.bg_food_store_detail_online_selected);
			((TextView)view).setTextColor(0xffffffff);

			if (listener != null)
				listener.onTabSelected(clickedId);

			View selectedTab = container.findViewById(selectedId);
			((TextView)selectedTab).setTextColor(Color.parseColor("#9F9F9F"));
			selectedTab.setBackgroundResource(R.drawable.bg_food_store_detail_online);
			selectedId = clickedId;
		}
	}
}
