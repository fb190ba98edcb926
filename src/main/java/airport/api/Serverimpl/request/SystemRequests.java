/*
 * Factory methods build ServerRequests for version checks, the wifi post, web pages, images and
 * search, pairing each action with its parser. The class also carries its own toJsonList, which
 * behaves the same as the one in ApiRequests and is the one SearchResultParser calls.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ServerRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SystemRequests {
	
	/**
	 * Throws on a null array; entries that are not objects are added as null.
	 */
	public static ArrayList<JSONObject> toJsonList(JSONArray array) {
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		final int length = array.length();
		for (int i = 0; i < length; ++i) {
			list.add(array.optJSONObject(i));
		}
		return list;
	}
	/**
	 * Empty key and value arrays produce an empty body, so only the envelope head identifies the
	 * call.
	 */
	public static ServerRequest autoCheckVersionRequest() {
		ServerRequest request = new ServerRequest("autoCheckVersion", new String[] {}, new String[] {});
		request.parser = new UpdateIndexParser();
		return request;
	}

	/**
	 * Sends the same empty body as autoCheckVersion, but CheckVersionParser also reads the content
	 * and link fields.
	 */
	public static ServerRequest checkVersionRequest() {
		ServerRequest request = new ServerRequest("checkVersion", new String[] {}, new String[] {});
		request.parser = new CheckVersionParser();// CheckVersionParser
		return request;
	}

	public static ServerRequest wifiPostRequest(String mobile, String clientIp) {
		ServerRequest request = new ServerRequest("getwifipostString", new String[] { "mobile", "clientIp" }, new String[] { mobile, clientIp });
		request.parser = new HttpCodeParser();
		return request;
	}

	public static ServerRequest webUrlRequest(String title) {
		ServerRequest request = new ServerRequest("webUrl", new String[] { "webID" }, new String[] { title });
		request.parser = new WebUrlParser();
		return request;
	}

	/**
	 * Width and height are sent as strings, and the reply's image and page fields come back as a
	 * PairResponse.
	 */
	public static ServerRequest propagandaRequest(String width, String height) {
		ServerRequest request = new ServerRequest("propaganda", new String[] { "width", "height" }, new String[] { width, height });
		request.parser = new ActivityParser();
		return request;
	}
	
	public static ServerRequest mainImageRequest(String width, String height) {
		ServerRequest request = new ServerRequest("mainImage", new String[] { "width", "height" }, new String[] { width, height });
		request.parser = new UrlParser();
		return request;
	}
	
	/**
	 * SearchResultParser splits the reply into four lists, and every one of them must exist in the
	 * body.
	 */
	public static ServerRequest searchAllRequest(String keyword) {
		ServerRequest request = new ServerRequest("searchAll_v1", new String[] { "searchStr" }, new String[] { keyword });
		request.parser = new SearchResultParser();
		return request;
	}
}
