/*
 * Runs a keyword search across all categories and shows a short preview of each. onCreate reads
 * the "searchKey" extra, wires views and listeners, then calls searchKeyword, which shows a
 * loading dialog and sends a search-all request with a SortResultCallback. The static show methods
 * each read one of the four static result lists and fill one section. The first section lists up
 * to three rows through the FlightSearchAdapter, and the other three inflate up to three rows into
 * their containers. Each section shows its "more" view only when its list has over three items.
 * Flight favourites are removed through cancelAttention and added in onActivityResult.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Serverimpl.request.SystemRequests;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.util.DensityUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/** 输入关键字进行搜索*/
public class SearchSortActivity extends BaseActivity
{
		// 通用变量
		Context context = this;						// 保存当前activity对象

		View.OnKeyListener keyListener = new SortSearchKeyListener(this);	// 用户点击Enter时搜索

		String searchKey;					// 将要搜索的关键字
		
		/**
		 * Passed to the flight adapter and to the image loaders of the shopping and food sections.
		 */
		Handler handler;					// 消息处理
		private SearchSortClickListener clickHandler;
		/**
		 * Insertion-ordered map of soft references, shared by the image loaders of the third and
		 * fourth sections; the second section loads images without any cache.
		 */
		HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();		// 图片缓存
		
		/**
		 * Read when request 0 returns in onActivityResult, so it must be set before that result
		 * arrives; its "flightID" is what gets added.
		 */
		JSONObject selectedItem;			// 记住用户选择了哪条航班，便于下一步操作
		
		// 收藏航班需要的变量
		private String userMobile;
		/**
		 * Set only from the result data of request 0, just before it is sent with the add request.
		 */
		private String userRole;
		
		
		// 页面变量
		private LinearLayout backLayout;	// 关闭搜索，返回到上个页面
		
		/**
		 * On a new search the first container is only hidden, since its rows live in
		 * resultAdapter, while the second to fourth containers are emptied.
		 */
		LinearLayout firstCategoryContainer;
		LinearLayout secondCategoryContainer;
		LinearLayout thirdCategoryContainer;
		LinearLayout fourthCategoryContainer;
		
		/**
		 * Each of these is looked up again by its show method rather than in onCreate.
		 */
		LinearLayout firstMoreLayout;
		LinearLayout secondMoreLayout;
		LinearLayout thirdMoreLayout;
		LinearLayout fourthMoreLayout;
		LinearLayout fourthContainerLayout;
		LinearLayout sixthContainer;
		
		LinearLayout fifthContainer;
		LinearLayout extraLayout;
		
		EditText searchInput;				// 搜索关键字输入控件
		
		TextView titleView;					// 页面名称
		TextView keywordView;				// 搜索框中的关键字（用来模拟placehodelr)
		TextView firstCountView;
		TextView secondCountView;
		TextView thirdCountView;
		TextView fourthCountView;
		
		private Button searchButton;		// 搜索按钮

