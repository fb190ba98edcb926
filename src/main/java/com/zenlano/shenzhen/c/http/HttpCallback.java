/*
 * Single-method callback through which HttpExecutor hands back a response body, a small JSON
 * status string, or null.
 */
package com.zenlano.shenzhen.c.http;

public interface HttpCallback {
	void onResponse(String response);
}
