/*
 * Runs a RequestTask on its own thread against port.jsp and reads the message it posts to a
 * main-looper handler. The StandInRule supplies the server. The parsed JSON must echo that
 * server's address and its TCP, UDP and log ports, which ties the request, the reply parsing and
 * the hand-off to the handler together.
 */
package com.zenlano.shenzhen.c.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskNetTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * Keeps the last message delivered on the main looper, so the test thread can poll for it.
	 */
	static final class Got extends Handler {
		Message msg;

		Got() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// The message is copied because the looper recycles the original once handleMessage
			// returns.
			this.msg = Message.obtain(msg);
		}
	}

	@Test
	public void portJspGivesTheServerAddresses() throws Exception {
		final Got got = new Got();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ct", "android");
		params.put("project", "shenzhen");
		// The task runs off the main thread, as the app runs it, and only its result is posted
		// back through the handler.
		new Thread(new RequestTask(got, RuntimeEnvironment.getApplication(),
				"http://a.port.example/netport/port.jsp", params)).start();
		// The reply reaches the handler only when the main looper runs, so the test idles until
		// the copy has been stored.
		assertTrue(StandInRule.idleUntil(() -> got.msg != null));
		assertEquals(10015, got.msg.what);
		JSONObject config = (JSONObject) got.msg.obj;
		assertEquals("127.0.0.1", config.getString("IP"));
		assertEquals(standIn.server.tcpPort, config.getInt("PORT"));
		assertEquals(standIn.server.udpPort, config.getInt("UDP_PORT"));
		assertEquals(standIn.server.logPort, config.getInt("LOG_PORT"));
	}
}
