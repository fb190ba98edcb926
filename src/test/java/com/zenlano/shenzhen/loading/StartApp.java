package com.zenlano.shenzhen.loading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlano.shenzhen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIn;
import standin.StandInRule;

/**
 * The start command (README "Start"): Robolectric is the host. It starts the stand-in server,
 * points the LZSP settings at it, lets Robolectric create MyApplication from the manifest, starts
 * the manifest's launcher activity, and then only does what Android would: it lets the main
 * looper and the app's threads run, starts each activity and service the app asks for, and pauses
 * and ends the ones it leaves. On the guide it turns to the last page and taps its title, as a
 * user would. Each screen it reaches is saved to target/screens/ (splash, guide, home).
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	Application app;
	ActivityController<? extends Activity> current;

	@Test
	public void start() throws Exception {
		app = RuntimeEnvironment.getApplication();
		StandIn server = StandIn.start();
		try {
			StandInRule.point(app, server);
			Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			open(launcher);
			shot("1-splash");
			open(next());
			shot("2-guide");
			ViewPager pages = (ViewPager) current.get().findViewById(R.id.guide_viewpager);
			pages.setCurrentItem(pages.getAdapter().getCount() - 1);
			run(500);
			current.get().findViewById(R.id.guide_title).performClick();
			open(next());
			run(3000);
			shot("3-home");
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null) {
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
						.create().startCommand(0, 1);
				run(2000);
			}
			System.out.println("start: reached " + current.get().getClass().getName() + "; stand-in requests: "
					+ server.requests.size() + "; screens in target/screens/");
		} finally {
			server.stop();
		}
	}

	/** Waits (at most 15 s) for the activity the app starts next. */
	Intent next() throws Exception {
		for (int i = 0; i < 600; i++) {
			Intent intent = shadowOf(app).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			run(25);
		}
		throw new IllegalStateException("no next screen after " + current.get().getClass().getName());
	}

	/** Starts the activity the intent names, pausing and ending the one before it as Android does. */
	void open(Intent intent) throws Exception {
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> before = current;
		if (before != null) {
			before.pause();
		}
		current = Robolectric.buildActivity(c, intent).setup();
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = intent.getComponent();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		if (before != null) {
			before.stop();
			if (before.get().isFinishing()) {
				before.destroy();
			}
		}
		run(100);
	}

	/** Lets the main looper and the app's threads run for about ms milliseconds. */
	static void run(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += 25) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			Thread.sleep(25);
		}
	}

	/** Draws the current screen's window into target/screens/name.png. */
	void shot(String name) throws Exception {
		View decor = current.get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
