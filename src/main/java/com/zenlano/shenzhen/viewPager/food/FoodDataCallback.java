/*
 * Fills a food page from the dining home response. It first ends the refresh and loading state for
 * every outcome. On success it shows or hides the banner, refills the banner adapter and indicator
 * dots, and updates the swipe handoff. It then rebuilds two view sections from code: a row of top
 * shops from secondItems, and one card per food kind from thirdItems. Each section has icons and
 * click listeners, and the all-stores entry appears when either list has items. Every response
 * without an error, successful or not, is passed to ActionHandler with its extra data.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.model.MultiListResponse;

import org.json.JSONArray;
import org.json.JSONObject;

final class FoodDataCallback implements ResponseCallback {
	
	final FoodPage page;
	
	FoodDataCallback(FoodPage page) {
		this.page = page;
	}
	
	@Override
	public void onResult(ServerResponse response) {
		// These resets come first, for every outcome, so a later pull refresh can send another
		// request.
		page.scrollView.onRefreshComplete();
		page.loading = false;
		FoodPage.dismissProgress();
		
		// On a transport error only the loading-failed dialog is shown and no views change, so the
		// page keeps its previous content.
		if (response.error != null) {
			FoodPage.showCancelableProgress(page.context, page.context.getString(R.string.loading_failed));
		} else {
			if (response.success) {
				// On success the result is cast to MultiListResponse: firstItems feed the banner,
				// secondItems the top shops and thirdItems the kind cards.
				MultiListResponse multiList = (MultiListResponse) response.result;
				FoodPage.dismissProgress();
				
				//分页
				int size = multiList.firstItems.size();
				// Zero banner items hide the banner area; e.g. 1 item shows it with multiPage
				// false, and 3 items show it with multiPage true.
				if (size == 0) {
					page.resultLayout.setVisibility(View.GONE);
					page.viewPager.setVisibility(View.GONE);
				} else {
					page.resultLayout.setVisibility(View.VISIBLE);
					page.viewPager.setVisibility(View.VISIBLE);
				}
				if (size > 1) {
					page.multiPage = true;
				} else {
					page.multiPage = false;
				}
				
				// 展示顶部分页
				page.showItems(multiList.firstItems);
				
				// 滚动指示点
				{
					// The dots are rebuilt from the adapter count that showItems just set. With
					// fewer than two pages no dots are added and dotViews keeps its previous
					// value.
					page.dotsLayout.removeAllViews();	
					int qty = page.adapter.getCount();
					
					if(qty >= 2){
						page.dotViews = new ImageView[qty];
						for(int i=0;i<qty;i++){
							page.dotViews[i] = new ImageView(page.context);
							page.dotViews[i].setImageResource(R.drawable.page_indicator);
							page.dotViews[i].setScaleType(ScaleType.FIT_CENTER);
							page.dotViews[i].setTag(i);
							
							// Weight 1 on every dot spreads the dots evenly across dotsLayout.
							LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
							page.dotViews[i].setLayoutParams(params);
							page.dotsLayout.addView(page.dotViews[i]);
						}
						// The first dot starts focused, matching the pager reset to page 0 in
						// showItems. FoodPageChangeListener moves the focus from here.
						page.currentDot = 0;
						page.dotViews[page.currentDot].setImageResource(R.drawable.page_indicator_focused);
					}
				}
				// Called after multiPage is updated, so the holder sees the new banner count.
				page.refreshPager();
				
				// items2 《商店列表》
				page.shopItems = multiList.secondItems;
				// An empty list leaves the earlier top-shop views untouched; otherwise the row is
				// cleared and built again.
				if (page.shopItems.size() != 0) {
					LinearLayout topShopLayout = (LinearLayout) page.rootView.findViewById(R.id.topShopLayout);
					topShopLayout.removeAllViews();
					
					int l = page.shopItems.size();
					for (int i = 0; i < l; i ++) {
						final JSONObject storeItem = page.shopItems.get(i);
						LinearLayout item = new LinearLayout(page.context);
						item.setPadding(DensityUtil.dip2px(page.context, 5), DensityUtil.dip2px(page.context, 10), DensityUtil.dip2px(page.context, 5), DensityUtil.dip2px(page.context, 10));
						item.setBackgroundResource(R.drawable.list_selector);
						LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						// Equal weights split the row width among the tiles, and every tile after
						// the first gets a 10 dp left gap; e.g. three shops give three equal tiles
						// with two gaps.
						p.weight = 1;
						if (i != 0) {
							p.leftMargin = DensityUtil.dip2px(page.context, 10);
						}
						item.setLayoutParams(p);
						
						// icon
						LayoutParams iconP = new LayoutParams(DensityUtil.dip2px(page.context, 60), LayoutParams.WRAP_CONTENT);
						ImageView storeIcon = new ImageView(page.context);
						storeIcon.setLayoutParams(iconP);
						String picUrl = storeItem.optString("icon");
						try {
							// A non-null return is shown at once. On null, the default icon is
							// shown and TopIconLoadCallback replaces it if a bitmap arrives later.
							Bitmap iconBitmap = page.imageLoader.loadBitmap(picUrl, new TopIconLoadCallback(page, storeIcon));
							if (iconBitmap != null) {
								try {
									storeIcon.setImageBitmap(iconBitmap);
								} catch (Exception e) {
									storeIcon.setImageResource(R.drawable.default_icon);
								}
							} else {
								storeIcon.setImageResource(R.drawable.default_icon);
							}
						} catch (Exception e) {
							// A failure here leaves the icon without an image and only prints the
							// stack trace.
							e.printStackTrace();
						}
						item.addView(storeIcon);
						
						// intro
						LinearLayout introLayout = new LinearLayout(page.context);
						// Text column to the right of the icon, vertically centered: the name,
						// then a grey subtitle of up to three lines.
						LayoutParams introLayoutP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						introLayoutP.leftMargin = DensityUtil.dip2px(page.context, 10);
						introLayoutP.gravity = Gravity.CENTER_VERTICAL;
						introLayout.setLayoutParams(introLayoutP);
						introLayout.setOrientation(LinearLayout.VERTICAL);
						
						TextView storeName = new TextView(page.context);
						storeName.setTextColor(Color.parseColor("#000000"));
						storeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
						storeName.setText(storeItem.optString("name"));
						
						TextView subName = new TextView(page.context);
						subName.setTextColor(Color.parseColor("#A6A6A6"));
						subName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
						subName.setMaxLines(3);
						subName.setText(storeItem.optString("subName"));
						
						introLayout.addView(storeName);
						introLayout.addView(subName);
						
						item.addView(introLayout);
						item.setOnClickListener(new FoodStoreClickListener(page, storeItem));
						topShopLayout.addView(item);
					}
				}
				
				// items3 《商店列表》
				page.recommendItems = multiList.thirdItems;
				// Each kind card stacks a title row over a horizontal row of that kind's stores.
				// The title row has the kind name on the left and a more link on the right.
				if (page.recommendItems.size() != 0) {
					LinearLayout secondShopLayout = (LinearLayout) page.rootView.findViewById(R.id.secondShopLayout);
					secondShopLayout.removeAllViews();
					
					int l = page.recommendItems.size();
					for (int i = 0; i < l; i ++) {
						
						final JSONObject storeItem = page.recommendItems.get(i);
						
						// 总容器
						LinearLayout item = new LinearLayout(page.context);
						LayoutParams pi = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						pi.topMargin = DensityUtil.dip2px(page.context, 10);
						item.setLayoutParams(pi);
						item.setPadding(DensityUtil.dip2px(page.context, 10), DensityUtil.dip2px(page.context, 10), DensityUtil.dip2px(page.context, 10), DensityUtil.dip2px(page.context, 10));
						item.setBackgroundResource(R.drawable.list_selector);
						item.setOrientation(LinearLayout.VERTICAL);
						
						// 菜系标题
						RelativeLayout kindTitleLayout = new RelativeLayout(page.context);
						RelativeLayout.LayoutParams pk = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						kindTitleLayout.setLayoutParams(pk);
						{
							// 菜系名
							TextView kindName = new TextView(page.context);
							RelativeLayout.LayoutParams lpk = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							lpk.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
							lpk.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
							kindName.setLayoutParams(lpk);
							
							kindName.setTextColor(Color.parseColor("#000000"));
							kindName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
							kindName.setText(storeItem.optString("name"));
							
							kindTitleLayout.addView(kindName);
							
							// 更多
							LinearLayout moreLayout = new LinearLayout(page.context);
							RelativeLayout.LayoutParams lpmore = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
							lpmore.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							lpmore.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
							moreLayout.setLayoutParams(lpmore);
							moreLayout.setGravity(Gravity.CENTER_VERTICAL);
							
							// 更多文字
							TextView more = new TextView(page.context);
							LinearLayout.LayoutParams mP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							more.setGravity(Gravity.CENTER_VERTICAL);
							more.setLayoutParams(mP);
							more.setTextColor(Color.parseColor("#000000"));
							more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
							more.setText(page.context.getString(R.string.more));
							
							// 更多箭头
							ImageView moreArrow = new ImageView(page.context);
							LinearLayout.LayoutParams mPr = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							mPr.leftMargin = DensityUtil.dip2px(page.context, 5);
							moreArrow.setLayoutParams(mPr);
							moreArrow.setImageResource(R.drawable.top_more_click);
							
							moreLayout.addView(more);
							moreLayout.addView(moreArrow);
							
							// The more link opens the store list filtered to this kind, not a
							// single store.
							moreLayout.setOnClickListener(new FoodKindClickListener(page, storeItem));
							
							kindTitleLayout.addView(moreLayout);
						}
						
						// 商店列表
						JSONArray lists = storeItem.optJSONArray("dining");
						
						LinearLayout storesLayout = new LinearLayout(page.context);
						LayoutParams ps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						ps.topMargin = DensityUtil.dip2px(page.context, 20);
						ps.weight = 1;
						storesLayout.setLayoutParams(ps);
						
						for (int j = 0; j < lists.length(); j ++) {
							JSONObject storeItem2 = lists.optJSONObject(j);
							
							// 单个商店Item
							LinearLayout storeLayout = new LinearLayout(page.context);
							LayoutParams spi = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							// Every store after the first in a kind row gets a 10 dp left gap.
							if (j != 0) {
								spi.leftMargin = DensityUtil.dip2px(page.context, 10);
							}
							storeLayout.setLayoutParams(spi);
							storeLayout.setGravity(Gravity.CENTER);
							storeLayout.setOrientation(LinearLayout.VERTICAL);
							
							// 商店icon
							LinearLayout.LayoutParams iconP = new LinearLayout.LayoutParams(DensityUtil.dip2px(page.context, 60), DensityUtil.dip2px(page.context, 60));
							ImageView storeIcon = new ImageView(page.context);
							storeIcon.setLayoutParams(iconP);
							String picUrl = storeItem2.optString("icon");
							try {
								// Same pattern as the top shops, except that later bitmaps go
								// through DiningIconLoadCallback.
								Bitmap iconBitmap = page.imageLoader.loadBitmap(picUrl, new DiningIconLoadCallback(page, storeIcon));
								if (iconBitmap != null) {
									try {
										storeIcon.setImageBitmap(iconBitmap);
									} catch (Exception e) {
										storeIcon.setImageResource(R.drawable.default_icon);
									}
								} else {
									storeIcon.setImageResource(R.drawable.default_icon);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							storeLayout.addView(storeIcon);
							
							// 商店名
							LinearLayout.LayoutParams ppiP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							TextView diningName = new TextView(page.context);
							diningName.setLayoutParams(ppiP);
							diningName.setTextColor(Color.parseColor("#000000"));
							diningName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
							diningName.setText(storeItem2.optString("name", ""));
							storeLayout.addView(diningName);
							
							// A tap on a store opens its detail screen via its diningID.
							storeLayout.setOnClickListener(new DiningClickListener(page, storeItem2));
							
							storesLayout.addView(storeLayout);
						}
						
						// Because item is vertical, this order puts the title row above the
						// stores.
						item.addView(kindTitleLayout);
						item.addView(storesLayout);
						
						secondShopLayout.addView(item);
					}
				}
						
				// 判断是否需要展示《全部商家》入口
				if (page.shopItems.size() != 0 || page.recommendItems.size() != 0) {
					// The entry is only ever made visible here. When both lists are empty, it
					// keeps its previous visibility.
					page.moreLayout.setVisibility(View.VISIBLE);
				}
			
			}
			
			// Runs for every response without a transport error, even when success is false.
			new ActionHandler(page.context).handleAction(response.extra);
		}
	}
	
}
