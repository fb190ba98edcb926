/*
 * An Application subclass that publishes itself in a static instance on creation, runs both
 * AppInit setups and caches the telephony service.
 */
package com.jalbemex.frm.map;

import android.app.Application;
import android.telephony.TelephonyManager;

public class XunluMapApp extends Application {
	
	public static XunluMapApp instance;
	
	private TelephonyManager telephonyManager;
	
	public void onCreate() {
		instance = this;
		AppInit.init();
		AppInit.init(this);
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	}
}
