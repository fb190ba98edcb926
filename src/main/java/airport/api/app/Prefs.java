/*
 * Static string storage in the private shared-preferences file LZSP, reached through AppContext,
 * so AppContext.init must run first.
 */
package airport.api.app;

import android.app.Activity;

public final class Prefs {

	public static void saveValue(String key, String value) {
		// commit writes synchronously before returning.
		AppContext
				.getInstance().context
				.getSharedPreferences("LZSP", Activity.MODE_PRIVATE)
				.edit()
				.putString(key, value)
				.commit();
	}

	public static String loadValue(String key, String defaultValue) {
		return AppContext.getInstance().context
				.getSharedPreferences("LZSP", Activity.MODE_PRIVATE)
				.getString(key, defaultValue);
	}

}
