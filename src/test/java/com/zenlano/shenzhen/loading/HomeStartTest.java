/*
 * Runs LoadingActivity, the splash, from three starting states and checks which screen it opens
 * next and what it asked the StandInRule's server. On a first run it stores the addresses from
 * port.jsp, loads the followed flights and the home background URL, and records the device. After
 * about two seconds at least, it opens the guide. With the guide flag cleared it opens home, and
 * with no active network it opens home without any request. HomeScreenTest reuses nextScreen's
 * polling style and dropLogChannel.
 */
package com.zenlano.shenzhen.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zenlano.shenzhen.GuideActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.socket.SocketManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

/** The start: the splash, port.jsp, the start requests, then the guide or home. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * The Robolectric application; its preferences are what the splash reads and writes.
	 */
	final Context app = RuntimeEnvironment.getApplication();

	/** The splash opens the app's log channel, a process-wide one; the tests after these get a new one. */
	@After
	public void newLogChannel() throws Exception {
		// Runs after every test, so no test leaves an open log channel behind.
		dropLogChannel();
	}

	/** Drops the process-wide log channel, so that the next getInstance makes a new, unopened one. */
	public static void dropLogChannel() throws Exception {
		// Clears SocketManager's private static instance field by reflection. Setting it with a
		// null receiver is how a static field is written.
		Field instance = SocketManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Lets the looper's clock and the app's threads run until the splash starts a screen (10 s at most). */
	static Intent nextScreen(Activity activity) throws InterruptedException {
		// Each pass advances the looper's clock by 25 ms and returns any started activity;
		// otherwise it sleeps 25 ms so worker threads can move on. After 400 passes it returns
		// null.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			// getNextStartedActivity removes the intent it returns, so a later call sees only
			// later starts.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(25);
		}
		return null;
	}

	@Test
	public void firstRunSavesTheServerAddressesLoadsTheFollowsAndShowsTheGuide() throws Exception {
		// A stored UDP port of "1" is seeded so the check below can show that port.jsp's value
		// replaced it.
		MyApplication.apiConfig.setUdpPort("1");
		// Wall-clock start, used to show that the splash waits at least 1900 ms before moving on.
		long start = System.currentTimeMillis();
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();

		Intent next = nextScreen(splash);
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 1900);
		// port.jsp's addresses replaced the stored ones
		assertEquals(String.valueOf(standIn.server.udpPort), app.getSharedPreferences("LZSP", 0).getString("LZ_UDP_PORT", ""));
		// The followed flights can arrive after the switch to the guide, so the test idles until
		// history holds both.
		assertTrue(StandInRule.idleUntil(() -> MyApplication.history.equals(Arrays.asList("F1001", "F1002"))));
		// The stored URL ends with the screen's size, so a 480 by 800 screen would give
		// /img/home_480x800.png.
		assertTrue(StandInRule.idleUntil(() -> app.getSharedPreferences("user_info", 0)
				.getString("homeBackgoundImageUrL", "")
				.endsWith("/img/home_" + MyApplication.screenWidth + "x" + MyApplication.screenHeight + ".png")));
		// The device record the server received carries Build's model, which Robolectric reports
		// as "robolectric".
		assertEquals("robolectric", standIn.server.area(standin.HomeActions.class).devices.values().iterator().next().optString("model"));
	}

	@Test
	public void afterTheGuideTheSplashGoesHome() throws Exception {
		// commit writes synchronously, so the splash reads false as soon as it starts.
		app.getSharedPreferences("user_info", 0).edit().putBoolean("isShowGuide", false).commit();
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertEquals(HomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
	}

	@Test
	public void withoutNetworkTheSplashGoesHomeAndAsksTheServerNothing() throws Exception {
		// With no active network the splash skips the server and goes straight home.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertEquals(HomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
		// The server recorded no request at all.
		assertTrue(standIn.server.requests.isEmpty());
		// nextScreen already took the home intent, so this shows nothing else was started after
		// it.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
