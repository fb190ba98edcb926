/*
 * Attribute id arrays and index constants for two custom attribute sets; each index constant
 * selects one position in its array, as when reading values from obtained styled attributes.
 */
package com.zenlano.shenzhen;

public final class R$styleable {
    public static final int[] ViewFlow = { 2130771968 };
    /**
     * Index 0 into the single-element ViewFlow array.
     */
    public static final int ViewFlow_sidebuffer = 0;
    public static final int[] custom_textView = { 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984 };
    /**
     * Indices run 0 to 15, matching the sixteen entries above; custom_textView_textSize = 5 picks
     * the sixth id, 2130771974.
     */
    public static final int custom_textView_background = 2;
    public static final int custom_textView_custom_id = 0;
    public static final int custom_textView_margin = 11;
    public static final int custom_textView_marginBottom = 15;
    public static final int custom_textView_marginLeft = 12;
    public static final int custom_textView_marginRight = 13;
    public static final int custom_textView_marginTop = 14;
    public static final int custom_textView_padding = 6;
    public static final int custom_textView_paddingBottom = 10;
    public static final int custom_textView_paddingLeft = 7;
    public static final int custom_textView_paddingRight = 8;
    public static final int custom_textView_paddingTop = 9;
    public static final int custom_textView_src = 1;
    public static final int custom_textView_text = 3;
    public static final int custom_textView_textColor = 4;
    public static final int custom_textView_textSize = 5;
}
