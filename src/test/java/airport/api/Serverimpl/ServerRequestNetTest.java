/*
 * Robolectric tests that send ServerRequests through sendPrimary to the local server of the test
 * rule and check the ServerResponse each callback receives. The send helper installs a Got
 * callback, starts the request and idles until a response arrives. The rule's server also keeps
 * each request body it received, so a test can check the head the client sent.
 */
package airport.api.Serverimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import airport.api.Serverimpl.request.RequestFactory;
import airport.api.app.AppContext;
import airport.api.model.ListResponse;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestNetTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	static final class Got implements ResponseCallback {
		ServerResponse response;

		@Override
		public void onResult(ServerResponse response) {
			this.response = response;
		}
	}

	private ServerResponse send(ServerRequest req) throws Exception {
		final Got got = new Got();
		req.callback = got;
		req.sendPrimary();
		// idleUntil must return true; otherwise the request never called back and the test fails
		// here rather than on a null response.
		assertTrue(StandInRule.idleUntil(() -> got.response != null));
		return got.response;
	}

	@Test
	public void flightSearchParsesTheFlightsOfTheCityAndDay() throws Exception {
		ServerResponse r = send(RequestFactory.flightSearch("SZX", "", "", "2026-05-01", ""));
		assertTrue(r.success);
		assertNull(r.error);
		ListResponse list = (ListResponse) r.result;
		assertEquals(2, list.items.size());
		assertEquals("2026-05-01 08:30", list.items.get(0).getString("planStartTime"));
		// The first recorded request's head names the action and carries the app id as imei.
		JSONObject head = standIn.server.requests.get(0).getJSONObject("head");
		assertEquals("flightSearch", head.getString("action"));
		assertEquals(AppContext.getInstance().getAppId(), head.getString("imei"));
	}

	@Test
	public void refusalComesWithTheAlertAndUnreachableServerWithAnError() throws Exception {
		// An unknown action comes back as a refusal, not an error: success is false, error stays
		// null and the server's alert arrives in extra.
		ServerResponse r = send(new ServerRequest("noSuchAction", new String[0], new String[0]));
		assertFalse(r.success);
		assertNull(r.error);
		assertEquals("alert", r.extra.getString("type"));
		assertEquals("暂不支持此功能", r.extra.getString("content"));

		// With the server stopped, the same kind of request ends in failure with an error set.
		standIn.server.stop();
		r = send(RequestFactory.flightSearch("SZX", "", "", "", ""));
		assertFalse(r.success);
		assertNotNull(r.error);
	}
}
