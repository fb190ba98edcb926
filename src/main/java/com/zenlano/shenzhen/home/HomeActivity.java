/*
 * Builds the app's home screen: a sliding side menu, a horizontal tab strip and an eight-page view
 * pager that the strip drives. onCreate starts the push service, sends an automatic version check,
 * wires the side-menu rows to one shared click listener and fills the tab strip from a list of
 * JSON entries. The pager index is the shared key: pageList order, the switch cases in onPause and
 * onResume, and the ll_item_one to ll_item_eight tab ids all map 0 to 7 onto the same pages.
 * Several views are held in static fields, so the most recently created instance overwrites them.
 */
package com.zenlano.shenzhen.home;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.SystemRequests;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.CustomViewPager;
import com.zenlano.shenzhen.customWidget.HorizontalScrollLayout;
import com.zenlano.shenzhen.customWidget.SlidingLayout;
import com.zenlano.shenzhen.service.PushMsgService;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.EmptyUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.util.SharedFlagUtil;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapter;
import com.zenlano.shenzhen.viewPager.WeatherHeader;
import com.zenlano.shenzhen.viewPager.attention.AttentionFragment;
import com.zenlano.shenzhen.viewPager.food.FoodTabPage;
import com.zenlano.shenzhen.viewPager.home.HomeViewPagerItem;
import com.zenlano.shenzhen.viewPager.home2.ParkItem;
import com.zenlano.shenzhen.viewPager.search.SearchItem;
import com.zenlano.shenzhen.viewPager.services.ServicesPage;
import com.zenlano.shenzhen.viewPager.shopping.ShoppingFragment;
import com.zenlano.shenzhen.viewPager.traffic.TrafficFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序首页展示页面，包含滑动菜单、首页主内容等
 */
public class HomeActivity extends BaseActivity {

	private TextView titleText;

	public LinearLayout topLayout;

	public LinearLayout  bottomLayout;

	public LinearLayout  centerLayout;

	/**
	 * Top of the window's visible frame in pixels, written by StatusBarTopRunnable after onCreate
	 * posts it; until then it keeps its previous value, 0 at first.
	 */
	public static int statusBarTop;

    private TextView loginText;

    private ImageView loginIcon;

    /**
     * One listener instance serves all seven side-menu rows.
     */
    private  HomeMenuClickListener buttonClickListener;

	/**
	 * Static scroller around the tab strip; the back key scrolls it to the start when leaving a
	 * non-home page.
	 */
	public static HorizontalScrollView scrollView;

	/**
	 * Tab strip whose child items are clicked by clickById and by the back key, so the strip's
	 * selection follows the pager.
	 */
	private HorizontalScrollLayout scrollLayout;

	/**
	 * Backs the tab strip with eight JSON entries, each holding an "explain" text and an
	 * "imageResId" drawable.
	 */
	private MenuItemAdapter menuAdapter;

	/**
	 * Pages in pager order; a page's position in this list is the index used by the switch
	 * statements in onPause and onResume.
	 */
	public ArrayList<WeatherHeader> pageList;

	private HomeViewPagerItem homePage;
	private SearchItem infoPage;
	private AttentionFragment servicePage;
	private ServicesPage servicesPage;
	private ShoppingFragment shoppingPage;
	private FoodTabPage foodPage;
	private TrafficFragment trafficPage;
	private ParkItem bPage;


	private Button debugButton;

	/**
	 * HomeHandler bound to this activity; its message codes drive the update download dialogs and
	 * the installer launch.
	 */
	private Handler handler;

	private SharedPreferences prefs;

	/**
	 * Login area whose touches NoTouchListener consumes.
	 */
	private RelativeLayout loginArea;

	private LinearLayout firstButtonLayout;

	private LinearLayout secondButtonLayout;

	private LinearLayout thirdButtonLayout;

	private LinearLayout fourthButtonLayout;

	private LinearLayout fifthButtonLayout;

	private LinearLayout sixthButtonLayout;

	private LinearLayout seventhButtonLayout;

	public static LinearLayout menuContainer;

	public static SlidingLayout slidingLayout;

