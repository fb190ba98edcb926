/*
 * Shows a restaurant's detail screen. onCreate reads the id from the intent, shows a wait dialog
 * and runs a DiningDetailTask on a new thread that reports to DetailHandler. The static access$
 * helpers fill the screen from storeInfo, show the recommended-dish strip, set up and load the web
 * view, and close the phone popup. access$2600 creates the click listener that access$1900
 * attaches, so it must run first. showCallPopup opens the private-room phone popup, and the static
 * currentDiningId is cleared on destroy.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.FoodHorizontalScrollLayout;
import com.zenlano.shenzhen.c.task.DiningDetailTask;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.util.NetworkUtil;
import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingItemAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodStoreDetailActivity extends BaseActivity {
	
	
	// 定义下面这些变量等待加载
	DiningDetailTask detailLoader;
	ArrayList<JSONObject> dishList;
	/**
	 * Must be set before access$2600 or access$1900 runs, because both read store fields from it.
	 */
	JSONObject storeInfo;
	/**
	 * Optional. When present, its string form is copied into each recommended dish.
	 */
	JSONObject mapLocation;

	// handler：操作者
	Handler handler;
	Context context = this;
	private String url;
	String diningId;
	/**
	 * Static, so DishesRecommendActivity.onPause reads it as the dining id for likes. onDestroy
	 * resets it to null.
	 */
	public static String currentDiningId;
	ImageView coverImage;
	FrameLayout webContainer;
	WebView webView;
	/**
	 * Null when no popup is open; access$3100 dismisses the popup and resets this field.
	 */
	PopupWindow popupWindow;
	ScrollView scrollView;
	RelativeLayout headerLayout;
	/**
	 * Set only when canOrder is 1. showCallPopup shows it as the popup label.
	 */
	String privateRoomPhone;

	FoodHorizontalScrollLayout dishScrollLayout;
	LinearLayout cardTypeLayout;
	ShoppingItemAdapter dishAdapter;
	ImageLoader imageLoader;

	TextView nameText;
	TextView categoryText;
	TextView hoursText;
	TextView noCardText;
	TextView moneyTypeText;
	TextView placeText;
	TextView infoText;
	boolean hasLoaded;
	/**
	 * 30000 ms, which is 30 seconds.
	 */
	long timeoutMillis = 30000;
	int retryCount;
	/**
	 * 定时器
	 */
	Timer timer;

	// 辅助元素
	HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	/**
	 * Created in access$2600 and shared by the header, order buttons and dish title.
	 */
	DetailActionClickListener clickListener;

	// 加载网页，无网络时给出提示
	static void access$1300(FoodStoreDetailActivity activity, String pageUrl) {
		activity.showDialog(null, "\u6570\u636e\u52a0\u8f7d\u4e2d...");
		// Without a network the page is not requested; a cancelable dialog with the no-connection
		// text is shown instead.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			activity.showCancelableDialog(activity.context.getString(R.string.common_toast_net_not_connect));
		} else {
			activity.webView.loadUrl(pageUrl);
		}
	}

	// 显示推荐菜肴横向列表
	static void access$1900(FoodStoreDetailActivity activity, ArrayList<JSONObject> list) {
		((LinearLayout) activity.findViewById(R.id.li_dishes_recommend)).setVisibility(View.VISIBLE);
		((RelativeLayout) activity.findViewById(R.id.rl_dishes_recommend_title)).setOnClickListener(activity.clickListener);
		activity.dishScrollLayout = (FoodHorizontalScrollLayout) activity.findViewById(R.id.shoppingScrollLayout);
		// The adapter starts empty and is filled dish by dish below.
		activity.dishAdapter = new ShoppingItemAdapter(activity.context, activity.imageCache,
				activity.dishScrollLayout, new ArrayList<JSONObject>());
		for (JSONObject dish : list) {
			try {
				if (activity.mapLocation != null) {
					// Each dish JSON is changed in place so that an item carries its restaurant's
					// location, id and name.
					dish.put("mapLocation", activity.mapLocation.toString());
				}
				dish.put("diningID", activity.diningId);
				dish.put("diningName", activity.storeInfo.optString("diningName", ""));
				activity.dishAdapter.add(dish);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The strip is populated once, after every dish has been added.
		activity.dishScrollLayout.populateItems(activity.dishAdapter);
	}

	// 初始化网页视图
	static void access$2400(FoodStoreDetailActivity activity) {
		activity.webView = (WebView) activity.findViewById(R.id.webView);
		activity.webView.getSettings().setBuiltInZoomControls(true);
		activity.webView.getSettings().setSupportZoom(true);
		activity.webView.getSettings().setJavaScriptEnabled(true);
		// With LOAD_NO_CACHE every load goes to the network instead of the WebView cache.
		activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		activity.webView.setWebViewClient(new FoodStoreDetailWebClient(activity));
		activity.webView.setWebChromeClient(new DetailWebChromeClient(activity));
	}

	// 用餐厅信息填充界面
	static void access$2600(FoodStoreDetailActivity activity) {
		// Must exist before access$1900 runs, which attaches this same listener to the dish title.
		activity.clickListener = new DetailActionClickListener(activity);
		activity.scrollView = (ScrollView) activity.findViewById(R.id.dining_info_sv);
		activity.headerLayout = (RelativeLayout) activity.findViewById(R.id.header_bar_RL);
		activity.headerLayout.setOnClickListener(activity.clickListener);
		activity.nameText = (TextView) activity.findViewById(R.id.dining_dishes_group_title_txv);
		activity.nameText.setText(activity.storeInfo.optString("diningName", ""));
		// Only the exact value 1 shows the booking bar; a missing canOrder reads as -1 and keeps
		// it hidden.
		if (activity.storeInfo.optInt("canOrder", -1) == 1) {
			((LinearLayout) activity.findViewById(R.id.li_bottom)).setVisibility(View.VISIBLE);
			LinearLayout orderLayout = (LinearLayout) activity.findViewById(R.id.li_online_reservation);
			orderLayout.setVisibility(View.VISIBLE);
			orderLayout.setOnClickListener(activity.clickListener);
			activity.privateRoomPhone = activity.storeInfo.optString("privateRoomPhone", "");
			// The private-room button appears only inside the booking branch and only with a
			// non-empty phone number.
			if (activity.privateRoomPhone.length() != 0) {
				LinearLayout roomLayout = (LinearLayout) activity.findViewById(R.id.li_online_privateRoom);
				roomLayout.setVisibility(View.VISIBLE);
				roomLayout.setOnClickListener(activity.clickListener);
			}
		}
		activity.categoryText = (TextView) activity.findViewById(R.id.tv_category);
		activity.categoryText.setText(activity.storeInfo.optString("category", ""));
		activity.hoursText = (TextView) activity.findViewById(R.id.tv_shopHours);
		activity.hoursText.setText(activity.storeInfo.optString("businessHours", ""));
		activity.moneyTypeText = (TextView) activity.findViewById(R.id.tv_moneyType);
		// The money types are followed by the fixed support suffix string.
		activity.moneyTypeText.setText(activity.storeInfo.optString("moneyType", "")
				+ activity.getString(R.string.shopping_store_money_type_support));
		activity.placeText = (TextView) activity.findViewById(R.id.tv_place);
		activity.placeText.setText(activity.storeInfo.optString("place", ""));
		String info = activity.storeInfo.optString("info", "");
		// The info section stays hidden when the text is empty.
		if (info.length() != 0) {
			((LinearLayout) activity.findViewById(R.id.li_layout_info)).setVisibility(View.VISIBLE);
			activity.infoText = (TextView) activity.findViewById(R.id.tv_info);
			activity.infoText.setText(info);
		}
		activity.cardTypeLayout = (LinearLayout) activity.findViewById(R.id.cardImageLayout);
		String cardType = activity.storeInfo.optString("cardType");
		// An empty cardType shows the no-card text. Otherwise "0,2" is split into two 30 by 15 dp
		// icons, card_0 and card_2.
		if (cardType.length() == 0) {
			activity.noCardText = (TextView) activity.findViewById(R.id.tv_cardType);
			activity.noCardText.setVisibility(View.VISIBLE);
		} else {
			String[] cardTypes = cardType.split(",");
			for (int i = 0; i < cardTypes.length; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						DensityUtil.dip2px(activity.context, 30.0F),
						DensityUtil.dip2px(activity.context, 15.0F));
				ImageView cardView = new ImageView(activity.context);
				cardView.setLayoutParams(params);
				// Each entry must be a plain integer: parseInt throws on a value such as " 1", and
				// the loop stops there. Codes other than 0 to 2 still add an ImageView, but one
				// with no picture.
				switch (Integer.parseInt(cardTypes[i])) {
				case 0:
					cardView.setImageResource(R.drawable.icon_shopping_card_0);
					break;
				case 1:
					cardView.setImageResource(R.drawable.icon_shopping_card_1);
					break;
				case 2:
					cardView.setImageResource(R.drawable.icon_shopping_card_2);
					break;
				default:
					break;
				}
				activity.cardTypeLayout.addView(cardView);
			}
		}
		activity.coverImage = (ImageView) activity.findViewById(R.id.iv_storeImage);
		activity.imageLoader = new ImageLoader(activity.context, activity.handler, -1, activity.imageCache);
		String imageUrl = activity.storeInfo.optString("diningImage", "123");
		try {
			// A null result shows the placeholder right away. DetailImageCallback is given the
			// activity.
			Bitmap bitmap = activity.imageLoader.loadBitmap(imageUrl, new DetailImageCallback(activity));
			if (bitmap == null) {
				activity.coverImage.setImageResource(R.drawable.img_load_default);
			} else {
				try {
					activity.coverImage.setImageBitmap(bitmap);
				} catch (Exception e) {
					// If setting the returned bitmap fails, the placeholder is shown instead.
					activity.coverImage.setImageResource(R.drawable.img_load_default);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 关闭电话弹窗
	static void access$3100(FoodStoreDetailActivity activity) {
		// Resetting the field after dismissing makes a second call do nothing.
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}

	// 弹出包间电话拨打框
	protected final void showCallPopup() {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService("layout_inflater");
		View layout = inflater.inflate(R.layout.popup_phone_number_list, null,
				false);
		// The final true makes the popup focusable, so its key listener can receive key events.
		popupWindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		RelativeLayout popupItem = (RelativeLayout) layout
				.findViewById(R.id.popup_number_list_root);
		popupItem.setOnKeyListener(new DetailKeyListener(this));

		((TextView) popupItem.findViewById(R.id.popup_number_label))
				.setText(privateRoomPhone);

		LinearLayout callLayout = (LinearLayout) popupItem
				.findViewById(R.id.popup_number_call);
		callLayout.setOnClickListener(new DetailCallPhoneListener(this,
				callLayout));
		((TextView) popupItem.findViewById(R.id.popup_cancel))
				.setOnClickListener(new FoodStoreDetailClickListener(this));

		// Centered over scrollView, so access$2600 must have set scrollView first.
		popupWindow.showAtLocation(scrollView, Gravity.CENTER, 0, 0);
	}

	// 拨打包间电话的日志
	void sendCallPageAppLog() {
		// Sends code 415 with the stored previous code. Unlike the tab and resume reports, it
		// leaves maxRetry unchanged.
		MyApplication.socketManager.send("03 415 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.popup_dining_dishes_detail_activity_seperate_version);
		
		//当前的ID
		this.handler = new DetailHandler(this);
		// This screen reads its id under the "ID" extra.
		this.diningId = getIntent().getStringExtra("ID");

		// 显示等待框
		this.showDialog(url, getString(R.string.wait));

		this.detailLoader = new DiningDetailTask(handler,
				context, diningId);
		
		// 联网加载数据
		new Thread(this.detailLoader).start();
	}
	
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing it after this screen closes means a later like send from the dishes screen gets
		// null as the dining id.
		currentDiningId = null;
	}
}
