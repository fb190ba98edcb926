/*
 * Checks that the SocketManager singleton buffers a line sent before open and delivers it once
 * opened. It also holds lines sent while paused until resume.
 */
package com.zenlano.shenzhen.socket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerNetTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void linesReachTheLogServerOnceOpenAndNotWhilePaused() throws Exception {
		SocketManager log = SocketManager.getInstance(RuntimeEnvironment.getApplication());
		log.send("03 101 2026-05-01 08:00:00 999");
		log.open();
		assertTrue(standIn.server.awaitLog("03 101 2026-05-01 08:00:00 999"));

		log.pause();
		log.send("03 103 2026-05-01 08:01:00 101");
		// The wait gives a wrongly delivered line time to reach the server before its absence is
		// checked.
		Thread.sleep(300);
		assertFalse(standIn.server.log.contains("03 103 2026-05-01 08:01:00 101"));
		log.resume();
		assertTrue(standIn.server.awaitLog("03 103 2026-05-01 08:01:00 101"));
	}
}
