/*
 * Holds the single integer identifier for an array resource.
 */
package com.zenlano.shenzhen;

public final class R$array {
    public static final int spinner_array=0x7f0b0000;
  }
