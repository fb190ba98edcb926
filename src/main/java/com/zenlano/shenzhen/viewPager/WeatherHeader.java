/*
 * Base for a header view showing the current weather. loadWeather draws at once from the app-wide
 * MyApplication.currentJson when it is present. Otherwise it runs AirWeatherTask on a new thread,
 * and WeatherHandler later stores the result and calls updateWeatherView. rootView must exist,
 * through getView, before any redraw, because updateWeatherView reads views from it. The class
 * also keeps a static loading dialog like the page bases.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.LoadingDialog;
import com.zenlano.shenzhen.c.task.AirWeatherTask;
import com.zenlano.shenzhen.util.AppUtils;

public abstract class WeatherHeader
{
	private static LoadingDialog progressDialog = null;
	public View rootView;
	/**
	 * Set only when a fetch starts, and read by WeatherHandler when the reply arrives.
	 */
	AirWeatherTask weatherTask;
	private Handler handler;

	/**
	 * 提示框显示加载内容
	 * 
	 * @param context
	 * @param content
	 */
	public static LoadingDialog showProgress(Context context, String content)
	{
		// A dialog already tracked is cancelled first, and cancel errors are ignored.
		if (progressDialog != null)
		{
			try
			{
				progressDialog.cancel();
				progressDialog = null;
			} catch (Exception e)
			{
			}
		}
		progressDialog = LoadingDialog.showLoading(context);
		progressDialog.setTitle(null);
		progressDialog.setLoadingText(content);
		try
		{
			progressDialog.show();
		} catch (Exception e)
		{
		}
		return progressDialog;
	}
	/**
	 * 关掉加载框
	 * */
	public static void dismissProgress()
	{
		// Clears the reference only when cancel does not throw.
		if (progressDialog != null)
		{
			try
			{
				progressDialog.cancel();
				progressDialog = null;
			} catch (Exception e)
			{
			}
		}
	}
	
	public abstract View createView();

	public abstract void initViews();

	public abstract void initData();

	public final View getView()
	{
		if (rootView == null)
			rootView = createView();
		return rootView;
	}

	public final void loadWeather()
	{
		// A null cache starts a new thread on every call, so two calls before the reply start two
		// fetches.
		if (MyApplication.currentJson != null) 
		{
			updateWeatherView();
		}
		else
		{
			// A Handler made with no Looper argument binds to the calling thread's looper, so this
			// must run on a looper thread for the reply to reach updateWeatherView there.
			handler = new WeatherHandler(this);
			weatherTask = new AirWeatherTask(handler, MyApplication.getInstance(), "");
			Thread thread = new Thread(weatherTask);
			thread.start();
		}
	}

	void updateWeatherView()
	{
		// Nothing is drawn when the task produced no weather. The icon resource name is
		// "icon_weather_" plus weatherIcon, so a weatherIcon of "3" looks up "icon_weather_3".
		if(MyApplication.currentJson!=null)
		{
			((TextView)rootView.findViewById(R.id.flight_weather_temperature)).setText(MyApplication.currentJson.optString("cuttentTEM", ""));
			((ImageView)rootView.findViewById(R.id.flight_weather_icon)).setImageResource(AppUtils.getResourceId("icon_weather_"+MyApplication.currentJson.optString("weatherIcon", "")));
		}
	}
}
