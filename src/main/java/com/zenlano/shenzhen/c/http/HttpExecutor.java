/*
 * Performs one blocking HTTP request per call and reports the outcome through an HttpCallback on
 * the calling thread. execute2 builds the request with buildRequest, which uses a form body for
 * POST and a query string for GET. It runs the request on a fresh DefaultHttpClient with redirects
 * disabled and 30-second timeouts. A 200 passes on the body. Small JSON objects whose code2 field
 * marks the version URL (10004), a redirect (10006), other interrupted I/O such as a socket
 * timeout (10002) or a connect timeout (10003) stand in for the body in those cases. Other
 * statuses and other exceptions give null, and the reader and client are released in finally after
 * each call.
 */
package com.zenlano.shenzhen.c.http;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public final class HttpExecutor {
	
	/**
	 * Builds the request without sending it. For POST each map entry becomes a UTF-8 form field;
	 * for GET the entries are appended to the URL. A null map gives an empty form or a bare query.
	 */
	private static HttpUriRequest buildRequest(String url,
			Map<String, String> params, HttpMethod method) {
		HttpUriRequest httpRequest = null;
		if (method.equals(HttpMethod.POST)) {
			List<BasicNameValuePair> basicParams = new ArrayList<BasicNameValuePair>();
			if (params != null) {
				for (String key : params.keySet()) {
					basicParams
							.add(new BasicNameValuePair(key, params.get(key)));
				}
			}
			try {
				UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(
						basicParams, "utf-8");
				HttpPost post = new HttpPost(url);
				post.setEntity(formEntity);
				httpRequest = post;
			} catch (UnsupportedEncodingException e) {
				// Java guarantees UTF-8 support, so this is not expected; if it happens,
				// execute2's catch-all turns it into a null callback.
				throw new RuntimeException(e.getMessage(), e);
			}
		} else {
			if (url.indexOf("?") < 0) {
				url = url + "?";
			}
			if (params != null) {
				for (String key : params.keySet()) {
					url += "&" + key + "=" + URLEncoder.encode(params.get(key));
				}
			}
			httpRequest = new HttpGet(url);
		}
		return httpRequest;
	}

	/**
	 * Runs synchronously, so any callback has already fired when this returns; HttpRequest relies
	 * on that to return its filled result straight afterwards.
	 */
	public static void execute2(String url, Map<String, String> params,
			HttpMethod method, HttpCallback resp) {
		BufferedReader rd = null;
		HttpClient client = null;
		try {
			// Redirect following is switched off so that a 302 reaches the status check below
			// instead of being followed by the client.
			HttpParams httpParameters = new BasicHttpParams();
			// 根据需求，决定是否需要重定向
			httpParameters
					.setParameter("http.protocol.handle-redirects", false);
			// 设置连接超时
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					30000);
			// 设置请求超时
			HttpConnectionParams.setSoTimeout(httpParameters,
					30000);
			// Each call gets its own client; its connection manager is shut down in finally.
			client = new DefaultHttpClient(httpParameters);
			HttpUriRequest request = buildRequest(url, params, method);
			HttpResponse httpResponse = client.execute(request);
			LogUtils.logError("http", "getStatusCode()="
					+ httpResponse.getStatusLine().getStatusCode());
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// 特殊版本单独对待
				if (url.equals(MyApplication.getInstance().getString(R.string.version))) {
					resp.onResponse("{\"code2\":10004}");
					return;
				}

				rd = new BufferedReader(new InputStreamReader(httpResponse
						.getEntity().getContent(), "utf-8"));
				StringBuilder sb = new StringBuilder();
				// Lines are concatenated without their terminators, so a multi-line body arrives
				// as one line.
				String line = rd.readLine();
				while (line != null) {
					sb.append(line);
					line = rd.readLine();
				}
				resp.onResponse(sb.toString());
			} else if (httpResponse.getStatusLine().getStatusCode() == 302) {
				// The redirect target goes back as a quoted JSON string under message with code2
				// 10006. A 302 with no Location header leaves this branch without calling the
				// callback.
				Header locationHeader = httpResponse
						.getFirstHeader("Location");
				String url2 = null;
				if (locationHeader != null) {
					url2 = locationHeader.getValue();
				}
				if (url2 != null) {
					resp.onResponse("{\"code2\":10006,\"message\":"
							+ JSONObject.quote(url2) + "}");
					return;
				}
			} else {
				// Any other status, for example 404 or 500, reports null.
				resp.onResponse(null);
			}
		} catch (ConnectTimeoutException e) {
			// ConnectTimeoutException is a subclass of InterruptedIOException, so it must be
			// caught first or connect timeouts would be reported as 10002.
			resp.onResponse("{\"code2\":10003}");
		} catch (InterruptedIOException e) {
			resp.onResponse("{\"code2\":10002}");
		} catch (Exception e) {
			// Also receives the RuntimeException from buildRequest and any I/O error while reading
			// the body.
			e.printStackTrace();
			resp.onResponse(null);
		} finally {
			// Close failures are ignored so they cannot trigger a second callback after the result
			// was delivered.
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
				}
			}
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
	}

}
