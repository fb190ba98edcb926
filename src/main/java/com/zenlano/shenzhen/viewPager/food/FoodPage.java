/*
 * Holds one food home page. The first loadData call inflates the scroll content, wires the
 * pull-to-refresh scroll view, the banner pager with its adapter and page listener, the dot row
 * and the all-stores entry. Every call then requests the dining home data for the stored team.
 * FoodDataCallback fills the views from the response and FoodMessageHandler handles status
 * messages; both, like the listener classes, work on the package-private fields. refreshPager
 * hands the enclosing CustomInsideViewPager the banner pager only while multiPage is true.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.CustomInsideViewPager;
import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollView;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterInsideShopping;
import com.zenlano.shenzhen.viewPager.ViewPageItem;
import com.zenlano.shenzhen.util.ImageLoader;

import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Serverimpl.ServerRequest;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class FoodPage extends ViewPageItem {
	
	Context context; 
	int team;
	
	ElasticScrollView scrollView;
 
	boolean multiPage;
	ViewPager viewPager;
	RelativeLayout resultLayout;
	private ArrayList<JSONObject> items;
	private CustomInsideViewPager pageHolder;
	MyViewPagerAdapterInsideShopping adapter;
	LinearLayout dotsLayout;
	ImageView[] dotViews;
	int currentDot;
	
	List<JSONObject> shopItems;
	List<JSONObject> recommendItems;
 	
	ImageLoader imageLoader;
	/**
	 * Insertion-ordered map of soft references; the image loader and the banner adapter receive
	 * the same map.
	 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private Handler handler;
	
	LinearLayout moreLayout;
	
	/**
	 * Set by FoodPageScrollListener and cleared by FoodDataCallback or FoodMessageHandler, so a
	 * pull refresh is ignored while a request is running.
	 */
	boolean loading;
	private boolean firstShow = true;
	
	public FoodPage(Context context, CustomInsideViewPager pager) {
		this.context = context;
		pageHolder = pager;
	}
	
	/**
	 * 创建主视图
	 * */
	@Override
	public View createView() {
		rootView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_pager_shopping, null);
		return rootView;
	}

	/**
	 * 获取数据
	 * */
	@Override
	public void loadData(int team) {
		// Setup runs only on the first call, which also fixes team. Later calls ignore their
		// argument and reload the same team.
		if (firstShow) {
			firstShow = !firstShow;
			this.team = team;
			imageLoader = new ImageLoader(context, handler, -1, bitmapCache);
			handler = new FoodMessageHandler(this);
			LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_pager_shopping_scrollview, null);
			scrollView = (ElasticScrollView) rootView.findViewById(R.id.scrollView);
			scrollView.setInnerView(context, contentView);
			scrollView.setScrollListener(new FoodPageScrollListener(this));
			
			viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
			items = new ArrayList<JSONObject>();
			adapter = new MyViewPagerAdapterInsideShopping(context, handler, viewPager, bitmapCache);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(0);
			viewPager.setOnPageChangeListener(new FoodPageChangeListener(this));
			
			resultLayout = (RelativeLayout) rootView.findViewById(R.id.resultLayout);
			dotsLayout = (LinearLayout) rootView.findViewById(R.id.dotsLayout);
			
			moreLayout = (LinearLayout) rootView.findViewById(R.id.moreLayout);
			moreLayout.setOnClickListener(new FoodAllStoresClickListener(this));
		}
		loadData(true);
		// Runs before the response arrives, so it uses multiPage from the previous load, which is
		// false on the first.
		refreshPager();
	}
	
	/**
	 * 加载数据
	 * */
	void loadData(boolean loading) {
		// Only the initial load shows the progress dialog; pull refreshes pass false.
		if (loading) {
			showProgress(context, context.getString(R.string.loading));
		} 
		// The team goes out as a decimal string, e.g. 3 becomes "3"; FoodDataCallback handles the
		// reply.
		ServerRequest request = RequestFactory.diningHome(team + "");
		request.callback = new FoodDataCallback(this);
		request.sendPrimary();
	}
	
	final void refreshPager() {
		if (multiPage) {
			pageHolder.setInsideView(viewPager);
		} else {
			pageHolder.setInsideView(null);
		}
	}
	
	public final void showItems(List<JSONObject> items) {
		// The pager returns to page 0 and the adapter is emptied before refilling, so old banner
		// items never mix with the new list.
		viewPager.removeAllViews();
		viewPager.setCurrentItem(0);
		adapter.clear();
		
		for (JSONObject item : items) {
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
	}
	
}
