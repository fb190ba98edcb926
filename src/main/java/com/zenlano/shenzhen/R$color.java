/*
 * Holds integer identifiers for color resources, one constant per named color, for code that looks
 * a color up by identifier.
 */
package com.zenlano.shenzhen;

public final class R$color {
    /**
     * The forty values cover 0x7f080000 to 0x7f080027 with no gaps or repeats, but they do not
     * follow the alphabetical order of the names: blue is 0x7f080000 and black 0x7f080001, so the
     * next unused value is 0x7f080028, one past the highest, not one past the last line.
     */
    public static final int bg_color=0x7f080009;
    public static final int bg_color1=0x7f08000a;
    public static final int black=0x7f080001;
    public static final int blue=0x7f080000;
    public static final int comment_title=0x7f080027;
    public static final int contents_text=0x7f08000b;
    public static final int encode_view=0x7f08000c;
    public static final int green=0x7f080003;
    public static final int grgray=0x7f080024;
    public static final int header=0x7f080023;
    public static final int help_button_view=0x7f08000d;
    public static final int help_view=0x7f08000e;
    public static final int list_item_default=0x7f080007;
    public static final int menu_divider=0x7f080025;
    public static final int pink=0x7f080006;
    public static final int possible_result_points=0x7f08000f;
    public static final int red=0x7f080002;
    public static final int result_image_border=0x7f080010;
    public static final int result_minor_text=0x7f080011;
    public static final int result_points=0x7f080012;
    public static final int result_text=0x7f080013;
    public static final int result_view=0x7f080014;
    public static final int route_color=0x7f080026;
    public static final int sbc_header_text=0x7f080015;
    public static final int sbc_header_view=0x7f080016;
    public static final int sbc_layout_view=0x7f080018;
    public static final int sbc_list_item=0x7f080017;
    public static final int sbc_page_number_text=0x7f080019;
    public static final int sbc_snippet_text=0x7f08001a;
    public static final int share_text=0x7f08001b;
    public static final int share_view=0x7f08001c;
    /**
     * status_text and status_view appear in name order while their values are the other way round,
     * 0x7f08001e and 0x7f08001d, so a value cannot be inferred from a field's position.
     */
    public static final int status_text=0x7f08001e;
    public static final int status_view=0x7f08001d;
    public static final int transparent=0x7f08001f;
    public static final int transparent_background=0x7f080008;
    public static final int viewfinder_frame=0x7f080020;
    public static final int viewfinder_laser=0x7f080021;
    public static final int viewfinder_mask=0x7f080022;
    public static final int white=0x7f080004;
    public static final int yellow=0x7f080005;
  }
