/*
 * Tests the network layer against the StandInRule server: StoreListTask on its own thread
 * reporting through a Handler code, HttpApi.request for an unknown action, and the codes given
 * when the server is stopped or there is no active network. It also covers UdpRequester polling of
 * pending messages. Codes records each message's what on the main looper, and storeList starts a
 * task and idles until the first code arrives.
 */
package com.zenlano.shenzhen.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenlano.shenzhen.c.task.StoreListTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class NetApiTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Bound to the main looper, so messages are only handled while idleUntil runs that looper.
	 * They are recorded in arrival order.
	 */
	static final class Codes extends Handler {
		final List<Integer> got = new ArrayList<Integer>();

		Codes() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			got.add(msg.what);
		}
	}

	/** Runs a store list as the shopping screen does and gives the handler's message code. */
	private int storeList(StoreListTask task, Codes codes) throws Exception {
		new Thread(task).start();
		assertTrue(StandInRule.idleUntil(() -> !codes.got.isEmpty()));
		// Only the first code is returned; later codes stay in got.
		return codes.got.get(0);
	}

	@Test
	public void storeListTaskGetsTheStoresOfTheTeamAndKind() throws Exception {
		Codes codes = new Codes();
		StoreListTask task = new StoreListTask(codes, context, 1, "K1");
		assertEquals(100, storeList(task, codes));
		assertEquals(1, task.getStores().size());
		assertEquals("机场书店", task.getStores().get(0).getString("name"));
		assertEquals(1, standIn.server.requests.get(0).getJSONObject("body").getInt("team"));
	}

	@Test
	public void errorPaths() throws Exception {
		ApiResponse refused = HttpApi.request("noSuchAction", null, context);
		assertEquals(1, refused.getCode());
		assertEquals("暂不支持此功能", refused.getMessage());

		// With the server stopped the task reports 200. With no active network reported by
		// ConnectivityManager it reports 9999.
		standIn.server.stop();
		Codes codes = new Codes();
		assertEquals(200, storeList(new StoreListTask(codes, context, 1, ""), codes));

		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		codes = new Codes();
		assertEquals(9999, storeList(new StoreListTask(codes, context, 1, ""), codes));
	}

	@Test
	public void udpPollGivesEachPendingMessageOnceThenNothing() throws Exception {
		// Each poll takes one pending message: the greeting first, then a flight message. The
		// third poll gets code 1 because none are left.
		ApiResponse first = new UdpRequester().request("msg_getMsg", context);
		assertEquals(0, first.getCode());
		assertEquals("欢迎来到深圳宝安国际机场", first.getMessage());
		ApiResponse second = new UdpRequester().request("msg_getMsg", context);
		assertEquals(1, second.getJson().optInt("type"));
		assertEquals("F1001", second.getFlightId());
		assertEquals(1, new UdpRequester().request("msg_getMsg", context).getCode());
	}
}
