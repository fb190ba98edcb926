/*
 * Builds a tab row from an adapter, giving the first nine items fixed ids by position, and
 * switches the paired ViewPager and HomeActivity pages as tabs are chosen. selectedId and activeId
 * are the shared state: updateTabIcon draws a selected icon for activeId or a plain one for
 * selectedId. selectItem colours a tab and moves the pager to its page, while unselectCurrentItem
 * greys the selectedId tab and calls initData on its page. setViewPager must come before any
 * selectItem that switches pages.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.SharedFlagUtil;
import com.zenlano.shenzhen.home.HomeActivity;

/**
 * A tab bar whose children are given ids ll_item_one to ll_item_nine by position; the context must
 * be a HomeActivity with at least eight pages in pageList.
 */
public class HorizontalScrollLayout extends LinearLayout {

	@SuppressWarnings("unused")
	private ArrayAdapter adapter;
	Context context;
	/**
	 * Starts at tab one and is read by the static helpers through their layout argument;
	 * unselectCurrentItem greys whichever tab it names.
	 */
	int selectedId;
	/**
	 * Picks the selected icon in updateTabIcon and gates initData in unselectCurrentItem; nothing
	 * in this class assigns it.
	 */
	int activeId;
	
	private HorizontalScrollClickListener itemClickListener;
	
	ViewPager viewPager;

