/*
 * Screen that switches to a connecting state each time it resumes and posts the device's Wi-Fi IP
 * address with the stored user phone number to the server. connectWifi shows the connecting layout
 * with a spinning icon and enables Wi-Fi if it is off. It then converts the connection's IP
 * integer to dotted form and sends the request, whose reply goes to OnkeyWifiCallback. onCreate
 * must run first because it binds the layouts and loads the userMobile that connectWifi uses.
 */
package com.zenlano.shenzhen.menu;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.SystemRequests;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.BaseActivityHandler;
import com.zenlano.shenzhen.R;

public class MenuOnkeyWifiActivity extends BaseActivity {

	private Button wifiButton;
	private ImageView loadingIcon;
	private LinearLayout backLayout;
	LinearLayout startLayout, connectingLayout, doneLayout;

	Context context = this;
	BaseActivityHandler listener = new OnkeyWifiHandler(this,this);

	//成功 失败 进度条
	final void connectWifi() {
		this.connectingLayout.setVisibility(View.VISIBLE);
		this.startLayout.setVisibility(View.GONE);
		this.doneLayout.setVisibility(View.GONE);
		// Rotates the icon about its own centre. Each turn takes 2000 ms and 100 repeats follow
		// the first run, so unless stopped it spins for about 202 seconds.
		RotateAnimation RAnim = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		RAnim.setFillEnabled(true);
		RAnim.setFillAfter(true);
		RAnim.setInterpolator(new LinearInterpolator());
		RAnim.setDuration(2000);
		RAnim.setRepeatCount(100);
		RAnim.setRepeatMode(Animation.RESTART);
		loadingIcon.startAnimation(RAnim);

		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (!wifiManager.isWifiEnabled()) {
			// setWifiEnabled is called only when Wi-Fi is reported off.
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiinfo = wifiManager.getConnectionInfo();
		int s = wifiinfo.getIpAddress();
		// getIpAddress keeps the first octet in the lowest byte, and each shift plus 0xFF mask
		// pulls out one byte, so 0x04030201 becomes 1.2.3.4. The mask also drops the sign bits of
		// the arithmetic shift.
		String ip =  (s & 0xFF) + "." +
				((s >> 8) & 0xFF) + "." +
				((s >> 16) & 0xFF) + "." +
				(s >> 24 & 0xFF) ;
		ServerRequest serverRequest = SystemRequests.wifiPostRequest(userMobile, ip);
		Log.e("mylog", "****************"+ip);
		serverRequest.callback = new OnkeyWifiCallback(this);
		serverRequest.sendPrimary();
	}

	private String userMobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_wifi_activity);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		wifiButton = (Button) findViewById(R.id.btn_connect_post_again);

		loadingIcon = (ImageView) findViewById(R.id.anima_wifi_connecting);
		startLayout = (LinearLayout) findViewById(R.id.ll_connect_Succeed);
		connectingLayout = (LinearLayout) findViewById(R.id.ll_wifi_connecting_hwr);
		doneLayout = (LinearLayout) findViewById(R.id.ll_wificonnect_fail);

		OnkeyWifiClickListener clickListener = new OnkeyWifiClickListener(this);
		backLayout.setOnClickListener(clickListener);
		wifiButton.setOnClickListener(clickListener);

		SharedPreferences sharedPreferences = getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		// Empty when no number is stored; it is read here so connectWifi in onResume has it.
		userMobile = sharedPreferences.getString("userMobile", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		connectWifi();
	}
}
