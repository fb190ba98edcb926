/*
 * Selects between a form-encoded POST and a query-string GET in HttpExecutor.buildRequest.
 */
package com.zenlano.shenzhen.c.http;

public enum HttpMethod {
	GET, POST
}
