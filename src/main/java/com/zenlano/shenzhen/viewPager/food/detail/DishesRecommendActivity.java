/*
 * Shows a restaurant's recommended dishes. onCreate reads the dining id and name from the intent,
 * shows a wait dialog and runs a DiningDishesTask on a new thread that reports to
 * DishesRecommendHandler. The static access$1500 builds one category tab per dishList entry and
 * clicks the first one. Dishes gathered in the static selectedDishes are sent as likes by
 * AddLikeDishesTask on each pause, and each resume reports code 413 over the app socket.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.AddLikeDishesTask;
import com.zenlano.shenzhen.c.task.DiningDishesTask;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DishesRecommendActivity extends BaseActivity {

	// dishesLoader：菜肴.loader的意思是后台装载
	// 定义下面这些变量等待加载
	DiningDishesTask dishesLoader;
	/**
	 * Each entry is a category object; its "name" becomes the text of one tab, in list order.
	 */
	ArrayList<JSONObject> dishList;
	/**
	 * Starts empty in onCreate; it is keyed by an Integer and holds lists of views.
	 */
	HashMap<Integer, ArrayList<View>> dishViewCache;
	private Handler handler;
	Context context = this;

	// 标题和饭店ID
	private String title;
	private String diningId;

	// 当前餐馆名字
	private String diningName;

	/**
	 * Static, so every instance shares it. onCreate replaces it with an empty array, and onPause
	 * replaces it again after each send.
	 */
	public static JSONArray selectedDishes;

	// 界面元素
	private ScrollView scrollView;
	private RelativeLayout headerLayout;

	// 辅助元素
	public static HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();

	// 生成菜肴分类标签，并默认选中第一个
	static void access$1500(DishesRecommendActivity activity) {
		// Tab ids are dishes_sort + i, so the third category gets dishes_sort + 2. The closing
		// performClick finds the first tab by dishes_sort and selects it through the listener.
		LinearLayout tabLayout = (LinearLayout) activity.findViewById(R.id.ll_left);
		TabSelectListener tabListener = new TabSelectListener(tabLayout);
		tabListener.setOnTabSelectedListener(new DishesCategoryListener(activity));
		// Each tab is 50 dp tall, converted to pixels for this screen, and -1 makes it fill the
		// layout's width.
		int tabHeight = DensityUtil.dip2px(activity.context, 50.0F);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, tabHeight);
		for (int i = 0; i < activity.dishList.size(); i++) {
			JSONObject category = activity.dishList.get(i);
			TextView tab = new TextView(activity.context);
			tab.setId(R.id.dishes_sort + i);
			tab.setTextSize(1, 18.0F);
			tab.setText(category.optString("name"));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(tabListener);
			if (i == 0) {
				// -1 is opaque white. Together with the selected background it marks the first tab
				// as chosen before the click runs.
				tab.setTextColor(-1);
				tab.setBackgroundResource(R.drawable.bg_food_store_detail_online_selected);
			} else {
				tab.setTextColor(Color.parseColor("#9F9F9F"));
				tab.setBackgroundResource(R.drawable.bg_food_store_detail_online);
			}
			tabLayout.addView(tab, params);
		}
		((TextView) tabLayout.findViewById(R.id.dishes_sort)).performClick();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.dining_info_activity);
		// The handler is created before the loader so the task has somewhere to send its result.
		this.handler = new DishesRecommendHandler(this);

		// 初始化全局对象
		diningId = getIntent().getStringExtra("diningID");
		diningName = getIntent().getStringExtra("diningName");
		selectedDishes = new JSONArray();

		// 初始化点击事件
		DishesRecommendClickListener clickListener = new DishesRecommendClickListener(
				this);

		// 初始化滚动视图和标题栏
		scrollView = (ScrollView) findViewById(R.id.dining_info_sv);
		headerLayout = (RelativeLayout) findViewById(R.id.header_bar_RL);

		headerLayout.setOnClickListener(clickListener);

		// 初始化Map<Integer,ArrayList>
		this.dishViewCache = new HashMap<Integer, ArrayList<View>>();

		// 显示等待框
		this.showDialog(title, getString(R.string.wait));

		// 联网加载数据
		dishesLoader = new DiningDishesTask(handler, context, diningId);
		// Loading runs off the UI thread; the result comes back through the handler.
		new Thread(dishesLoader).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Nothing is sent when no dish was selected. The dining id comes from
		// FoodStoreDetailActivity.currentDiningId, not from this screen's diningId.
		if (selectedDishes.length() != 0) {
			AddLikeDishesTask likeTask = new AddLikeDishesTask(handler,
					context, selectedDishes, FoodStoreDetailActivity.currentDiningId);
			new Thread(likeTask).start();
			// Sent once: a later pause sends only dishes liked after this one.
			selectedDishes = new JSONArray();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Sends code 413 with the previously stored code, then stores 413 so the next report
		// carries it.
		MyApplication.socketManager.send("03 413 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 413;
	}
}
