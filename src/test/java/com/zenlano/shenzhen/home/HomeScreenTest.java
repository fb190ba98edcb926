/*
 * Builds HomeActivity against the StandInRule's server and walks its tabs, follows list, side
 * menu, sliding layout, back key and version check. Each test starts with two followed flights in
 * MyApplication.history. Page data loads on other threads, so checks poll with runUntil, which
 * advances the main looper's clock and sleeps in turn. The polled checks then match the requests
 * the server recorded or what the views show. Many checks read HomeActivity's static viewPager and
 * slidingLayout, so they rely on the activity built in the same test.
 */
package com.zenlano.shenzhen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.loading.HomeStartTest;
import com.zenlano.shenzhen.menu.MenuMessageListActivity;
import com.zenlano.shenzhen.menu.personalCenter.LoginActivity;
import com.zenlano.shenzhen.service.PushMsgService;
import com.zenlano.shenzhen.socket.SocketManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInRule;

/** The home screen: the tab bar and its pages, the side menu, back, the version check. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * Set at the start of each test; tab() clicks through it.
	 */
	HomeActivity home;

	/**
	 * MyApplication.history is static and outlives a test, so it is cleared and refilled before
	 * each one.
	 */
	@Before
	public void follow() {
		MyApplication.history.clear();
		MyApplication.history.addAll(Arrays.asList("F1001", "F1002"));
	}

	/** Lets the looper's clock and the app's threads run until done holds (10 s at most). */
	static boolean runUntil(BooleanSupplier done) throws InterruptedException {
		// idleFor runs delayed main-thread work such as posted replies, and the sleep lets the
		// app's worker threads move on. A pass needs both.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			Thread.sleep(25);
		}
		// The condition is checked once more so that a success reached on the final pass is still
		// reported.
		return done.getAsBoolean();
	}

	/**
	 * True if a recorded request has the given head action. When key is given, that body field
	 * must also equal value, compared through optString.
	 */
	boolean asked(String action, String key, String value) {
		// The scan holds the list's monitor, since requests can be recorded while the test runs.
		synchronized (standIn.server.requests) {
			for (JSONObject r : standIn.server.requests) {
				if (r.optJSONObject("head").optString("action").equals(action)
						&& (key == null || r.optJSONObject("body").optString(key).equals(value))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * String.matches needs the whole line to match, so a pattern states the full shape of the log
	 * line.
	 */
	boolean logged(String line) {
		synchronized (standIn.server.log) {
			return standIn.server.log.stream().anyMatch(l -> l.matches(line));
		}
	}

	/**
	 * Tab bar items switch the static pager with an ordinary click.
	 */
	void tab(int id) {
		home.findViewById(id).performClick();
	}

	@Test
	public void eachTabShowsItsPageAndThePageLoadsItsData() throws Exception {
		// setup() runs create, start and resume, which starts the first page's requests.
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The first page must ask for messageHome and for propaganda with the screen width, and
		// its banner pager must have received an adapter.
		assertTrue(runUntil(() -> asked("messageHome", null, null) && asked("propaganda", "width", "" + MyApplication.screenWidth)
				&& HomeActivity.viewPager.findViewById(R.id.item8_viewPager) != null
				&& ((android.support.v4.view.ViewPager) HomeActivity.viewPager.findViewById(R.id.item8_viewPager)).getAdapter() != null));
		// The message button takes its text from the messageHome reply, so it changes only once
		// that reply is applied.
		assertTrue(runUntil(() -> "T3航站楼国际出发厅临时调整安检口".equals(
				((TextView) HomeActivity.viewPager.findViewById(R.id.messageButton)).getText().toString())));

		// The second tab is page 1 of the pager.
		tab(R.id.ll_item_two);
		assertEquals(1, HomeActivity.viewPager.getCurrentItem());
		View search = home.pageList.get(1).getView();
		((TextView) search.findViewById(R.id.et_1)).setText("ZH9101");
		// The search button starts the next screen with the typed text as its searchKey extra.
		search.findViewById(R.id.btn_1).performClick();
		assertEquals("ZH9101", shadowOf(home).getNextStartedActivity().getStringExtra("searchKey"));

		tab(R.id.ll_item_three);
		assertEquals(2, HomeActivity.viewPager.getCurrentItem());
		// The follows page requests the two followed flights; the row count waited on below comes
		// from them.
		ListView flights = (ListView) home.pageList.get(2).getView().findViewById(R.id.flight_list_view);
		// one date row and the two followed flights, plus the list's header and footer
		assertTrue(runUntil(() -> flights.getAdapter().getCount() == 5));

		tab(R.id.ll_item_four);
		// The services page is an expandable list, and two groups show that its reply has arrived.
		ExpandableListView services = (ExpandableListView) home.pageList.get(3).getView().findViewById(R.id.services_listview);
		assertTrue(runUntil(() -> services.getExpandableListAdapter().getGroupCount() == 2));

		tab(R.id.ll_item_five);
		tab(R.id.ll_item_six);
		// This runs straight after the tab clicks without polling, so each inner pager's single
		// page exists before any reply.
		for (int page = 4; page <= 5; page++) {
			// the shopping and food pages build their inner pager with the page that loads
			android.support.v4.view.ViewPager inner = (android.support.v4.view.ViewPager) home.pageList.get(page).getView().findViewById(R.id.viewPager);
			assertEquals(1, inner.getAdapter().getCount());
		}
		// Both pages ask the server for their own home data with team set to "3".
		assertTrue(runUntil(() -> asked("storeHome", "team", "3") && asked("diningHome", "team", "3")));

		tab(R.id.ll_item_seven);
		ListView traffic = (ListView) home.pageList.get(6).getView().findViewById(R.id.traffic_listview);
		// The traffic rows come only from the page's reply, hence the wait.
		assertTrue(runUntil(() -> traffic.getAdapter().getCount() == 4));

		tab(R.id.ll_item_eight);
		// The eighth tab is page 7, which loads its content through a webUrl request naming
		// park_003.
		assertEquals(7, HomeActivity.viewPager.getCurrentItem());
		assertTrue(runUntil(() -> asked("webUrl", "webID", "park_003")));
	}

	@Test
	public void onlyAFollowedFlightRowOffersToUnfollowIt() throws Exception {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		tab(R.id.ll_item_three);
		ListView flights = (ListView) home.pageList.get(2).getView().findViewById(R.id.flight_list_view);
		assertTrue(runUntil(() -> flights.getAdapter().getCount() == 5));
		// Earlier dialogs are cleared, so any dialog seen next came from these clicks.
		ShadowAlertDialog.reset();
		// row 0 is the list's own header and row 1 the date row: neither holds a flight
		for (int row = 0; row < 2; row++) {
			// performItemClick runs the item-click listener, and the long-click listener is called
			// directly with the same position and id.
			flights.performItemClick(null, row, row);
			flights.getOnItemLongClickListener().onItemLongClick(flights, null, row, row);
		}
		// Neither the header nor the date row opened a dialog, by click or by long click.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Row 2 is the first followed flight, and its long click asks for confirmation with the
		// history delete message.
		flights.getOnItemLongClickListener().onItemLongClick(flights, null, 2, 2);
		assertEquals(home.getString(R.string.history_delete_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void theServicesPageLogsThePageBeforeIt() throws Exception {
		// a log channel of its own, opened as the splash opens it, and dropped after
		HomeStartTest.dropLogChannel();
		// The instance was dropped just above, so getInstance makes a new channel, and open()
		// starts it the way the splash does.
		MyApplication.socketManager = SocketManager.getInstance(RuntimeEnvironment.getApplication());
		MyApplication.socketManager.open();
		// The finally block drops the channel whatever the outcome, so later tests never find this
		// one open.
		try {
			home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			tab(R.id.ll_item_four);
			tab(R.id.ll_item_one);
			// Going from services to the first page must log two lines, one in each direction.
			// Each pattern fixes the order of the two codes and allows anything between them.
			assertTrue(runUntil(() -> logged("03 301 .* 505") && logged("03 505 .* 301")));
		} finally {
			HomeStartTest.dropLogChannel();
		}
	}

	@Test
	public void sideMenuRowsOpenTheirScreens() throws Exception {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Building the home screen also starts PushMsgService.
		assertEquals(PushMsgService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
		// The started-activity queue is read in order, so each assertion sees the screen its own
		// click opened.
		home.findViewById(R.id.menu_messageListLinearLayout).performClick();
		assertEquals(MenuMessageListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.menu_personalCenterLinearLayout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aDragThatTurnsBackSlidesTheContentClosed() throws Exception {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View content = home.findViewById(R.id.center_layout);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
		// Adding the touch slop makes the move count as a drag rather than a tap.
		int slop = ViewConfiguration.get(home).getScaledTouchSlop();
		// onTouch is called directly on the sliding layout, so no view dispatch is involved.
		HomeActivity.slidingLayout.onTouch(content, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
		HomeActivity.slidingLayout.onTouch(content, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30 + slop, 300, 0));
		// The finger moved from x=10 to x=30+slop, that is 20+slop to the right, and the right
		// margin went negative by the same amount.
		assertEquals(-20 - slop, params.rightMargin);
		// The finger comes back to x=5, left of where it started, and lifts there, so the release
		// slides the content closed.
		HomeActivity.slidingLayout.onTouch(content, MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 5, 300, 0));
		HomeActivity.slidingLayout.onTouch(content, MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 5, 300, 0));
		// The close animates over time, so the test waits for the margin to reach 0.
		assertTrue(runUntil(() -> params.rightMargin == 0));
		assertFalse(HomeActivity.slidingLayout.isOpen());
	}

	@Test
	public void backReturnsToTheFirstPageThenAsksAndExits() throws Exception {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		tab(R.id.ll_item_four);
		// A back press on any page but the first is consumed and returns the pager to page 0.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(0, HomeActivity.viewPager.getCurrentItem());

		// On page 0 the next back press asks for confirmation instead of leaving.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the positive button's handling run, after which the activity is
		// finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aNewerVersionIsOfferedByTheServersAlert() throws Exception {
		// The server's appVersion entry is raised before the activity starts, so the check sees
		// 1.1 as newer.
		standIn.server.data.getJSONObject("appVersion").put("version", "1.1");
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The alert appears only after the version reply arrives, so the test polls for it.
		assertTrue(runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("发现新版本 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
