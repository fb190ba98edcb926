/*
 * Singleton holding the application context, platform, version, city and server config. init
 * builds it once and later calls return it unchanged, while getInstance returns null until then.
 */
package airport.api.app;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class AppContext {

	public Context context;

	public String platform;
	public String versionName;
	private String appId;
	private String city;
	private ServerConfig config;

	private static AppContext instance;

	private AppContext() {
	}

	public static synchronized AppContext getInstance() {

		if (instance == null || instance.context == null) {
			return null;
		}

		return instance;
	}

	/**
	 * 初始化
	 */
	public static synchronized AppContext init(Context context) {

		// A second init with another context keeps the first one.
		if (instance == null) {
			instance = new AppContext();
			instance.context = context;
			instance.platform = "android";
			instance.city = "bcia";
			
			try {
				instance.versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			}
			catch (PackageManager.NameNotFoundException e) {
				instance.versionName = "";
			}

			// Must follow setting context and city, because ServerConfig reads the city through
			// getInstance, which needs a non-null context.
			instance.config = new ServerConfig();
		}

		return instance;
	}

	public final void setCity(String city){
		this.city = city;
		// Rebuilding makes the config reload with the new city's defaults.
		instance.config = new ServerConfig();
	}
	
	/**
	 * App ID
	 */
	public final String getAppId() {

		// The first call loads the saved id; if none exists, a random UUID is generated and
		// stored, so the id survives restarts.
		if (this.appId == null) {
			this.appId = Prefs.loadValue("LZ_APPID", null);
			if (this.appId == null) {
				this.appId = UUID.randomUUID().toString();
				Prefs.saveValue("LZ_APPID", this.appId);
			}
		}

		return this.appId;
	}

	public final ServerConfig getConfig() {
		return this.config;
	}
	
	public final String getCity() {
		return this.city;
	}
}
