package standin;

import airport.api.app.AppContext;
import airport.api.app.ServerConfig;

import android.content.Context;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test helper (stubs/server): starts a stand-in server before each test, points the app's LZSP
 * settings at it and stops it after. In a Robolectric test:
 * {@code @Rule public StandInRule standIn = new StandInRule();}, then {@code standIn.server}.
 */
public final class StandInRule extends ExternalResource {
	public StandIn server;

	@Override
	protected void before() throws Throwable {
		server = StandIn.start();
		point(RuntimeEnvironment.getApplication(), server);
	}

	@Override
	protected void after() {
		server.stop();
	}

	/**
	 * Lets the main looper and the app's threads run until done holds (at most 10 s).
	 */
	public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(25);
		}
		ShadowLooper.idleMainLooper();
		return done.getAsBoolean();
	}

	/**
	 * Writes LZ_IP, LZ_PORT, LZ_UDP_IP, LZ_UDP_PORT, LZ_LOG_IP, LZ_LOG_PORT for the server into LZSP
	 * and into the app's live ServerConfig (AppContext's, which MyApplication.apiConfig is).
	 */
	public static void point(Context context, StandIn s) {
		AppContext app = AppContext.init(context);
		// AppContext is static, so it can still hold the application of an earlier test.
		app.context = context;
		ServerConfig config = app.getConfig();
		config.setIp("127.0.0.1");
		config.setPort(String.valueOf(s.tcpPort));
		config.setUdpIp("127.0.0.1");
		config.setUdpPort(String.valueOf(s.udpPort));
		config.setLogHost("127.0.0.1");
		config.setLogPort(String.valueOf(s.logPort));
	}
}
