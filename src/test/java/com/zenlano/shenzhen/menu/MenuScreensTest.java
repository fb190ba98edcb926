package com.zenlano.shenzhen.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import java.net.InetAddress;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.MenuActions;
import standin.StandInRule;

/** The side menu's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	@Rule
	public StandInRule standIn = new StandInRule();

	static void signIn(String mobile) {
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
				.putString("userMobile", mobile).putString("userID", "U1001").commit();
	}

	static int rows(MessageListAdapter adapter, boolean headers) {
		int n = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			n += adapter.getItem(i).has("sortTime") == headers ? 1 : 0;
		}
		return n;
	}

	@Test
	public void systemMessagesGroupByDayAndLoadMoreAppendsThePage() throws Exception {
		final MenuMessageListActivity activity = Robolectric.buildActivity(MenuMessageListActivity.class).setup().get();
		assertTrue(StandInRule.idleUntil(() -> activity.adapter.getCount() > 0));
		// Page 1: ten messages over four days.
		assertEquals(10, rows(activity.adapter, false));
		assertEquals(4, rows(activity.adapter, true));
		View head = activity.adapter.getView(0, null, activity.listView);
		assertEquals("2026年12月15日", ((TextView) head.findViewById(R.id.tv_date)).getText().toString());
		assertEquals("星期二", ((TextView) head.findViewById(R.id.tv_week)).getText().toString());

		// Page 2 goes on under the last day's header and adds one more day.
		activity.listView.startLoadMore();
		assertTrue(StandInRule.idleUntil(() -> rows(activity.adapter, false) == 12));
		assertEquals(5, rows(activity.adapter, true));
		activity.listView.startLoadMore();
		assertEquals("没有更多了", ((TextView) activity.listView.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());

		// Pull to refresh starts again from page 1.
		activity.listView.startRefresh();
		assertTrue(StandInRule.idleUntil(() -> rows(activity.adapter, false) == 10));
		assertEquals(4, rows(activity.adapter, true));
	}

	private MenuOnkeyWifiActivity openWifi(String mobile) throws Exception {
		signIn(mobile);
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		WifiInfo info = ShadowWifiInfo.newInstance();
		((ShadowWifiInfo) org.robolectric.shadow.api.Shadow.extract(info)).setInetAddress(InetAddress.getByName("192.168.1.23"));
		shadowOf(wifi).setConnectionInfo(info);
		MenuOnkeyWifiActivity activity = Robolectric.buildActivity(MenuOnkeyWifiActivity.class).setup().get();
		assertTrue(wifi.isWifiEnabled());
		return activity;
	}

	@Test
	public void oneKeyWifiSendsTheWifiAddressAndShowsTheOutcome() throws Exception {
		final MenuOnkeyWifiActivity activity = openWifi("13800138000");
		assertTrue(StandInRule.idleUntil(() -> activity.startLayout.getVisibility() == View.VISIBLE));
		assertEquals("[192.168.1.23]", standIn.server.area(MenuActions.class).wifiClients.toString());
	}

	@Test
	public void oneKeyWifiFailsForAnUnknownPhoneAndRetries() throws Exception {
		final MenuOnkeyWifiActivity activity = openWifi("13900000000");
		assertTrue(StandInRule.idleUntil(() -> activity.doneLayout.getVisibility() == View.VISIBLE));
		activity.findViewById(R.id.btn_connect_post_again).performClick();
		assertEquals(View.VISIBLE, activity.connectingLayout.getVisibility());
		assertTrue(StandInRule.idleUntil(() -> activity.doneLayout.getVisibility() == View.VISIBLE));
		int wifiRequests = 0;
		for (JSONObject r : standIn.server.requests) {
			wifiRequests += r.getJSONObject("head").getString("action").equals("getwifipostString") ? 1 : 0;
		}
		assertEquals(2, wifiRequests);
	}
}