	public static CustomViewPager viewPager;

	/**
	 * The activity itself, read as activity.context by HomeHandler and by both server callbacks.
	 */
	Context context = this;

	EmptyUtils statsHelper = new EmptyUtils();

	private String pendingText = null;

	/**
	 * Download address that HomeHandler records on message 9002 and uses on 9005 to find the
	 * cached package file; null until 9002 arrives.
	 */
	String updateUrl = null;

	String appName = null;

	/**
	 * Selects a tab by simulating a click on its item in the strip, so the strip's own click
	 * handling runs. The id must belong to a view inside scrollLayout; otherwise findViewById
	 * yields null and the call throws.
	 */
	private void clickById(int location) {

		scrollLayout.findViewById(location).performClick();
	}

	/**
	 * Reads the stored user id from the "user_info" preferences, giving an empty string when none
	 * has been saved.
	 */
	static String getUserId(HomeActivity activity) {
		return activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userID", "");
	}

	/**
	 * Sends a manual version check. HomeServerCallback either shows a network alert or hands the
	 * result to ActionHandler; unlike the automatic check in onCreate, it does not dismiss a
	 * dialog first.
	 */
	static void requestAction(HomeActivity activity) {
		ServerRequest request = SystemRequests.checkVersionRequest();
		request.callback = new HomeServerCallback(activity);
		request.sendPrimary();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        LogUtils.logError("test","onCreateonCreateonCreateonCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		handler = new HomeHandler(this);
		appName = context.getResources().getString(R.string.app_name);
		Intent intent = new Intent(getApplicationContext(),
				PushMsgService.class);
		// Starts PushMsgService each time the activity is created; starting a service that is
		// already running only delivers another start command.
		context.startService(intent);
		// Automatic version check; ServerInitCallback dismisses the activity's dialog before
		// reporting the result.
		ServerRequest refresh = SystemRequests.autoCheckVersionRequest();
		refresh.callback = new ServerInitCallback(this);
		refresh.sendPrimary();
		debugButton = (Button) findViewById(R.id.app_button);
		slidingLayout = (SlidingLayout) findViewById(R.id.mySlidingLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		titleText = (TextView) findViewById(R.id.title_text);
		
		// Title is the version_title string followed by the installed version name from AppUtils.
		titleText.setText(this.getString(R.string.version_title) + AppUtils.getVersionName(context));
		menuContainer = (LinearLayout) findViewById(R.id.menu);
		centerLayout = (LinearLayout) findViewById(R.id.center_layout);
		slidingLayout.setTouchView(centerLayout);
		// 调试为可见
		if(MyApplication.flag) {
			// The debug button is shown only when MyApplication.flag is set; otherwise it keeps
			// the visibility given in the layout.
			debugButton.setVisibility(View.VISIBLE);
		}
		seventhButtonLayout = (LinearLayout) findViewById(R.id.menu_personalCenterLinearLayout);
		firstButtonLayout = (LinearLayout) findViewById(R.id.menu_messageListLinearLayout);
		secondButtonLayout = (LinearLayout) findViewById(R.id.menu_feedbackActivity);
		thirdButtonLayout = (LinearLayout) findViewById(R.id.menu_wifiLinearLayout);
		fourthButtonLayout = (LinearLayout) findViewById(R.id.menu_versionUpdateLinearLayout);
		fifthButtonLayout = (LinearLayout) findViewById(R.id.menu_aboutLinearLayout);
		sixthButtonLayout = (LinearLayout) findViewById(R.id.menu_disclaimerListLinearLayout);

		viewPager = (CustomViewPager) findViewById(R.id.viewPagerContainer);

		// 初始化分页
		pageList = new ArrayList<WeatherHeader>();
		// Pages are added in construction order, and that order fixes each page's pager index: 0
		// for homePage through 7 for bPage.
		homePage = new HomeViewPagerItem(context);
		infoPage = new SearchItem(context);
		servicePage = new AttentionFragment(context);
		servicesPage = new ServicesPage(context);
		shoppingPage = new ShoppingFragment(context);
		foodPage = new FoodTabPage(context);
		trafficPage = new TrafficFragment(context);
		bPage = new ParkItem(context);
		pageList.add(homePage);
		pageList.add(infoPage);
		pageList.add(servicePage);
		pageList.add(servicesPage);
		pageList.add(shoppingPage);
		pageList.add(foodPage);
		pageList.add(trafficPage);
		pageList.add(bPage);
		// Only the home page has createView called here, before the adapter is attached.
		homePage.createView();

		viewPager.setAdapter(new MyViewPagerAdapter(pageList));
		// Starts on page 0, which the back key treats as the exit point.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		prefs = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// MyApplication.initialized mirrors the saved auto-login flag, false when it is absent;
		// onResume reads it to pick the login or logout icon and text.
		if (prefs.getBoolean("userIsAutoLogin", false)) {
			MyApplication.initialized = true;
		} else {
			MyApplication.initialized = false;
		}
		loginIcon = (ImageView) findViewById(R.id.login_icon);
		loginText = (TextView) findViewById(R.id.login_text);
		loginArea = (RelativeLayout) findViewById(R.id.login_area);
		scrollLayout = (HorizontalScrollLayout) findViewById(R.id.horizontal_scroll);
		// The adapter starts empty and receives the eight entries added below.
		menuAdapter = new MenuItemAdapter(context, new ArrayList<JSONObject>());

		// A JSONException stops the remaining adds; entries already added stay in the adapter, and
		// the strip is still attached afterwards.
		try {
			JSONObject json = new JSONObject();
			json.put("explain", getString(R.string.historyContent));
			json.put("imageResId", R.drawable.ic_menu_yvwk);
			menuAdapter.add(json);
			// 只有第一次安装时才能显示新手蒙汉 显示true，不显示false
			boolean isShow = SharedFlagUtil.isShoured();
			JSONObject myJson = new JSONObject();
			myJson.put("explain", getString(R.string.helpContent));
			if (isShow) {
				myJson.put("imageResId", R.drawable.ic_menu_xsmh);
			} else {
				myJson.put("imageResId", R.drawable.ic_newmeng);
			}

			menuAdapter.add(myJson);
			JSONObject myJson4 = new JSONObject();
			myJson4.put("explain", getString(R.string.updata));
			myJson4.put("imageResId", R.drawable.ic_menu_banbengengxin);
			menuAdapter.add(myJson4);

			JSONObject myJson2 = new JSONObject();
			myJson2.put("explain", getString(R.string.flightContent));
			myJson2.put("imageResId", R.drawable.ic_menu_hangbanchaxun);
			menuAdapter.add(myJson2);
			JSONObject myJson7 = new JSONObject();
			myJson7.put("explain", getString(R.string.aboutContent));
			myJson7.put("imageResId", R.drawable.ic_menu_guanyuwomen);
			menuAdapter.add(myJson7);
			JSONObject myJson3 = new JSONObject();
			myJson3.put("explain", getString(R.string.feedback));
			myJson3.put("imageResId", R.drawable.ic_menu_yijianfankui);
			menuAdapter.add(myJson3);
			JSONObject myJson5 = new JSONObject();
			myJson5.put("explain", getString(R.string.wgol));
			myJson5.put("imageResId", R.drawable.ic_menu_wgol);
			menuAdapter.add(myJson5);
			JSONObject myJson8 = new JSONObject();
			myJson8.put("explain", getString(R.string.parkContent));
			myJson8.put("imageResId", R.drawable.icon_park);
			menuAdapter.add(myJson8);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The adapter is set only after every entry has been added; setViewPager then hands the
		// pager to the strip.
		scrollLayout.setAdapter(menuAdapter);
		scrollLayout.setViewPager(viewPager);

		topLayout=(LinearLayout) findViewById(R.id.top_layout);
		scrollView=(HorizontalScrollView) findViewById(R.id.horizontal_scroll_view);
		// Deferred with post so the measurement runs from the message queue after onCreate
		// returns, once the window has a frame to measure.
		topLayout.post(new StatusBarTopRunnable(this));
		// NoTouchListener consumes touches that reach the login area itself, so they do not pass
		// on to views behind it.
		loginArea.setOnTouchListener(new NoTouchListener(this));
		buttonClickListener = new HomeMenuClickListener(this);
		seventhButtonLayout.setOnClickListener(buttonClickListener);
		firstButtonLayout.setOnClickListener(buttonClickListener);
		secondButtonLayout.setOnClickListener(buttonClickListener);
		thirdButtonLayout.setOnClickListener(buttonClickListener);
		fourthButtonLayout.setOnClickListener(buttonClickListener);
		fifthButtonLayout.setOnClickListener(buttonClickListener);
		sixthButtonLayout.setOnClickListener(buttonClickListener);
	}

	/**
	 * 针对Android系统自带返回键的监听处理 返回上层页面或退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key: on the home page it asks before exiting; on any other page it returns to the
		// home page instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (viewPager.getCurrentItem() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.alert_title).toString());
				builder.setMessage(getString(R.string.alert_needExit)
						.toString());
				builder.setPositiveButton(
						getString(R.string.buttonTitle_confirm).toString(),
						new ExitDialogListener(this));
				builder.setNegativeButton(
						getString(R.string.buttonTitle_cancel).toString(),
						null);
				builder.show();
			} else {
				// Jumps to page 0 without the slide animation, then clicks the first tab item and
				// scrolls the strip to its start so the strip matches the pager.
				viewPager.setCurrentItem(
						0, false);
				scrollLayout.findViewById(R.id.ll_item_one)
															   .performClick();
				scrollView.scrollTo(0, 0);
			}
			// Returning true consumes the back key, so default handling never finishes the
			// activity from here.
			return true;
		} else {
			// Every other key gets the default handling.
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 将关于自身界面推入后台
		switch (viewPager.getCurrentItem()) {
		// Calls initData on the page that is showing as the activity leaves the foreground; an
		// index outside 0 to 7 matches no case, so no page is called.
		case 0:
			homePage.initData();
			break;
		case 1:
			infoPage.initData();
			break;
		case 2:
			servicePage.initData();
			break;
		case 3:
			servicesPage.initData();
			break;
		case 4:
			shoppingPage.initData();
			break;
		case 5:
			foodPage.initData();
			break;
		case 6:
			trafficPage.initData();
			break;
		case 7:
			bPage.initData();
			break;
		}
	}

	/**
	 * 从其他模块返回首页时初始化导航条功能按钮状态
	 */
	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.logError("test","onResumeonResumeonResumeonResumeonResume");
		// Shows the logout icon and cancel text when MyApplication.initialized is true, and the
		// login icon and text otherwise.
		if (MyApplication.initialized) {
			loginIcon.setImageResource(R.drawable.ic_zhuxiao);
			loginText.setText(getString(R.string.cancelContent));
		} else {
			loginIcon.setImageResource(R.drawable.ic_dengjv);
			loginText.setText(getString(R.string.loginContent));
		}
		// 获取当前的ViewPager页面,将关于自身界面调回前台
		int currentItem = viewPager.getCurrentItem();
		LogUtils.logError("attention","on Resume 执行。---currentItem="+currentItem);
		// Restores the showing page with initViews and clicks its tab so the strip follows the
		// pager: page 0 uses ll_item_one, page 1 uses ll_item_two, and so on up to page 7 with
		// ll_item_eight.
		switch (currentItem) {
		case 0:
			homePage.initViews();
			clickById(R.id.ll_item_one);
			break;
		case 1:
			infoPage.initViews();
			clickById(R.id.ll_item_two);
			break;
		case 2:
			servicePage.initViews();
			clickById(R.id.ll_item_three);
			break;
		case 3:
			servicesPage.initViews();
			clickById(R.id.ll_item_four);
			break;
		case 4:
			shoppingPage.initViews();
			clickById(R.id.ll_item_five);
			break;
		case 5:
			foodPage.initViews();
			clickById(R.id.ll_item_six);
			break;
		case 6:
			trafficPage.initViews();
			clickById(R.id.ll_item_seven);
			break;
		case 7:
			bPage.initViews();
			clickById(R.id.ll_item_eight);
			break;
		}
	}
	
	
}
