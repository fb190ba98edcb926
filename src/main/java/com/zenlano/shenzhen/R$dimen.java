/*
 * Holds integer identifiers for dimension resources, covering margins, heights, a line width and
 * numbered text and layout sizes.
 */
package com.zenlano.shenzhen;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f090000;
    public static final int activity_vertical_margin=0x7f090001;
    public static final int flight_indicate_height=0x7f090002;
    public static final int flight_indicate_line_width=0x7f090003;
    public static final int tabNavigation=0x7f090004;
    /**
     * Values span 0x7f090000 to 0x7f090011 without gaps, yet top_layout_full is 0x7f090006 and
     * top_layout 0x7f090007 while explainForListView, listed after both, takes 0x7f090005, so list
     * position says nothing about a value.
     */
    public static final int top_layout_full=0x7f090006;
    public static final int top_layout=0x7f090007;
    public static final int explainForListView=0x7f090005;
    public static final int text_size_1=0x7f090008;
    public static final int text_size_2=0x7f090009;
    public static final int text_size_3=0x7f09000a;
    public static final int text_size_4=0x7f09000b;
    public static final int text_size_5=0x7f09000c;
    public static final int layout_dimen_1=0x7f09000d;
    public static final int layout_dimen_2=0x7f09000e;
    public static final int layout_dimen_3=0x7f09000f;
    public static final int layout_dimen_4=0x7f090010;
    public static final int layout_dimen_5=0x7f090011;
  }