		private ListView resultList;
		FlightSearchAdapter resultAdapter;
		
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.sort_search);
			
			handler = new SearchSortHandler(this);
			
			// 如果APP已经启动，就可以从配置文件获取手机号
			if(MyApplication.initialized) {
				SharedPreferences userInfo = getSharedPreferences("user_info", 0);
				userMobile = userInfo.getString("userMobile", "");
			} else {
				userMobile = "";
			}

			Intent intent = getIntent();
			searchKey = intent.getStringExtra("searchKey");

			
			backLayout = (LinearLayout) findViewById(R.id.searchBar);
			firstCategoryContainer = (LinearLayout) findViewById(R.id.firstCategoryContainer);
			sixthContainer = (LinearLayout) findViewById(R.id.sixthContainer);
			fifthContainer = (LinearLayout) findViewById(R.id.fifthContainer);
			fourthContainerLayout = (LinearLayout) findViewById(R.id.fourthContainerLayout);
			fourthCategoryContainer = (LinearLayout) findViewById(R.id.fourthCategoryContainer);
			secondCategoryContainer = (LinearLayout) findViewById(R.id.secondCategoryContainer);
			thirdCategoryContainer = (LinearLayout) findViewById(R.id.thirdCategoryContainer);
			extraLayout = (LinearLayout) findViewById(R.id.extraLayout);
			
			titleView = (TextView) findViewById(R.id.pageTitleView);
			keywordView = (TextView) findViewById(R.id.keyword);
			keywordView.setText(searchKey);
			
			searchInput = (EditText) findViewById(R.id.searchInput);
			searchInput.setText(searchKey);
			// Puts the cursor after the text; the intent must carry "searchKey", since a missing
			// extra makes length() throw.
			searchInput.setSelection(searchKey.length());
			searchButton = (Button) findViewById(R.id.searchBtn);
			firstCountView = (TextView) findViewById(R.id.firstCategoryCountView);
			secondCountView = (TextView) findViewById(R.id.secondCategoryCountView);
			thirdCountView = (TextView) findViewById(R.id.thirdCategoryCountView);
			fourthCountView = (TextView) findViewById(R.id.fourthCategoryCountView);

			resultList = (ListView) findViewById(R.id.flightResultList);

			// The adapter starts empty; showPreview appends to it and resetAndSearch clears it.
			resultAdapter = new FlightSearchAdapter(context, handler, new ArrayList<JSONObject>());
			resultList.setAdapter(resultAdapter);
			resultList.setOnItemClickListener(new FlightItemClickListener(this));
			
			// 无敌的点击事件处理
			clickHandler = new SearchSortClickListener(this);
			
			// One listener serves the back bar, the search button and the voice icon.
			backLayout.setOnClickListener(clickHandler);
			searchButton.setOnClickListener(clickHandler);
			findViewById(R.id.activities_regional_search_voice_image).setOnClickListener(clickHandler);
			
			// 注册用户使用回车键
			searchInput.setOnKeyListener(keyListener);

			// 开始搜索
			searchKeyword(searchKey);
		}
		
		/**
		 * Adds at most the first three items: a list of five adds three, a list of two adds both,
		 * and an empty list adds none. It appends, so earlier rows stay until resetAndSearch
		 * clears the adapter.
		 */
		private void showPreview(ArrayList<JSONObject> array) {
			for(int i=0;i<3;i++) {
				if(array.size() > i) {
					JSONObject resutlObject = array.get(i);
					resultAdapter.add(resutlObject);
				}
			}
			resultAdapter.notifyDataSetChanged();
		}
		
		// 清空上次的结果后用新关键字重新搜索
		static void resetAndSearch(SearchSortActivity activity, String keyword) {
			// Old rows are cleared and the sections hidden before searchKeyword runs, so the new
			// results start from an empty page; the input is emptied and the keyword moves to
			// keywordView, which stands in for a placeholder.
			activity.resultAdapter.clear();
			activity.fourthCategoryContainer.removeAllViews();
			activity.thirdCategoryContainer.removeAllViews();
			activity.secondCategoryContainer.removeAllViews();
			activity.firstCategoryContainer.setVisibility(View.GONE);
			activity.fourthContainerLayout.setVisibility(View.GONE);
			activity.fifthContainer.setVisibility(View.GONE);
			activity.sixthContainer.setVisibility(View.GONE);
			activity.extraLayout.setVisibility(View.VISIBLE);
			activity.titleView.setVisibility(View.GONE);
			activity.searchInput.setText("");
			activity.keywordView.setText(keyword);
			activity.searchKeyword(keyword);
		}


		final void searchKeyword(String keyword) {
			// The loading dialog is shown first, and SortResultCallback receives the response.
			showDialog(null, getString(R.string.dialog_loading));
			ServerRequest searchAll = SystemRequests.searchAllRequest(keyword);
			searchAll.callback = new SortResultCallback(this);
			searchAll.sendPrimary();
		}
		
		static void cancelAttention(SearchSortActivity activity, String flightId) {
			// The loading dialog blocks the screen while the delAttention request runs;
			// SortFavoriteRemoveCallback is given the flight ID.
			LoadingDialog.show(activity);
			ServerRequest request = RequestFactory.delAttention(flightId);
			request.callback = new SortFavoriteRemoveCallback(activity, flightId);
			request.sendPrimary();
		}
		
		static void showFirstCategory(SearchSortActivity activity) {
			// The count shows the full list size, while the preview adds at most three rows; with
			// four or more items the "more" view is shown with a SortFlightSearchClickListener. A
			// null list throws here, so the static list must be set first.
			int size = firstCategoryItems.size();
			activity.firstCountView.setText(String.valueOf(size));
			activity.firstMoreLayout = (LinearLayout) activity.findViewById(R.id.ll_show_full_flight);
			if(size <= 3) {
				activity.firstMoreLayout.setVisibility(View.GONE);
			} else {
				activity.firstMoreLayout.setVisibility(View.VISIBLE);
				activity.firstMoreLayout.setOnClickListener(new SortFlightSearchClickListener(activity));
			}
			activity.showPreview(firstCategoryItems);
		}
		
		static void showThirdCategory(SearchSortActivity activity) {
			// Example: seven shops show the count 7, make the "more" view visible and build three
			// rows, while two shops hide it and build two. Each row is inflated without a parent,
			// so its XML layout params are dropped and the full width and 10 dp top margin are set
			// in code before it joins the container.
			int size = thirdCategoryItems.size();
			activity.thirdCountView.setText(String.valueOf(size));
			activity.thirdMoreLayout = (LinearLayout) activity.findViewById(R.id.ll_show_full_shopping);
			if(size <= 3) {
				activity.thirdMoreLayout.setVisibility(View.GONE);
			} else {
				activity.thirdMoreLayout.setVisibility(View.VISIBLE);
				activity.thirdMoreLayout.setOnClickListener(new SortShoppingStoreClickListener(activity));
				size = 3;
			}
			// 最多显示三条
			for(int i=0;i<size;i++) {
				JSONObject itemObject = thirdCategoryItems.get(i);
				LinearLayout itemLayout = (LinearLayout) ((LayoutInflater) activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.search_sort_shopping_item, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = DensityUtil.dip2px(activity.context, 10.0F);
				itemLayout.setLayoutParams(params);
				((TextView) itemLayout.findViewById(R.id.shopName)).setText(itemObject.optString("name", ""));
				((TextView) itemLayout.findViewById(R.id.shop_address)).setText(itemObject.optString("place", ""));
				ImageView iconView = (ImageView) itemLayout.findViewById(R.id.shopImage);
				String iconUrl = itemObject.optString("icon");
				// The icon URL is stored as the view's tag and passed with the row to
				// TagImageCallback; a bitmap returned at once by loadBitmap is shown here, and a
				// missing "icon" key gives an empty URL.
				iconView.setTag(iconUrl);
				try {
					Bitmap bitmap = new ImageLoader(activity.context, activity.handler, -1, activity.imageCache)
							.loadBitmap(iconUrl, new TagImageCallback(activity, itemLayout, iconUrl));
					if(bitmap != null) {
						try {
							iconView.setImageBitmap(bitmap);
						} catch(Exception ignored) {
							// 图片设置失败时忽略
						}
					}
				} catch(Exception e) {
					// A loading failure is only printed; the row is still added and clickable.
					e.printStackTrace();
				}
				activity.thirdCategoryContainer.addView(itemLayout);
				itemLayout.setOnClickListener(new ShoppingStoreClickListener(activity, itemObject));
			}
		}
		
		static void showFourthCategory(SearchSortActivity activity) {
			// Same flow as the shopping section, but with the food section's views,
			// TagImageCallbackAlt for icons and FoodStoreDetailClickListener for each row.
			int size = fourthCategoryItems.size();
			activity.fourthCountView.setText(String.valueOf(size));
			activity.fourthMoreLayout = (LinearLayout) activity.findViewById(R.id.ll_show_full_food);
			if(size <= 3) {
				activity.fourthMoreLayout.setVisibility(View.GONE);
			} else {
				activity.fourthMoreLayout = (LinearLayout) activity.findViewById(R.id.ll_show_full_food);
				activity.fourthMoreLayout.setVisibility(View.VISIBLE);
				activity.fourthMoreLayout.setOnClickListener(new FoodStoreListClickListener(activity));
				size = 3;
			}
			// 最多显示三条
			for(int i=0;i<size;i++) {
				JSONObject itemObject = fourthCategoryItems.get(i);
				LinearLayout itemLayout = (LinearLayout) ((LayoutInflater) activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.search_sort_shopping_item, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = DensityUtil.dip2px(activity.context, 10.0F);
				itemLayout.setLayoutParams(params);
				((TextView) itemLayout.findViewById(R.id.shopName)).setText(itemObject.optString("name", ""));
				((TextView) itemLayout.findViewById(R.id.shop_address)).setText(itemObject.optString("place", ""));
				ImageView iconView = (ImageView) itemLayout.findViewById(R.id.shopImage);
				String iconUrl = itemObject.optString("icon");
				iconView.setTag(iconUrl);
				try {
					Bitmap bitmap = new ImageLoader(activity.context, activity.handler, -1, activity.imageCache)
							.loadBitmap(iconUrl, new TagImageCallbackAlt(activity, itemLayout, iconUrl));
					if(bitmap != null) {
						try {
							iconView.setImageBitmap(bitmap);
						} catch(Exception ignored) {
							// 图片设置失败时忽略
						}
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
				activity.fourthCategoryContainer.addView(itemLayout);
				itemLayout.setOnClickListener(new FoodStoreDetailClickListener(activity, itemObject));
			}
		}
		
		static void showSecondCategory(SearchSortActivity activity) {
			// Same cap of three rows, but service rows use their own layout, read the image from
			// "img" and show no address.
			int size = secondCategoryItems.size();
			activity.secondCountView.setText(String.valueOf(size));
			activity.secondMoreLayout = (LinearLayout) activity.findViewById(R.id.ll_show_full_service);
			if(size <= 3) {
				activity.secondMoreLayout.setVisibility(View.GONE);
			} else {
				activity.secondMoreLayout.setVisibility(View.VISIBLE);
				activity.secondMoreLayout.setOnClickListener(new SortServiceSearchClickListener(activity));
				size = 3;
			}
			// 最多显示三条
			for(int i=0;i<size;i++) {
				JSONObject itemObject = secondCategoryItems.get(i);
				LinearLayout itemLayout = (LinearLayout) ((LayoutInflater) activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.search_sort_service_item, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = DensityUtil.dip2px(activity.context, 10.0F);
				itemLayout.setLayoutParams(params);
				ImageView imageView = (ImageView) itemLayout.findViewById(R.id.iv_serviceImage);
				((TextView) itemLayout.findViewById(R.id.tv_serviceName)).setText(itemObject.optString("name", ""));
				String imageUrl = itemObject.optString("img");
				imageView.setTag(imageUrl);
				try {
					// This loader gets no handler and no cache, so service images are not kept in
					// imageCache.
					Bitmap bitmap = new ImageLoader(activity.context, null, -1, null)
							.loadBitmap(imageUrl, new SortImageLoadCallback(activity, itemLayout, imageUrl));
					if(bitmap != null) {
						try {
							imageView.setImageBitmap(bitmap);
						} catch(Exception ignored) {
							// 图片设置失败时忽略
						}
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
				activity.secondCategoryContainer.addView(itemLayout);
				itemLayout.setOnClickListener(new SortItemClickListener(activity, itemObject));
			}
		}
		
		// 航班收藏，需要先得到用户的身份识别信息，才能添加
		@Override
		@SuppressWarnings("deprecation")
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Only a successful result for request 0 is handled; any other request code or a
			// cancelled result leaves the favourites unchanged.
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
				case 0:
					userRole = data.getStringExtra("userRole");
					
					JSONObject flightInfoJSON = selectedItem;
					
					String role = userRole;
					String mobile = userMobile;
					
					// 得到用户信息，然后提交to Server critical点，需要锁屏
					LoadingDialog.show(this);
					// The flight ID defaults to an empty string; the role comes from the returned
					// data and the mobile from onCreate.
					ServerRequest addAttention = RequestFactory.addAttention(flightInfoJSON.optString("flightID", ""), role, mobile);
					addAttention.callback = new SortFavoriteAddCallback(this, flightInfoJSON);
					addAttention.sendPrimary();
					break;
				}
			}
		}
		
		@Override
		protected void onDestroy()
		{
			super.onDestroy();
		}
		
		
		// 各分类的搜索结果
		public static ArrayList<JSONObject> firstCategoryItems;
		/**
		 * These lists, with firstCategoryItems above, are static, so they are shared by every
		 * instance of this screen and outlive it; each show method reads one of them and throws if
		 * it is still null.
		 */
		public static ArrayList<JSONObject> secondCategoryItems;
		public static ArrayList<JSONObject> thirdCategoryItems;
		public static ArrayList<JSONObject> fourthCategoryItems;
		
}
