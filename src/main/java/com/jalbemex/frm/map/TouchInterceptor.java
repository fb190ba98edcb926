/*
 * Declares no methods; MapView keeps a field of this type.
 */
package com.jalbemex.frm.map;

public interface TouchInterceptor {
}
