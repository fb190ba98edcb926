/*
 * Integer resource ids for style and theme resources; code refers to them by name, and only their
 * identity matters, not their size or order.
 */
package com.zenlano.shenzhen;

public final class R$style {
    public static final int AlertDialogCustom = 2131165186;
    /**
     * Fields are in name order, not id order; AppBaseTheme holds the lowest id.
     */
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int CustomDialog = 2131165193;
    public static final int CustomProgressDialog = 2131165194;
    public static final int Loading_dialog = 2131165187;
    public static final int Translucent = 2131165189;
    public static final int activityAnimation = 2131165188;
    public static final int head = 2131165191;
    public static final int map_popupwin = 2131165192;
    public static final int mypopwindow_anim_style = 2131165190;
}
