/*
 * Holds integer identifiers for animation resources, one public static final int per animation, so
 * other code can name each animation by constant instead of by literal.
 */
package com.zenlano.shenzhen;

public final class R$anim {
    /**
     * The values run from 0x7f040000 to 0x7f040016 without gaps, in the same order as the names,
     * so the next unused value in this range is 0x7f040017.
     */
    public static final int alpha_arrive=0x7f040000;
    public static final int alpha_leave=0x7f040001;
    public static final int bottom_in=0x7f040002;
    public static final int bottom_in_shake=0x7f040003;
    public static final int bottom_out=0x7f040004;
    public static final int horizontal_scroll_left=0x7f040005;
    public static final int left_in=0x7f040006;
    public static final int left_out=0x7f040007;
    public static final int loading_animation=0x7f040008;
    public static final int lz_anim_progress=0x7f040009;
    public static final int push_bottom_in=0x7f04000a;
    public static final int push_bottom_out=0x7f04000b;
    public static final int push_top_in=0x7f04000c;
    public static final int push_top_out=0x7f04000d;
    public static final int right_in=0x7f04000e;
    public static final int right_out=0x7f04000f;
    public static final int rotate=0x7f040010;
    public static final int rotate_plane=0x7f040011;
    public static final int rotate_punctual_lower=0x7f040012;
    public static final int rotate_punctual_up=0x7f040013;
    public static final int top_in=0x7f040014;
    public static final int top_in_shake=0x7f040015;
    public static final int top_out=0x7f040016;
  }
