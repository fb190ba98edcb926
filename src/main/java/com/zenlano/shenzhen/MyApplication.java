/*
 * Sets up process-wide state when the app starts and exposes it through public static fields.
 * onCreate first stores the instance and starts the API context for the city. It then creates the
 * socket manager and reads the config and app id. Next it sends a time message and then a startup
 * message over the socket. Finally it records the screen size, creates the flight cache, fixes the
 * file names, registers the shared loader configuration and fills operationCodes. Any static field
 * set in onCreate is null or 0 until onCreate has run.
 */
package com.zenlano.shenzhen;

import airport.api.app.AppContext;
import airport.api.app.ServerConfig;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import com.b.a.b.g;
import com.b.a.b.i;
import com.zenlano.shenzhen.socket.SocketManager;
import com.zenlano.shenzhen.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MyApplication extends Application {
	/**
	 * Assigned in onCreate, so getInstance returns null before then.
	 */
	private static MyApplication instance; // global instance
	public static AppContext apiService;	//API
	public static ServerConfig apiConfig;
	public static boolean initialized = false;
	public static String token;
	public static String sessionCode;
	public static SocketManager socketManager;
	/**
	 * Maps an operation name to a three-digit code. The first digit groups codes by area: 0 for
	 * account and user, 1 for flights, 2 for messages, traffic and services, 3 for dining and
	 * store, and 4 for search, version, device and content.
	 */
	public static HashMap<String, String> operationCodes = new HashMap<String, String>();	// 操作码

	/**
	 * Created empty in onCreate, so it stays null before onCreate runs.
	 */
	public static HashMap<String, ArrayList<JSONObject>> flightCache;

	public static ArrayList<String> history = new ArrayList<String>();
	public static String departFileInternal;
	public static String arriveFileInternal;
	public static String departFileInternational;
	public static String arriveFileInternational;
	public static String collectFile;
	public static int screenWidth;	// 屏幕宽度
	public static int screenHeight;	// 屏幕高度
	public static String startupInfo;	// 启动信息
	public static JSONObject currentJson;
	public static boolean flag;
	public static int maxRetry = 999;
	// a singleton
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		apiService = AppContext.init(this);
		apiService.setCity("shenzhen");
		// Must be created before the two send calls below. BaseActivity also calls pause and
		// resume on it for every screen.
		socketManager = SocketManager.getInstance(instance);
		apiConfig = apiService.getConfig();
		sessionCode = apiService.getAppId();
		// The fields are joined with spaces, except platform and platform_name, which are joined
		// with no separator. The app id comes last.
		startupInfo = "01 " + apiService.getCity() + " " + apiService.platform
				+ getString(R.string.platform_name) + " " + apiService.versionName + " " + sessionCode;
		// Sent before startupInfo, so the server receives the time message first.
		socketManager.send("02 001 " + DateUtils.nowWithOffset());
		socketManager.send(startupInfo);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Read only once at startup, so these values do not change when the screen rotates.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		flightCache = new HashMap<String, ArrayList<JSONObject>>();
		// Fixed names, assigned here rather than at declaration, so they are null until onCreate
		// runs.
		departFileInternal = "file_internal_depart";
		arriveFileInternal = "file_internal_arrive";
		departFileInternational = "file_international_depart";
		arriveFileInternational = "file_international_arrive";
		collectFile = "file_collect";
		// build the shared loader configuration and register it
		g config = new i(getApplicationContext()).a().b().d().c()
				.a(new com.b.a.a.a.b.c()).e().f();
		com.b.a.b.f.a().a(config);

		// Every name maps to a distinct code. A second put for an existing name would overwrite
		// its code.
		operationCodes.put("login", "001");
		operationCodes.put("autoLgin", "002");
		operationCodes.put("registerCheck", "003");
		operationCodes.put("register", "004");
		operationCodes.put("editPassword", "005");
		operationCodes.put("forgetPassword", "006");
		operationCodes.put("idea", "007");
		operationCodes.put("publicTest", "008");
		operationCodes.put("privateMessage", "009");
		operationCodes.put("userSign", "010");
		operationCodes.put("userInfoAdd", "011");
		operationCodes.put("userInfoSel", "012");
		operationCodes.put("userInfoEdit", "013");
		operationCodes.put("userInfCheck", "014");
		operationCodes.put("orderFormList", "015");

		// Flight codes, 101 to 107.
		operationCodes.put("flightSearch", "101");
		operationCodes.put("flightDetail", "102");
		operationCodes.put("addAttention", "103");
		operationCodes.put("delAttention", "104");
		operationCodes.put("attentionFlightID", "105");
		operationCodes.put("attentionFlight", "106");
		operationCodes.put("airWeather", "107");

		// Message, bus, traffic, wifi, lost item and service codes, 201 to 210.
		operationCodes.put("messageList", "201");
		operationCodes.put("messageHome", "202");
		operationCodes.put("busList_v1", "203");
		operationCodes.put("busDetail_v1", "204");
		operationCodes.put("trafficSearch", "205");
		operationCodes.put("airWifi", "206");
		operationCodes.put("wifiCode", "207");
		operationCodes.put("lostList", "208");
		operationCodes.put("serverSearch", "209");
		operationCodes.put("serverList", "210");

		// Dining codes 301 to 308 and store codes 309 to 315.
		operationCodes.put("diningHome", "301");
		operationCodes.put("diningList", "302");
		operationCodes.put("diningSearch", "303");
		operationCodes.put("diningDetail", "304");
		operationCodes.put("addDiningOrder", "305");
		operationCodes.put("addDiningOrderCheck", "306");
		operationCodes.put("addLikeDishes", "307");
		operationCodes.put("diningDishesList", "308");
		operationCodes.put("storeHome", "309");
		operationCodes.put("storeList", "310");
		operationCodes.put("storeSearch", "311");
		operationCodes.put("storeDelail", "312");
		operationCodes.put("addGoodsOrder", "313");
		operationCodes.put("addGoodsOrderCheck", "314");
		operationCodes.put("storGoodsList", "315");

		// Search, version, device, web address, image and publicity codes, 401 to 407.
		operationCodes.put("searchAll_v1", "401");
		operationCodes.put("checkVersion", "402");
		operationCodes.put("autoCheckVersion", "403");
		operationCodes.put("deviceInfo", "404");
		operationCodes.put("webUrl", "405");
		operationCodes.put("mainImage", "406");
		operationCodes.put("propaganda", "407");
	}

	/**
	 * Android does not call this on real devices, so the socket manager and static fields are
	 * never cleaned up here.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
}