	public HorizontalScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		itemClickListener = new HorizontalScrollClickListener(this);
		selectedId = R.id.ll_item_one;
	}

	// state 0 shows the icon of activeId as selected, any other value the icon of selectedId as unselected
	final void updateTabIcon(ImageView imageView, int state) {
		if (state == 0) {
			switch (activeId) {

			case R.id.ll_item_one:
				imageView.setImageResource(R.drawable.icon_home_selected);
				break;

			case R.id.ll_item_two:

				// Showing the search tab as selected writes false for "isshoured" in the
				// "user_info" preferences, while the unselected branch asks
				// SharedFlagUtil.isShoured() whether to show the red search icon.
				SharedPreferences sharedPreferences = MyApplication
						.getInstance().getSharedPreferences("user_info", 0);
				Editor editor = sharedPreferences.edit();
				editor.putBoolean("isshoured", false);
				editor.commit();
				
				imageView.setImageResource(R.drawable.icon_search_selected);
				break;

			case R.id.ll_item_three:
				imageView.setImageResource(R.drawable.icon_attention_selected);
				break;

			case R.id.ll_item_four:
				imageView.setImageResource(R.drawable.icon_services_selected);
				break;

			case R.id.ll_item_five:
				imageView.setImageResource(R.drawable.icon_shopping_selected);
				break;

			case R.id.ll_item_six:
				imageView.setImageResource(R.drawable.icon_food_selected);
				break;
				
			case R.id.ll_item_seven:
				imageView.setImageResource(R.drawable.icon_traffic_selected);
				break;

			case R.id.ll_item_eight:
				imageView.setImageResource(R.drawable.icon_park_selected);
				break;

			case R.id.ll_item_nine:
				imageView.setImageResource(R.drawable.icon_map_selected);
				break;

			default:
				break;

			}

		} else {
			switch (selectedId) {
			case R.id.ll_item_one:
				imageView.setImageResource(R.drawable.icon_home);
				break;

			case R.id.ll_item_two:
				if(SharedFlagUtil.isShoured()){
					imageView.setImageResource(R.drawable.icon_search_red);
				}else {
					imageView.setImageResource(R.drawable.icon_search);
				}
				break;

			case R.id.ll_item_three:
				imageView.setImageResource(R.drawable.icon_attention);
				break;

			case R.id.ll_item_four:
				imageView.setImageResource(R.drawable.icon_services);
				break;

			case R.id.ll_item_five:
				imageView.setImageResource(R.drawable.icon_shopping);
				break;

			case R.id.ll_item_six:
				imageView.setImageResource(R.drawable.icon_food);
				break;

			case R.id.ll_item_seven:
				imageView.setImageResource(R.drawable.icon_traffic);
				break;

			case R.id.ll_item_eight:
				imageView.setImageResource(R.drawable.icon_park);
				break;

			case R.id.ll_item_nine:
				imageView.setImageResource(R.drawable.icon_map);
				break;

			default:
				break;

			}
		}
	}

	/**
	 * The item must contain an ImageView with id R.id.imageView and a TextView with id R.id.textView.
	 */
	static void selectItem(HorizontalScrollLayout layout, View view) {
		// The text turns blue and the icon follows activeId, so activeId must already name this
		// tab for the icon to match. view.getId then decides which page opens.
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		((TextView) view.findViewById(R.id.textView)).setTextColor(Color.parseColor("#5495dc"));
		layout.updateTabIcon(imageView, 0);
		// While selectedId is tab nine, no page changes and no initViews call happen, and tab nine
		// has no case below, so choosing it never moves the pager.
		if (layout.selectedId != R.id.ll_item_nine) {
			switch (view.getId()) {
			case R.id.ll_item_one:
				// Tab k maps to page k - 1 and pageList.get(k - 1) without animation; setViewPager
				// must have been called first.
				layout.viewPager.setCurrentItem(0, false);
				imageView.setImageResource(R.drawable.icon_home_selected);
				((HomeActivity) layout.context).pageList.get(0).initViews();
				break;

			case R.id.ll_item_two:
				layout.viewPager.setCurrentItem(1, false);
				if (SharedFlagUtil.isShoured()) {
					// For tabs one to three the icon set by updateTabIcon is overwritten here;
					// tabs four to eight keep it.
					imageView.setImageResource(R.drawable.icon_home_selected);
				} else {
					imageView.setImageResource(R.drawable.icon_search_selected);
				}
				((HomeActivity) layout.context).pageList.get(1).initViews();
				break;

			case R.id.ll_item_three:
				layout.viewPager.setCurrentItem(2, false);
				imageView.setImageResource(R.drawable.icon_attention_selected);
				((HomeActivity) layout.context).pageList.get(2).initViews();
				break;

			case R.id.ll_item_four:
				layout.viewPager.setCurrentItem(3, false);
				((HomeActivity) layout.context).pageList.get(3).initViews();
				break;

			case R.id.ll_item_five:
				layout.viewPager.setCurrentItem(4, false);
				((HomeActivity) layout.context).pageList.get(4).initViews();
				break;

			case R.id.ll_item_six:
				layout.viewPager.setCurrentItem(5, false);
				((HomeActivity) layout.context).pageList.get(5).initViews();
				break;

			case R.id.ll_item_seven:
				layout.viewPager.setCurrentItem(6, false);
				((HomeActivity) layout.context).pageList.get(6).initViews();
				break;

			case R.id.ll_item_eight:
				layout.viewPager.setCurrentItem(7, false);
				((HomeActivity) layout.context).pageList.get(7).initViews();
				break;

			default:
				break;
			}
		}
	}

	static void unselectCurrentItem(HorizontalScrollLayout layout) {
		// selectedId must name a child of this layout; otherwise view is null and the next line
		// throws a NullPointerException.
		View view = layout.findViewById(layout.selectedId);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		((TextView) view.findViewById(R.id.textView)).setTextColor(Color.parseColor("#7c7c7c"));
		layout.updateTabIcon(imageView, 1);
		// initData runs on the page being left, and is skipped while activeId is tab nine.
		if (layout.activeId != R.id.ll_item_nine) {
			switch (layout.selectedId) {
			case R.id.ll_item_one:
				((HomeActivity) layout.context).pageList.get(0).initData();
				break;

			case R.id.ll_item_two:
				((HomeActivity) layout.context).pageList.get(1).initData();
				break;

			case R.id.ll_item_three:
				((HomeActivity) layout.context).pageList.get(2).initData();
				break;

			case R.id.ll_item_four:
				((HomeActivity) layout.context).pageList.get(3).initData();
				break;

			case R.id.ll_item_five:
				((HomeActivity) layout.context).pageList.get(4).initData();
				break;

			case R.id.ll_item_six:
				((HomeActivity) layout.context).pageList.get(5).initData();
				break;

			case R.id.ll_item_seven:
				((HomeActivity) layout.context).pageList.get(6).initData();
				break;

			case R.id.ll_item_eight:
				((HomeActivity) layout.context).pageList.get(7).initData();
				break;

			default:
				break;
			}
		}
	}

	public final void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public final void setAdapter(ArrayAdapter itemAdapter) {

		adapter = itemAdapter;

		for (int i = 0; i < itemAdapter.getCount(); i++) {
			View view = itemAdapter.getView(i, null, null);

			// Position i gets the i-th tab id, so tab order follows adapter order; items from
			// position 9 on keep whatever id getView gave them.
			switch (i) {
			case 0:
				view.setId(R.id.ll_item_one);
				break;

			case 1:
				view.setId(R.id.ll_item_two);
				break;

			case 2:
				view.setId(R.id.ll_item_three);
				break;

			case 3:
				view.setId(R.id.ll_item_four);
				break;

			case 4:
				view.setId(R.id.ll_item_five);
				break;

			case 5:
				view.setId(R.id.ll_item_six);
				break;
				
			case 6:
				view.setId(R.id.ll_item_seven);
				break;

			case 7:
				view.setId(R.id.ll_item_eight);
				break;

			case 8:
				view.setId(R.id.ll_item_nine);
				break;

			default:
				break;

			}

			// Every tab shares this single listener, which receives the clicked view.
			view.setOnClickListener(itemClickListener);

			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			int screenWidth = MyApplication.screenWidth;
			// If screenWidth is 1080 and dip2px(context, 7) is 21, each tab is 216 - 21 = 195
			// wide, so five tabs take less than the full width.
			int width = screenWidth / 5
					- DensityUtil.dip2px(context, (float) 7);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width, LinearLayout.LayoutParams.MATCH_PARENT);

			addView(view, params);
		}
	}
}
