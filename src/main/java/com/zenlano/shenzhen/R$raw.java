/*
 * Integer resource ids for three raw resources, referenced by name.
 */
package com.zenlano.shenzhen;

public final class R$raw {
    public static final int beep = 2131034112;
    public static final int data = 2131034113;
    public static final int push_sound = 2131034114;
}
