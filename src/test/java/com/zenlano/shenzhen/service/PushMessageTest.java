/*
 * Drives the push-message path. inFront lists a DialogActivity as the top running task, and poll
 * runs one MsgNotifier poll on a worker thread and then drains the main looper. The tests then
 * read back the latest alert dialog or the posted notifications. They put the app in front by
 * making that screen the top task, and put it behind by pausing the same screen. The @After step
 * resumes the controller that inFront stores, so each test must call inFront before it ends.
 */
package com.zenlano.shenzhen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenlano.shenzhen.DialogActivity;
import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInRule;

/** Pushed messages from the stand-in's UDP poll: a dialog in front, a notification behind. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * Robolectric's application, used for the notifier and for looking up the system services
	 * whose shadows the tests read and set.
	 */
	final Context app = RuntimeEnvironment.getApplication();
	ActivityController<DialogActivity> screen;

	/** The screen comes back in front, so the tests after these find the app's log running. */
	@After
	public void backInFront() {
		screen.resume();
	}

	/**
	 * setup creates, starts and resumes the screen. ActivityManager is then made to report a
	 * single running task whose top activity is that screen.
	 */
	ActivityController<DialogActivity> inFront() {
		screen = Robolectric.buildActivity(DialogActivity.class).setup();
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = screen.get().getComponentName();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		return screen;
	}

	/** One poll, on its own thread as MsgPollTask runs it. */
	void poll() throws InterruptedException {
		// MsgNotifier runs off the main thread, as the poll task runs it. join waits for the poll
		// to finish before the looper is drained.
		Thread poller = new Thread(() -> new MsgNotifier(app).handleNewMessage());
		poller.start();
		poller.join();
		// Anything the poll posted to the main thread, such as showing the dialog or posting a
		// notification, runs only when the looper is idled here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	int pollers() {
		int n = 0;
		// Counts live threads named push_msg across the whole JVM. This is why the service test
		// compares against a count taken before it starts.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			n += t.getName().equals("push_msg") ? 1 : 0;
		}
		return n;
	}

	@Test
	public void theServicePollsOnOneThreadAndStopsItWhenDestroyed() throws Exception {
		inFront();
		int before = pollers();
		ServiceController<PushMsgService> service = Robolectric.buildService(PushMsgService.class).create();
		// Two start commands must still add only one poller thread, so a repeated start does not
		// open a second one.
		service.startCommand(0, 1).startCommand(0, 2);
		assertEquals(before + 1, pollers());
		service.destroy();
		// idleUntil keeps waiting until the poller thread has gone, rather than checking once
		// right after destroy.
		assertTrue(StandInRule.idleUntil(() -> pollers() == before));
	}

	@Test
	public void inFrontTheMessageShowsAsADialog() throws Exception {
		inFront();
		poll();
		assertEquals("欢迎来到深圳宝安国际机场", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void behindTheMessageIsANotificationThatOpensItsScreen() throws Exception {
		// Pausing the screen while it is still the top task puts the app behind.
		inFront().pause();
		poll();
		poll();
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(2, posted.size());
		// The two notifications are told apart by their text, not by the order in which they were
		// posted.
		Notification flight = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("ZH9101") ? posted.get(0) : posted.get(1);
		Intent open = shadowOf(flight.contentIntent).getSavedIntent();
		assertEquals(FlightDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("F1001", open.getStringExtra("flightId"));
	}
}
