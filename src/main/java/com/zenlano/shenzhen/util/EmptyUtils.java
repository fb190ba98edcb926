/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenlano.shenzhen.util;

public final class EmptyUtils {
}
