/*
 * Splash screen. Its onCreate opens MyApplication's socket, sends a message stamped with
 * DateUtils.nowWithOffset, records the start time, and launches a RequestTask thread given a fixed
 * config URL plus the platform, version, app id and city. Replies reach LoadingHandler, which uses
 * lastTime and the isShowGuide flag to pick goGuideAfter or goHomeAfter.
 */
package com.zenlano.shenzhen.loading;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.c.task.AirWeatherTask;
import com.zenlano.shenzhen.c.task.RequestTask;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;

import airport.api.app.AppContext;

import java.util.Date;
import java.util.HashMap;
import com.zenlano.shenzhen.R;

public class LoadingActivity extends BaseActivity {
	final private long guideDelay = 2000L;
	Handler handler;
	/**
	 * Set to true by StartGuideRunnable or StartHomeRunnable when they run; LoadingHandler checks
	 * it before scheduling another transition.
	 */
	boolean transitionDone;
	AirWeatherTask dataLoader;
	/**
	 * Start time from onCreate; LoadingHandler subtracts it from the config reply's arrival time
	 * and then overwrites it with that arrival time.
	 */
	long lastTime;
	private final long splashDuration = 2000L;
	Context context = this;

	void goHomeAfter(long delay) {
		handler.postDelayed(new StartHomeRunnable(this), delay);
	}

	final void goGuideAfter(long delay) {
		handler.postDelayed(new StartGuideRunnable(this), delay);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.socketManager.open();
		MyApplication.socketManager.send("02 002 " + DateUtils.nowWithOffset());
		setContentView(R.layout.loading);
		// Created before RequestTask is built, because the task is given this handler.
		handler = new LoadingHandler(this);
		lastTime = (new Date()).getTime();
		context.getString(R.string.channel);
		AppUtils.getLanguage(context);
		HashMap<String, String> params = new HashMap<String, String>();
		AppContext appContext = AppContext.getInstance();
		params.put("ct", appContext.platform);
		params.put("version", appContext.versionName);
		params.put("imei", appContext.getAppId());
		params.put("project", appContext.getCity());
		RequestTask requestTask = new RequestTask(this.handler, context,
				"http://a.port.example/netport/port.jsp", params);
		(new Thread(requestTask)).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes any dialog when the activity leaves the foreground; DeviceInfoCallback also
		// dismisses it on reply.
		dismissDialog();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
